/*
 * Lesson playback screen. It loads the lesson's play data from the server, builds a video player
 * view with the returned vid and play auth, and shows a four-tab pager whose first three tabs
 * receive the same raw JSON. Start, replay and continue buttons on an overlay are gated by login,
 * purchase and an optional share requirement; a press made before the player is prepared is stored
 * as a tag on the progress bar and finished in the prepared callback. Progress is kept in SpUtil
 * under keys built from uid, lessonId and lvid, and play and stop events are sent to the server as
 * playback starts, completes, switches video or the activity is destroyed. initView must run
 * before initData, because the data callback fills views, fragments and the player that initView
 * creates.
 */
package com.fenronia.sjt.activity.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.dialog.WechatMomentsDialog;
import com.fenronia.sjt.dialog.iosdialog.CustomBaseDialog;
import com.fenronia.sjt.fragment.curri.CurriListPlay_Practise_Fragment;
import com.fenronia.sjt.fragment.curri.CurriPlay_item1_Fragment;
import com.fenronia.sjt.fragment.curri.CurriPlay_item2_Fragment;
import com.fenronia.sjt.fragment.curri.CurriPlay_item3_Fragment;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import de.greenrobot.event.EventBus;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.prirara.cube.utils.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

/**
 * 课程播放
 */
public class CurriPlay_Activity extends BaseActivity {

    @Bind(R.id.ll_playerTopView)
    RelativeLayout llPlayerTopView;
    @Bind(R.id.iv_startPlay)
    ImageView ivStartPlay;
    @Bind(R.id.tv_studyTime)
    TextView tvStudyTime;
    @Bind(R.id.iv_rePlay)
    ImageView ivRePlay;
    @Bind(R.id.iv_continuePlay)
    ImageView ivContinuePlay;
    @Bind(R.id.ll_rePlay)
    LinearLayout llRePlay;
    @Bind(R.id.ll_childRePlay)
    LinearLayout llChildRePlay;
    @Bind(R.id.ll_childContinuePlay)
    LinearLayout llChildContinuePlay;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;
    @Bind(R.id.activity_curri_play_)
    LinearLayout activityCurriPlay;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    /**
     * Besides signalling loading, its tag records which button was pressed before preparation: "1"
     * start, "2" replay from 0, "3" continue from the saved position; onPrepared reads it to
     * finish that action.
     */
    @Bind(R.id.rl_ProgressBar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.layout)
    LinearLayout mLayoutContainer;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Built in initView from CHANNELS and the four fragments in the same order.
     */
    CommonViewPagerAdapter curriPlay_pageAdapter;
    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;

    /**
     * 简介
     */
    CurriPlay_item1_Fragment curriPlayItem1Fragment;
    /**
     * 文件
     */
    CurriPlay_item2_Fragment curriPlayItem2Fragment;
    /**
     * 评价
     */
    CurriPlay_item3_Fragment curriPlayItem3Fragment;
    /**
     * Titles in page order; index 2 is the practise tab. CHANNELS.length also sets the offscreen
     * page limit, and mDataList, a fixed-size list backed by this array, gives the indicator its
     * count.
     */
    protected static final String[] CHANNELS = new String[]{"简介", "文件", "练习", "评价"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * 控制台布局
     */
    @Bind(R.id.layout_bottom)
    FrameLayout mLayoutBottom;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.layout_vip)
    LinearLayout mLayoutVip;

    /**
     * 播放器相关
     */
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Set true only in onPrepared and reset to false by setRePlayVideo; when true the buttons
     * start playback at once, otherwise they show the progress bar and leave the start to
     * onPrepared.
     */
    boolean isPlay = false;
    /**
     * True after onCompletion until a play button or setRePlayVideo clears it; onStop and
     * onDestroy use it to save the full duration instead of the rewound position.
     */
    boolean isComplet = false;
    /**
     * Read from the player whenever playback starts and also stored under uid + lessonId + lvid +
     * "duration"; CurrPlayHandler compares the current position against it.
     */
    int duration = 0;
    /**
     * Captured in onStop and persisted in onDestroy; a value of 0 makes onDestroy skip the
     * partial-stop record.
     */
    int playerCurrentPosition = 0;
    private CurrPlayHandler currPlayHandler;
    /**
     * Initially from the isFee extra, then overwritten on each data load with whether the server's
     * isFree value equals 1; play checks treat true as not needing a purchase.
     */
    boolean isFee;
    boolean isShare = false;
    int courseFee = 0;
    /**
     * lessonId and courseId come from the launching intent and may be null if it omitted them; uid
     * is replaced with the logged-in user id in initView.
     */
    String lessonId, courseId, uid = "";
    /**
     * True while a started video has not completed; onStop reads it together with isComplet to
     * pick the position to save.
     */
    boolean isRuning = false;
    /**
     * Id of the video currently loaded. It is part of every SpUtil key and play record, so
     * setRePlayVideo records the old video before assigning the new id.
     */
    private int lvid = 0;
    /**
     * Resume position from the server's studyTime (integer part only); the continue button seeks
     * to it when the player is already prepared.
     */
    private int contnuStudyTime = 0;
    private String teacHeadUrl = "";
    private String shareTitle = "";
    String h5SiteUrl;
    /**
     * Replaced on every successful data load; onCompletion reads it to find the next video.
     */
    private List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mDataVideoList = new ArrayList<>();
    /**
     * Index in mDataVideoList of the playing video, set from the data load by matching lvid or
     * through setPlaySecontion.
     */
    private int currentPlayVideoSectionPosition = 0;

    /**
     * 内部购买dialog
     */
    CustomBaseDialog dialog;

    RefreshCurriDataReceiver refreshCurriDataReceiver;

    CurriListPlay_Practise_Fragment practise_fragment;
    boolean isBuy;//是否购买过
    int EnterpariseShared = 0;//为1时付费课程需先分享才可播放

    @Override
    protected int getView() {
        // Keeps the screen awake while this activity's window is showing, so a playing video is
        // not interrupted by the display timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_curri_play_;
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; onEventMainThread receives openMemberSuccess
        // through this registration.
        EventBus.getDefault().register(this);
        // The handler holds only a weak reference to the activity, so queued polling messages do
        // not keep it reachable; onDestroy also clears its queue.
        currPlayHandler = new CurrPlayHandler(this);

        // Cached basic-info JSON; if it or its nested config is missing, h5SiteUrl stays null and
        // EnterpariseShared stays 0, which turns the share-before-play rule off.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
            EnterpariseShared = basicInfoBean.getRs().getBdConfig().getEnterpariseShared();

        }

        lessonId = getIntent().getStringExtra("lessonId");
        MobclickAgent.onEvent(context, "kechengpage_qy_and", lessonId);
        // courseFee defaults to 0 and isFee to false when the extras are absent; getLessonPlayInfo
        // later replaces isFee with the server value.
        courseFee = getIntent().getIntExtra("courseFee", 0);
        courseId = getIntent().getStringExtra("courseId");
        isFee = getIntent().getBooleanExtra("isFee", false);
        uid = UserInfoManager.getInstance(context).getUserId();

        // The player is created in code and fills mLayoutContainer; setRePlayVideo later swaps
        // this instance for a new one in the same container.
        mAliyunVodPlayerView = new AliyunVodPlayerView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mAliyunVodPlayerView.setLayoutParams(params);
        mLayoutContainer.addView(mAliyunVodPlayerView);

        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match CHANNELS. isShare is still false here; the comments tab
        // receives the real value later through setIsShare.
        fragmentList.add(curriPlayItem1Fragment = new CurriPlay_item1_Fragment(lessonId, courseId, isFee));
        fragmentList.add(curriPlayItem2Fragment = (CurriPlay_item2_Fragment) CurriPlay_item2_Fragment.newInstance(courseId, isFee));
        fragmentList.add(practise_fragment = (CurriListPlay_Practise_Fragment) CurriListPlay_Practise_Fragment.newInstance(lessonId));
        fragmentList.add(curriPlayItem3Fragment = (CurriPlay_item3_Fragment) CurriPlay_item3_Fragment.newInstance(lessonId, courseId, isFee, isShare, EnterpariseShared));

        curriPlay_pageAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), CHANNELS, fragmentList);
        // All four tabs are kept, so getLessonPlayInfo finds their views when it hands on the data.
        vp.setOffscreenPageLimit(CHANNELS.length - 1);
        vp.setAdapter(curriPlay_pageAdapter);

        //magicIndicator
        initMagicIndicator6();

        // 加载帮助控件
        mLoadHelpView = new LoadHelpView(activityCurriPlay);
        // Any broadcast with this action reloads the lesson data without rebuilding the player;
        // the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("RefreshCurriDataReceiver");
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver, filter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            // 沉浸模式
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            // 沉浸模式
            tintManager.setStatusBarTintEnabled(true);
            //状态栏浅色模式
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }


    /**
     * Attaches the prepared and completion listeners to the current player and hands it the video
     * id and play auth. Called from the first data load and from setRePlayVideo with a fresh
     * player; with no player it does nothing.
     */
    private void initPlayer(String vid, final String playAuth) {
        if (mAliyunVodPlayerView == null) return;
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // From here on, a button press starts the player directly instead of deferring.
                isPlay = true;

                if (rlProgressBar == null) return;
                // The deferred action runs only if a press made the progress bar visible before
                // preparation; with no pending press, preparation only sets isPlay.
                if (rlProgressBar.getVisibility() == View.VISIBLE) {
                    String stringByFormat = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    rlProgressBar.setVisibility(View.GONE);
                    String tag = (String) rlProgressBar.getTag();
                    // Tag "1": plain start from the current position, used both by the start
                    // button and by setRePlayVideo for a newly loaded video.
                    if (tag != null && tag.equals("1")) {
                        ivCover.setVisibility(View.GONE);
                        mAliyunVodPlayerView.start();
                        llPlayerTopView.setVisibility(View.GONE);
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        // Starts CurrPlayHandler polling, which reschedules itself until the
                        // position nears duration.
                        currPlayHandler.sendEmptyMessage(0);
                    } else if (tag != null && tag.equals("2")) {
                        if (isComplet) {
                            mAliyunVodPlayerView.seekTo(0);
                            mAliyunVodPlayerView.start();
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                        }

                        ivCover.setVisibility(View.GONE);
                        llPlayerTopView.setVisibility(View.GONE);
                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        isRuning = true;
                        currPlayHandler.sendEmptyMessage(0);
                    } else if (tag != null && tag.equals("3")) {
                        ivCover.setVisibility(View.GONE);
                        // Tag "3" resumes from the locally saved position minus 5000, e.g. a saved
                        // 65000 seeks to 60000 and records "60000"; a saved value of 5000 or less
                        // restarts at 0 and records "0".
                        int i = SpUtil.getInt(context, uid + lessonId + lvid + "position", 0);
                        i = i - 5000;
                        if (i > 0) {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(i);
                            llPlayerTopView.setVisibility(View.GONE);

                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, i + "", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                        } else {
                            mAliyunVodPlayerView.start();
                            mAliyunVodPlayerView.seekTo(0);
                            llPlayerTopView.setVisibility(View.GONE);

                            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, "0", "1", false);
                            duration = mAliyunVodPlayerView.getDuration();
                            SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);

                        }
                        isRuning = true;
                        currPlayHandler.sendEmptyMessage(0);
                    }
                }
            }
        });

        // On completion the overlay switches to the studied state, completion is saved, and the
        // next video in the list is requested if there is one.
        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mAliyunVodPlayerView.pause();
                ivStartPlay.setVisibility(View.INVISIBLE);
                llChildContinuePlay.setVisibility(View.GONE);
                tvStudyTime.setText("已学习");
                llPlayerTopView.setVisibility(View.VISIBLE);
                // The replay panel is shown only when no deferred action is pending behind the
                // progress bar.
                if (rlProgressBar.getVisibility() != View.VISIBLE) {
                    llRePlay.setVisibility(View.VISIBLE);
                }
                // Rewinding to 0 prepares a later replay; because the position now reads 0, onStop
                // uses duration instead when isComplet is set.
                mAliyunVodPlayerView.seekTo(0);
                isComplet = true;
                isRuning = false;
                // Completion is stored under this video's own key, and the stop record uses type
                // "2" with the full duration as its position, while partial stops elsewhere use
                // "1".
                SpUtil.setBoolean(context, uid + lessonId + lvid + "isComplet", true);
                String stringByFormat = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, lvid, stringByFormat, duration + "", "2", false);

                // Auto-advances only when a later video exists: with 3 videos, index 1 requests
                // index 2, but index 2 is the last and nothing follows. The intro fragment is
                // asked to fetch play auth for that entry and is given this activity.
                if (mDataVideoList != null && mDataVideoList.size() > 0 && (currentPlayVideoSectionPosition < mDataVideoList.size() - 1) && curriPlayItem1Fragment != null) {
                    ToastUtils.showBottomToast("即将进入下一集");

                    int position = currentPlayVideoSectionPosition + 1;
                    curriPlayItem1Fragment.GetVideoAuth(CurriPlay_Activity.this, position, mDataVideoList.get(position).getVid(), mDataVideoList.get(position).getLvid(), true);
                }
            }
        });

        // The vid and playAuth are set after both listeners are attached, so the prepared callback
        // is already in place when the player begins loading.
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(vid);
        builder.setPlayAuth(playAuth);
        mAliyunVodPlayerView.setAuthInfo(builder.build());
    }

    @Override
    protected void initData() {
        // First load shows the loading indicator and passes isRefresh false, so its success
        // callback initialises the player.
        getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resumes the player on each return to the foreground; onStop stops it when the activity
     * leaves view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.resume();
        }
    }

    /**
     * The position is read before stop() so it reflects where playback was. After a completion the
     * player has been rewound to 0, so duration is saved instead.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            if (isComplet && !isRuning) {
                playerCurrentPosition = duration;
            } else {
                playerCurrentPosition = mAliyunVodPlayerView.getCurrentPosition();
            }
            mAliyunVodPlayerView.stop();
        }
    }

    /**
     * If the video finished and the captured position equals the stored duration, the full
     * duration is saved and a completed stop is sent; otherwise a nonzero position is saved and
     * sent as a partial stop, and 0 sends nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        String stringByFormat = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (isComplet && (playerCurrentPosition == SpUtil.getInt(context, uid + lessonId + lvid + "duration", 0))) {
            SpUtil.setInt(context, uid + lessonId + lvid + "position", playerCurrentPosition);
            addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, lvid, stringByFormat, duration + "", "2", false);
        } else {
            if (playerCurrentPosition != 0) {
                SpUtil.setInt(context, uid + lessonId + lvid + "position", playerCurrentPosition);
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, lvid, stringByFormat, playerCurrentPosition + "", "1", false);
            }
        }

        // Releases the player, unregisters the refresh receiver registered in initView, and
        // removes queued handler messages so polling ends with the activity.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.destroy();
        }
        if (refreshCurriDataReceiver != null) {
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
        currPlayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Resizes the player, its overlay and the root together: 16:9 of the screen width in portrait,
     * e.g. width 1080 gives height 607 (1080*9/16 = 607.5, truncated), and match-parent in
     * landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //设置view的布局，宽高之类
                ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;


                // The overlay and root get the same size as the player so the buttons stay over
                // the video area.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llPlayerTopView.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
                layoutParams1.height = (int) (ScreenUtils.getWight(this) * 9.0f / 16);
                layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //设置view的显示模式
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);

                // In portrait the bottom bar follows setPermissionView. In
                // landscape it is always hidden.
                setPermissionView();

                // An open purchase dialog is dismissed on either orientation change.
                if (dialog != null) {
                    dialog.dismiss();
                }

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                //设置view的布局，宽高
                ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llPlayerTopView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
                layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;

                //设置view的显示模式
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full);


                mLayoutBottom.setVisibility(View.GONE);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 初始化indicator
     */
    private void initMagicIndicator6() {
        // Builds the tab bar over vp: one title per entry in mDataList, tapping a title selects
        // its page, and a line indicator marks the current page.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // The display width is split into four equal titles, e.g. 1080 gives 270 each; the
                // divisor matches the four CHANNELS entries.
                int width = wm.getDefaultDisplay().getWidth() / 4;

                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00B062"));
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(5);
                indicator.setColors(Color.parseColor("#00B062"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events so the indicator follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    /**
     * 获取课程播放信息
     */
    private void getLessonPlayInfo(String puid, String lesonid, boolean islaoding, final boolean isRefresh) {
        // Fetches the lesson's play info. On success it sets the permission flags, overlay text,
        // video list and cover, then passes the data to the tabs; isRefresh true skips initPlayer
        // so a refresh leaves the current player and its auth alone. Error and flag-0 responses do
        // nothing.
        UserRequest.getLessonPlayInfo(context, puid, lesonid, islaoding, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriPlayDeatil_Bean bean = new Gson().fromJson(result, CurriPlayDeatil_Bean.class);
                CurriPlayDeatil_Bean.RsBean rs = bean.getRs();
                String vid = rs.getVid();
                String playAuth = rs.getPlayAuth();

                ivCover.setVisibility(View.VISIBLE);
                isShare = rs.isShared();
                lvid = rs.getLvid();
                shareTitle = rs.getLessonTitle();
                teacHeadUrl = rs.getCover();
                isBuy = rs.isBuy();
                // isBuy is assigned before setPermissionView runs, because the bottom bar depends
                // on it.
                isFee = rs.getIsFree() == 1;

                setPermissionView();
                //long 继续学习时间
                String studyTime = rs.getStudyTime();
                if (TextUtils.isEmpty(studyTime)) {
                    studyTime = "0";
                }

                // studyTime may arrive with a fraction; only the integer part is kept, e.g.
                // "125.7" becomes "125".
                if (studyTime.contains(".")) {
                    String[] studyTimes = studyTime.split("\\.");
                    if (studyTimes != null && studyTimes.length > 0) {
                        studyTime = studyTimes[0];
                    }
                }

                // A positive resume time shows the replay/continue panel with the formatted time;
                // if formatting yields an empty string, "1秒" is shown instead.
                if (Long.parseLong(studyTime) > 0) {
                    ivStartPlay.setVisibility(View.INVISIBLE);
                    llRePlay.setVisibility(View.VISIBLE);
                    contnuStudyTime = Integer.parseInt(studyTime);
                    String stringHMs = TimeUtil.getStringHMs(Long.parseLong(studyTime));
                    if (TextUtils.isEmpty(stringHMs)) {
                        stringHMs = 1 + "秒";
                    }
                    tvStudyTime.setText(String.format("上次学习至%s", stringHMs));
                } else {
                    // Without a resume time, study status 1 or 2 shows the panel as already
                    // studied without the continue option; any other status shows only the start
                    // button.
                    int studyStatus = rs.getStudyStatus();
                    if (studyStatus == 1) {
                        ivStartPlay.setVisibility(View.INVISIBLE);
                        llRePlay.setVisibility(View.VISIBLE);
                        llChildContinuePlay.setVisibility(View.GONE);
                        tvStudyTime.setText("已学习");
                    } else if (studyStatus == 2) {
                        ivStartPlay.setVisibility(View.INVISIBLE);
                        llRePlay.setVisibility(View.VISIBLE);
                        llChildContinuePlay.setVisibility(View.GONE);
                        tvStudyTime.setText("已学习");
                    } else {
                        ivStartPlay.setVisibility(View.VISIBLE);
                        llRePlay.setVisibility(View.INVISIBLE);
                    }
                }



                /*
                视频列表
                 */
                if (bean.getRs().getVideoList() != null) {
                    // The list is replaced rather than appended, so refreshes do not duplicate
                    // entries; if no entry's lvid matches, the previous index is kept.
                    mDataVideoList.clear();
                    mDataVideoList.addAll(bean.getRs().getVideoList());
                    for (int i = 0; i < mDataVideoList.size(); i++) {
                        if (bean.getRs().getLvid() == bean.getRs().getVideoList().get(i).getLvid()) {
                            currentPlayVideoSectionPosition = i;
                            break;
                        }
                    }
                }

                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getCover(), ivCover, SampleApplicationLike.getApplicationLike().getOptions());
                // Only the initial load and openMemberSuccess pass isRefresh false here; the
                // broadcast refresh passes true.
                if (!isRefresh) {
                    initPlayer(vid, playAuth);
                }

                // The first three tabs receive the same raw JSON; the comments tab instead gets
                // the share flag and re-evaluates whether commenting is allowed.
                if (curriPlayItem1Fragment != null) {
                    curriPlayItem1Fragment.setData(result);
                }
                if (curriPlayItem2Fragment != null) {
                    curriPlayItem2Fragment.setData(result);
                }
                if (practise_fragment != null) {
                    practise_fragment.setData(result);
                }
                if (curriPlayItem3Fragment != null) {
                    curriPlayItem3Fragment.setIsShare(isShare);
                    curriPlayItem3Fragment.booleanCanComment(CurriPlay_Activity.this);
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * 记录播放记录
     */
    private void addPlayRecord(String puid, String action, String lessonId, int vid, String playTime, String playPosition, String type, boolean isLoading) {
        // Sends one play or stop event with the video's lvid, a formatted timestamp and a position
        // string; type "1" is used for starts and partial stops and "2" for completed stops.
        // Responses are not handled.
        UserRequest.addPlayRecord(context, puid, action, lessonId, vid, playTime, playPosition, type, isLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }


    /**
     * Start, replay and continue each act at once if the player is prepared; otherwise they show
     * the progress bar and tag it so onPrepared performs the same action.
     */
    @OnClick({R.id.iv_startPlay, R.id.iv_rePlay, R.id.iv_continuePlay, R.id.layout_vip, R.id.tv_login})
    public void onClick(View view) {

        String stringByFormat = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        switch (view.getId()) {
            // A logged-in user is sent to membership purchase after the server time is fetched; a
            // logged-out user gets the login dialog.
            case R.id.layout_vip:
                if (UserInfoManager.getInstance(context).isLogin()) {
                    getServiceTime("开通会员");
                } else {
                    new LoginDialog(context).show();
                }
                break;
            case R.id.tv_login:
                SmsLoginActivity.newInstance(view.getContext(), true);
                break;
            case R.id.iv_startPlay://开始播放
                //判断是否可以播放视频
                if (!isCanPlayVideo()) return;
                MobclickAgent.onEvent(context, "kechengplay_qy_and", lessonId);
                if (isPlay) {
                    isComplet = false;
                    //播放
                    ivCover.setVisibility(View.GONE);
                    mAliyunVodPlayerView.start();
                    llPlayerTopView.setVisibility(View.GONE);

                    addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, "0", "1", false);
                    duration = mAliyunVodPlayerView.getDuration();
                    SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                    isRuning = true;
                    currPlayHandler.sendEmptyMessage(0);
                } else {
                    // Tag "1" makes onPrepared start playback and run the same record and polling
                    // steps as the branch above.
                    rlProgressBar.setVisibility(View.VISIBLE);
                    rlProgressBar.setTag("1");
                }
                break;

            case R.id.iv_rePlay://重新播放
                //判断是否已经登录
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                    return;
                }
                if (!isBuy && !isFee) {
                    showBuyCurriDiolog();
                    return;
                }
                MobclickAgent.onEvent(context, "kechengplay_qy_and", lessonId);
                // Whichever branch runs, replay leaves the player started at position 0 and
                // records "0".
                if (isPlay) {
                    isComplet = false;
                    //播放
                    if (isComplet) {
                        mAliyunVodPlayerView.seekTo(0);
                        mAliyunVodPlayerView.start();
                    } else {
                        mAliyunVodPlayerView.start();
                        mAliyunVodPlayerView.seekTo(0);
                    }

                    ivCover.setVisibility(View.GONE);
                    llPlayerTopView.setVisibility(View.GONE);

                    addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, "0", "1", false);
                    duration = mAliyunVodPlayerView.getDuration();
                    SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                    isRuning = true;
                    currPlayHandler.sendEmptyMessage(0);
                } else {
                    rlProgressBar.setVisibility(View.VISIBLE);
                    rlProgressBar.setTag("2");
                }
                break;
            case R.id.iv_continuePlay://继续播放
                //判断是否已经登录
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                    return;
                }
                if (!isBuy && !isFee) {
                    showBuyCurriDiolog();
                    return;
                }
                MobclickAgent.onEvent(context, "kechengplay_qy_and", lessonId);
                if (isPlay) {
                    isComplet = false;
                    ivCover.setVisibility(View.GONE);
                    // contnuStudyTime is the server's resume point, whereas the deferred tag-"3"
                    // path uses the locally saved position; a value of 0 starts at the beginning
                    // and records "0".
                    if (contnuStudyTime > 0) {
                        mAliyunVodPlayerView.start();
                        mAliyunVodPlayerView.seekTo(contnuStudyTime);
                        llPlayerTopView.setVisibility(View.GONE);

                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, contnuStudyTime + "", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                    } else {
                        mAliyunVodPlayerView.start();
                        mAliyunVodPlayerView.seekTo(contnuStudyTime);
                        llPlayerTopView.setVisibility(View.GONE);

                        addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "play", lessonId, lvid, stringByFormat, "0", "1", false);
                        duration = mAliyunVodPlayerView.getDuration();
                        SpUtil.setInt(context, uid + lessonId + lvid + "duration", duration);
                    }
                    isRuning = true;
                    currPlayHandler.sendEmptyMessage(0);
                } else {
                    rlProgressBar.setVisibility(View.VISIBLE);
                    rlProgressBar.setTag("3");
                }
                break;
        }
    }

    /**
     * 显示购买课程dialog
     */
    private void showBuyCurriDiolog() {
        /**
         * 判断login和vip状态
         */
        final int state;
        /**
         * 0:已登录 vip 1:其他
         */
        if (UserInfoManager.getInstance(context).isLogin()) {
            // State 0 is a logged-in VIP and 1 is anyone else; the dialog receives it as its mode.
            if (CommonUtil.isVip()) {
                //已登录 vip
                state = 0;
            } else {
                state = 1;
            }
        } else {
            state = 1;
        }

        // The dialog is kept in the field so an orientation change can dismiss it; submitting
        // leads to membership purchase through getServiceTime.
        dialog = new CustomBaseDialog(context, state, new CustomBaseDialog.SubmitClickListner() {
            @Override
            public void submit() {
                getServiceTime("开通会员");
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();


    }

    /**
     * Fetches the server timestamp and, only for the "开通会员" tag, opens membership purchase with it
     * and courseId under request code 200. Error and flag-0 responses do nothing.
     */
    private void getServiceTime(final String json) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = serviceTime_bean.getRs().getUnixServiceTimeStamp();
                if (json.equals("开通会员")) {
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", serviceTimeStamp).putExtra("courseId", courseId), 200);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Shares the lesson page URL built from h5SiteUrl, lessonId and the user id to the given
     * target. On success the share is logged, and that log is what sets isShare.
     */
    private void share2(String to) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String to) {
                ToastUtils.showBottomToast("分享成功");
                courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, lessonId, false);
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // An empty cover URL is replaced by a fixed share image before sharing.
        if (TextUtils.isEmpty(teacHeadUrl)) {
            teacHeadUrl = "http://images.example/static/images/icon_share.jpg";
        }
        String url = h5SiteUrl + "/Course/courseShare?id=" + lessonId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();

        shareManager.showShare(context,
                to,
                false,
                url,
                "我正在学习《" + shareTitle + "》",
                teacHeadUrl,
                "收获全球多位设计资深总监精心总结的设计干货！全方位，多维度提升你对产品设计的认识，带你学习前沿产品创新理念，掌握设计爆款产品的要点，看懂最新的设计潮流趋势");

    }

    /**
     * 记录课程分享
     */
    private void courseSharedLog(String puid, String courseid, String lessonid, boolean islaoding) {
        // isShare becomes true only after the server accepts the log, so a failed log leaves the
        // share requirement in place.
        UserRequest.courseSharedLog(context, puid, courseid, lessonid, islaoding, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                isShare = true;
                if (curriPlayItem3Fragment != null) {
                    curriPlayItem3Fragment.setIsShare(isShare);
                    curriPlayItem3Fragment.booleanCanComment(CurriPlay_Activity.this);
                }
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }


    /**
     * Reloads lesson data with isRefresh true, keeping the current player. The comments-tab update
     * right after the request uses isShare as it stood before the reload; the reload's success
     * callback updates the tab again.
     */
    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新课程信息
            if (intent.getAction().equals("RefreshCurriDataReceiver")) {
                getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true, true);
                if (curriPlayItem3Fragment != null) {
                    curriPlayItem3Fragment.setIsShare(isShare);
                    curriPlayItem3Fragment.booleanCanComment(CurriPlay_Activity.this);
                }

            }

        }
    }

    /**
     * Polls while the position stays at least 1000 below duration, every 100, e.g. with duration
     * 60000 polling stops once the position passes 59000. With duration still 0 the first check
     * fails for any non-negative position, so polling stops at once.
     */
    static class CurrPlayHandler extends Handler {

        /**
         * The weak reference lets the activity be collected while messages are queued; a null
         * referent ends the loop.
         */
        private WeakReference<CurriPlay_Activity> reference;

        private CurrPlayHandler(CurriPlay_Activity activity) {
            reference = new WeakReference<CurriPlay_Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CurriPlay_Activity activity = reference.get();
            if (activity != null) {
                if (activity.mAliyunVodPlayerView == null) return;
                if (activity.mAliyunVodPlayerView.getCurrentPosition() <= activity.duration - 1000) {
                    sendEmptyMessageDelayed(0, 100);
                }
            }
        }
    }

    /**
     * 判断是否可以播放视频
     */
    public boolean isCanPlayVideo() {
        // Returns true only for a logged-in user who needs neither a share nor a purchase; each
        // blocking case shows its dialog and returns false.
        boolean canPlay = false;
        //判断是否已经登录
        if (!UserInfoManager.getInstance(context).isLogin()) {
            // When logged out, only the login dialog appears and canPlay stays false.
            new LoginDialog(context).show();
        } else {
            canPlay = true;
            // The share rule is checked before purchase: with isFee true, not shared, not bought
            // and EnterpariseShared 1, the share dialog is shown instead.
            if (isFee && !isShare && !isBuy && EnterpariseShared == 1) {
                //分享
                WechatMomentsDialog dialog = new WechatMomentsDialog(context, new WechatMomentsDialog.OnShareClickListener() {
                    @Override
                    public void share() {
                        share2("WechatMoments");
                    }
                });
                MobclickAgent.onEvent(context, "kechengshare_qy_and", lessonId);
                dialog.show();
                return false;
            }
            //判断是否购买过
            if ((!isBuy) && (!isFee)) {//判断是否为免费课程
                //购买课程
                showBuyCurriDiolog();
                return false;
            }
        }
        return canPlay;
    }

    /**
     * Called from outside the activity; stores the flag and has the comments tab re-evaluate
     * commenting with it.
     */
    public void setShare(boolean isShare) {
        this.isShare = isShare;
        if (curriPlayItem3Fragment != null) {
            curriPlayItem3Fragment.setIsShare(this.isShare);
            curriPlayItem3Fragment.booleanCanComment(CurriPlay_Activity.this);
        }


    }

    /**
     * Switches to another video. A stop for the current lvid is recorded before lvid changes
     * (completed with duration, else partial with the current position), then the old player is
     * destroyed and a new one is built in the container.
     */
    public void setRePlayVideo(String vid, String playAuth, int lvid) {
        if (isCanPlayVideo()) {
            if (mAliyunVodPlayerView != null && isComplet) {
                SpUtil.setBoolean(context, uid + lessonId + this.lvid + "isComplet", true);
                String stringByFormat = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, this.lvid, stringByFormat, duration + "", "2", false);
            } else if (mAliyunVodPlayerView != null && !isComplet) {
                SpUtil.setBoolean(context, uid + lessonId + this.lvid + "isComplet", false);
                String stringByFormat = TimeUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                addPlayRecord(UserInfoManager.getInstance(context).getUserId(), "stop", lessonId, this.lvid, stringByFormat, mAliyunVodPlayerView.getCurrentPosition() + "", "1", false);
            }
            this.lvid = lvid;
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.stop();
                mAliyunVodPlayerView.destroy();
            }
            mAliyunVodPlayerView = null;
            isPlay = false;
            isComplet = false;
            if (mAliyunVodPlayerView == null) {
                mAliyunVodPlayerView = new AliyunVodPlayerView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mAliyunVodPlayerView.setLayoutParams(params);
            }
            // Removing all views drops the destroyed player's view before the new one is added.
            mLayoutContainer.removeAllViews();
            mLayoutContainer.addView(mAliyunVodPlayerView);

            initPlayer(vid, playAuth);
            // The new player autoplays, and tag "1" on the visible progress bar makes onPrepared
            // treat it as a start with the usual record and polling.
            mAliyunVodPlayerView.setAutoPlay(true);
            llRePlay.setVisibility(View.GONE);
            rlProgressBar.setVisibility(View.VISIBLE);
            rlProgressBar.setTag("1");
        }
    }

    /**
     * Stops the current player without recording anything; does nothing when no player exists.
     */
    public void setStop() {
        if (mAliyunVodPlayerView == null) return;
        mAliyunVodPlayerView.stop();
    }

    /**
     * Updates the playing index that onCompletion reads, then forwards position and type to the
     * intro tab when isItem1 is true, else to the practise tab.
     */
    public void setPlaySecontion(int position, int type, boolean isItem1) {
        currentPlayVideoSectionPosition = position;
        if (isItem1) {
            if (curriPlayItem1Fragment != null) {
                curriPlayItem1Fragment.setSectionPlay(position, type);
            }
        } else {
            if (practise_fragment != null) {
                practise_fragment.setSectionPlay(position, type);
            }
        }
    }

    /**
     * Bottom bar: hidden for a logged-in buyer, the member entry for a logged-in non-buyer, and
     * the login entry when logged out. isBuy must already hold server data.
     */
    public void setPermissionView() {
        if (UserInfoManager.getInstance(this).isLogin()) {
            if (isBuy) {//已购买
                mLayoutBottom.setVisibility(View.GONE);
            } else {
                mLayoutBottom.setVisibility(View.VISIBLE);
                mTvLogin.setVisibility(View.GONE);
                mLayoutVip.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mLayoutVip.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this by its method name on the main thread; only openMemberSuccess is handled
     * and other events are ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.openMemberSuccess:
                // openMemberSuccess reloads the lesson data and re-initialises the player, unlike
                // the broadcast refresh.
                getLessonPlayInfo(UserInfoManager.getInstance(context).getUserId(), lessonId, true, false);
                break;
            default:
                break;
        }
    }

}
