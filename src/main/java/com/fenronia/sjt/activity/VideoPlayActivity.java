/*
 * Plays one lesson video with the Aliyun VOD player view. initView puts the player inside
 * mLayoutContainer, and initData requests the lesson's play info. The response sets the cover and
 * the start or replay/continue controls from studyStatus, then passes vid and playAuth to
 * initPlayer. Taps on start, replay or continue set currentPlayStatus. If isPlay is true they act
 * on the player at once; otherwise they show the progress bar, and onPrepared carries out the
 * mode. Completion and stop callbacks update the controls and currentVideoPosition, and onDestroy
 * sends a play record judged from that position against the duration.
 */
package com.fenronia.sjt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

/**
 * 视频播放界面
 */

public class VideoPlayActivity extends BaseActivity {

    // 顶部视图
    @Bind(R.id.ll_playerTopView)
    RelativeLayout llPlayerTopView;

    // 封面
    @Bind(R.id.iv_cover)
    ImageView mIvCover;

    // 返回视图
    @Bind(R.id.rl_back)
    RelativeLayout mLayoutBack;

    // 返回按钮
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    // 播放按钮
    @Bind(R.id.iv_startPlay)
    ImageView mIvStaryPaly;

    // 重新播放容器
    @Bind(R.id.ll_rePlay)
    LinearLayout mLayoutReply;

    // 学习了多久文本
    @Bind(R.id.tv_studyTime)
    TextView mTvStudyTime;

    /**
     * Replay button inside mLayoutReply; a tap sets currentPlayStatus to 2 and plays from the
     * beginning.
     */
    @Bind(R.id.ll_childRePlay)
    LinearLayout ll_childRePlay;

    /**
     * Continue button inside mLayoutReply; it is made visible only for studyStatus 1 and hidden
     * for status 2 and after completion, and a tap seeks to studyPosition.
     */
    @Bind(R.id.ll_childContinuePlay)
    LinearLayout ll_childContinuePlay;

    // 继续学习按钮
    @Bind(R.id.iv_continuePlay)
    ImageView iv_continuePlay;

    //阿里云播放器
    AliyunVodPlayerView mAliyunVodPlayerView;

    //是否获取到视频资源, 开启播放
    private boolean isPlay;

    // 加载进度容器
    @Bind(R.id.rl_ProgressBar)
    RelativeLayout rl_ProgressBar;

    // 播放器容器
    @Bind(R.id.layout)
    LinearLayout mLayoutContainer;

    // 课程 id
    private String lessonId = "";

    // 视频总时长
    private int videoDuration = 0;

    // 视频是否播放完毕
    private boolean finishPlay = false;

    // 视频当前进度
    private int currentVideoPosition = 0;

    // 当前播放视频的状态
    private int currentPlayStatus = 0; // 当前播放视频时的播放状态, 1 播放  2  重新播放  3 继续播放

    // 上次学习的位置
    private int studyPosition = 0;

    // 获取播放信息失败
    private boolean loadFailed = false;


    /**
     * 0 means no tap yet. The click handlers set 1, 2 or 3, and onPrepared acts on each of them.
     */
    @Override
    protected void initListerner() {

    }

    /**
     * The lessonId extra is null if the starting intent lacks it. The player must exist before
     * initPlayer runs, because the request's success handler calls initPlayer on
     * mAliyunVodPlayerView.
     */
    @Override
    protected void initView() {
        // 获取课程 id
        lessonId = getIntent().getStringExtra("lessonId");
        // 初始化播放器
        mAliyunVodPlayerView = new AliyunVodPlayerView(this);
        // 设置播放器宽高并添加播放器到视图
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // FILL_PARENT for both sides makes the player fill mLayoutContainer.
        mAliyunVodPlayerView.setLayoutParams(lp);
        mLayoutContainer.addView(mAliyunVodPlayerView);
    }

    @Override
    protected void initData() {
        // 获取播放信息
        getLessonPlayInfo(UserInfoManager.getInstance(this).getUserId(), lessonId, false, false);
    }

    /**
     * 获取播放信息
     *
     * @param userId 用户 id
     * @param lessonId 课程 id
     * @param seeTime 试听
     * @param loadFlag 加载数据标志 true 只获取数据 false 获取数据及初始化播放器
     */
    private void getLessonPlayInfo(final String userId, final String lessonId, final boolean seeTime, final boolean loadFlag) {

        // On dataError or dataSucceedFlag0 the message is shown and the next tap requests again.
        // Until then the player is not set up, and isPlay stays false.
        UserRequest.getLessonPlayInfo(context, userId, lessonId, seeTime, new HttpTaskListener() {

            // Runs on a successful response: the JSON is parsed into CurriPlayDeatil_Bean, and its
            // rs part supplies vid, playAuth, cover, studyStatus and studyTime.
            @Override
            public void dataSucceed(String obj) {
                Gson gson = new Gson();
                CurriPlayDeatil_Bean bean = gson.fromJson(obj, CurriPlayDeatil_Bean.class);

                // 获取播放信息
                CurriPlayDeatil_Bean.RsBean rsBean = bean.getRs();
                final String vid = rsBean.getVid();
                final String playAuth = rsBean.getPlayAuth();

                // 显示封面
                mIvCover.setVisibility(View.VISIBLE);

                // 当前课程播放状态  1 学习中 2 已学完
                int studyStatus = rsBean.getStudyStatus();
                // Status 1 offers both replay and continue. For example, studyTime "120" is shown
                // through TimeUtil.getStringHMs and becomes studyPosition 120, the value seekTo
                // receives when the user continues.
                if (studyStatus == 1 ) {
                    // 展示继续上一次学习的文本
                    mIvStaryPaly.setVisibility(View.INVISIBLE);
                    mLayoutReply.setVisibility(View.VISIBLE);

                    String studyTime = rsBean.getStudyTime();
                    // A null or empty studyTime becomes "0", so parseLong gets digits and
                    // studyPosition stays 0.
                    if (TextUtils.isEmpty(studyTime)) {
                        studyTime = "0";
                    }

                    ll_childContinuePlay.setVisibility(View.VISIBLE);
                    ll_childRePlay.setVisibility(View.VISIBLE);
                    mTvStudyTime.setText("上次学习至" + TimeUtil.getStringHMs(Long.valueOf(Long.parseLong(studyTime))));
                    studyPosition = (int) Long.parseLong(studyTime);
                } else if (studyStatus == 2) {
                    // Status 2 shows the replay container with only replay offered;
                    // ll_childRePlay's visibility is not changed here, so it keeps what the layout
                    // or an earlier response set.
                    mIvStaryPaly.setVisibility(View.INVISIBLE);
                    mLayoutReply.setVisibility(View.VISIBLE);
                    ll_childContinuePlay.setVisibility(View.GONE);
                    mTvStudyTime.setText("已学习");
                } else {
                    // 展示开始播放按钮
                    mIvStaryPaly.setVisibility(View.VISIBLE);
                    // Any other status, such as 0, hides the replay container and leaves the start
                    // button as the only control.
                    mLayoutReply.setVisibility(View.INVISIBLE);
                }

                // 设置封面图片
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                        rsBean.getCover(),
                        mIvCover,
                        SampleApplicationLike.getApplicationLike().getOptions());

                // 获取数据之后初始化播放器
                if (!loadFlag) {
                    // Each call shown passes loadFlag false, so every successful response reaches
                    // initPlayer.
                    initPlayer(vid, playAuth);
                }
            }

            @Override
            public void dataSucceedFlag0(String obj) {
                // A response flagged 0 is handled exactly like dataError.
                onLoadFailed(obj);
            }

            @Override
            public void dataError(String obj) {
                onLoadFailed(obj);
            }
        });
    }

    /**
     * Marks the load as failed so the next onClickView requests again, hides the spinner a tap may
     * have shown, and takes the toast text from msg parsed as CommonBean JSON.
     */
    private void onLoadFailed(String msg) {
        loadFailed = true;
        if (rl_ProgressBar != null) {
            rl_ProgressBar.setVisibility(View.GONE);
        }
        ToastUtils.showBottomToast(new Gson().fromJson(msg, CommonBean.class).getMsg());
    }

    /**
     * 初始化播放器及设置播放监听
     *
     * @param vid 视频 id
     * @param playAuth 播放凭证
     */
    private void initPlayer(final String vid, final String playAuth) {
        // 设置播放器是否准备
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            // isPlay becomes true here, so later taps act on the player directly. When
            // rl_ProgressBar is null the method returns before videoDuration is read and before
            // any pending mode runs.
            @Override
            public void onPrepared() {
                isPlay = true;
                finishPlay = false;
                if (null == rl_ProgressBar) {
                    return;
                }
                if (rl_ProgressBar.getVisibility() == View.VISIBLE) {
                    rl_ProgressBar.setVisibility(View.GONE);
                }
                // 获取视频持续时长
                videoDuration = mAliyunVodPlayerView.getDuration();

                // Carries out the mode a tap recorded while the player was not ready; with 0 no
                // case matches, and nothing plays until a tap.
                switch (currentPlayStatus) {
                    case 1:  //播放
                        // 隐藏开始播放按钮
                        mIvStaryPaly.setVisibility(View.GONE);
                        mAliyunVodPlayerView.setAutoPlay(true);//准备成功之后是否自动播放
                        // 开始播放
                        mAliyunVodPlayerView.start();
                        llPlayerTopView.setVisibility(View.GONE);
                        break;
                    case 2: // 重新播放
                        mIvStaryPaly.setVisibility(View.GONE);  // 隐藏开始播放按钮
                        mAliyunVodPlayerView.setAutoPlay(true);//准备成功之后是否自动播放
                        mAliyunVodPlayerView.rePlay(); // 从头开始播放
                        llPlayerTopView.setVisibility(View.GONE);
                        break;
                    case 3: // 继续播放
                        mIvStaryPaly.setVisibility(View.GONE);
                        mAliyunVodPlayerView.setAutoPlay(true);
                        mAliyunVodPlayerView.start();
                        // seekTo follows start, so continuing resumes at the studyPosition from
                        // the last response rather than at 0.
                        mAliyunVodPlayerView.seekTo(studyPosition);
                        llPlayerTopView.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // 设置获取播放地址凭证,视频 id 和凭证
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        // The auth is built from the vid and playAuth that the play-info response supplied.
        builder.setVid(vid);
        builder.setPlayAuth(playAuth);
        mAliyunVodPlayerView.setAuthInfo(builder.build());


        // 监听视频播放完成
        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion the player pauses and the top view comes back with replay only:
                // continue is hidden and the text reads as finished, the same layout as
                // studyStatus 2.
                finishPlay = true;

                mAliyunVodPlayerView.pause();
                mIvStaryPaly.setVisibility(View.INVISIBLE);

                // 隐藏 继续学习按钮
                ll_childContinuePlay.setVisibility(View.GONE);

                // 显示已学习
                mTvStudyTime.setText("已学习");
                llPlayerTopView.setVisibility(View.VISIBLE);

                // 显示重新加载按钮
                mLayoutReply.setVisibility(View.VISIBLE);

            }
        });

        // 当停止播放的时候，调用这个函数，获取停止视频时的状态
        mAliyunVodPlayerView.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            // currentVideoPosition is written only here, so onDestroy judges progress from the
            // position at the last stop.
            @Override
            public void onStopped() {
                // 停止时更新当前视频播放进度
                currentVideoPosition = mAliyunVodPlayerView.getCurrentPosition();
            }
        });
    }

    // 视图点击事件
    @OnClick({R.id.iv_startPlay, R.id.ll_childRePlay, R.id.ll_childContinuePlay})
    public void onClickView(View view) {
        // 获取当前时间字符串
        String addPlayRecordTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // After a failed load, the tap requests play info again and still falls into the switch
        // below. isPlay can only be false then, so the tap just shows the spinner and stores the
        // mode for onPrepared.
        if (loadFailed) {
            loadFailed = false;
            getLessonPlayInfo(UserInfoManager.getInstance(this).getUserId(), lessonId, false, false);
        }
        switch (view.getId()) {
            case R.id.iv_startPlay:  // 播放按钮
                finishPlay = false;
                currentPlayStatus = 1;
                // isPlay true means onPrepared has already run, so the tap drives the player now;
                // otherwise the spinner shows and onPrepared applies mode 1 once the player is
                // ready.
                if (isPlay) {
                    mIvStaryPaly.setVisibility(View.GONE);
                    // 准备成功之后是否自动播放
                    mAliyunVodPlayerView.setAutoPlay(true);
                    // 开始播放
                    mAliyunVodPlayerView.start();
                    // Only this immediate start path sends a play record, with duration "0" and
                    // status "1".
                    llPlayerTopView.setVisibility(View.GONE);

                    // 添加播放记录
                    addPlayRecord("play", addPlayRecordTime, "0", "1", false);
                } else {
                    rl_ProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_childRePlay: // 重播
                // 隐藏顶部bar按钮
                finishPlay = false;
                currentPlayStatus = 2;
                if (isPlay) {
                    mIvStaryPaly.setVisibility(View.GONE);
                    // 准备成功之后是否自动播放
                    mAliyunVodPlayerView.setAutoPlay(true);
                    // 从头开始播放
                    mAliyunVodPlayerView.rePlay();
                    llPlayerTopView.setVisibility(View.GONE);
                } else {
                    rl_ProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_childContinuePlay:
                finishPlay = false;
                currentPlayStatus = 3;
                if (isPlay) {
                    mIvStaryPaly.setVisibility(View.GONE);
                    // 准备成功之后是否自动播放
                    mAliyunVodPlayerView.setAutoPlay(true);
                    // 开始播放
                    mAliyunVodPlayerView.start();
                    // Seeks after start, as onPrepared does in case 3.
                    mAliyunVodPlayerView.seekTo(studyPosition);
                    llPlayerTopView.setVisibility(View.GONE);
                } else {
                    rl_ProgressBar.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * 添加播放记录
     *
     * @param action 播放狀態
     * @param addPlayRecordTime 播放記錄的時間
     * @param playDuration 觀看視頻的時長
     * @param currentPlayStatus 當前狀態 1 正在學習 2 學完了
     * @param clearRecord 是否清除記錄
     */
    private void addPlayRecord(String action, String addPlayRecordTime, final String playDuration, final String currentPlayStatus, boolean clearRecord) {
        // Sends the record and ignores the result, since all three callbacks are empty. The
        // currentPlayStatus parameter shadows the field and carries the record status "1" or "2",
        // not the 1 to 3 tap mode.
        UserRequest.addPlayRecord(VideoPlayActivity.this, UserInfoManager.getInstance(VideoPlayActivity.this).getUserId(), action,
                lessonId, 0, addPlayRecordTime, playDuration, currentPlayStatus, clearRecord, new HttpTaskListener() {

                @Override
                public void dataSucceed(String object) {

                }

                @Override
                public void dataSucceedFlag0(String object) {

                }

                @Override
                public void dataError(String object) {

                }
            });
    }

    /**
     * Stops the player each time the activity stops; onResume resumes it on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            // 重进时继续播放
            mAliyunVodPlayerView.resume();
        }
    }

    /**
     * Example: videoDuration 60000 and currentVideoPosition 59500 differ by 500, which is under
     * 1000, so a "stop" record with duration "60000" and status "2" is sent. If the player never
     * prepared, videoDuration is 0, and only a nonzero stopped position leads to a "play" record
     * with status "1".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String addPlayRecordTime = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        // 如果退出时视频总时长一秒钟相近就算播放完毕  1000 ms
        if (videoDuration > 0 && (videoDuration - currentVideoPosition) < 1000) {
            // 视频状态改为播放完成  2
            addPlayRecord("stop",addPlayRecordTime,videoDuration + "","2",false);
        }
        // 如果视频退出时播放过, 记录为学习中
        else {
            if (currentVideoPosition != 0) {
                addPlayRecord("play",addPlayRecordTime,"0","1",false);
            }
        }

        // The player is destroyed only after the position and duration fields were read for the
        // record.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.destroy();
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_video_play;
    }
}
