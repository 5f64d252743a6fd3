/*
 * Shows one lesson's detail inside the host CurriPlay_Activity: title, teacher, intro, a like
 * button, a share button and a horizontal row of video sections. onAttach casts the host activity,
 * initView builds the section list and reads the share base URL, and setData then fills the views
 * from the lesson JSON. Tapping a section requests a play auth through GetVideoAuth; on success
 * the fragment records that section's lvid and tells the activity to stop and replay. Likes are
 * shown before the server answers and rolled back by restoreZan if the request fails, and shares
 * that complete on WechatMoments are logged to the server.
 */
package com.fenronia.sjt.fragment.curri;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.adapter.VideoSectionAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.sjt.bean.GetVideoAuthBean;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.layoutManager.FullyLinearLayoutManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CurriPlay_item1_Fragment extends BaseFragment {
    @Bind(R.id.tv_curriTiele)
    TextView tvCurriTiele;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_teacherInfo)
    TextView tvTeacherInfo;
    @Bind(R.id.tv_currInfo)
    TextView tvCurrInfo;
    @Bind(R.id.tv_num)
    TextView mTvVideoNum;
    @Bind(R.id.head_rl)
    RelativeLayout headRl;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rv)
    RecyclerView mRv;

    CurriPlay_Activity curriPlay_activity;
    /**
     * lvid of the section this fragment treats as current. It is 0 until GetVideoAuth succeeds or
     * setSectionPlay is called, and it is sent as the vid argument of likeLesson.
     */
    int lvid=0;
    /**
     * Backing list handed to videoSectionAdapter. setData refills it in place, so the adapter
     * keeps the same list reference.
     */
    private List<CurriPlayDeatil_Bean.RsBean.VideoListBean> mVideoSectionData = new ArrayList<>();
    private VideoSectionAdapter videoSectionAdapter;
    private String shareTitle = "";
    String h5SiteUrl;//h5的分享链接
    /**
     * Share image: set to the lesson cover in setData, and replaced by a fixed default icon in
     * share when it is still empty.
     */
    private String teacHeadUrl = "";
    String currInfo = "";
    /**
     * Latest lesson detail. restoreZan reads its like count, and GetVideoAuth drives the activity
     * only once this is set.
     */
    CurriPlayDeatil_Bean.RsBean mBean;
    /**
     * True while the like button shows a given like. The tvZan click handler returns early while
     * it is true, so no second like request goes out.
     */
    private boolean isZan;
     String lessonId;
     String courseId ;
     boolean isFee;
    /**
     * The three values are not put in an arguments bundle, so onSaveInstanceState and onCreate
     * carry them across recreation through the default constructor.
     */
    @SuppressLint("ValidFragment")
    public CurriPlay_item1_Fragment(String lessonId, String courseId, boolean isFee) {
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.isFee = isFee;
    }
    /*默认构造*/
    public CurriPlay_item1_Fragment() {

    }
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item1;
    }
    /**
     * Requires the host to be a CurriPlay_Activity; any other host fails this cast with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        curriPlay_activity = (CurriPlay_Activity) context;
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initListerne() {

    }
    @Override
    protected void initView() {
            // setData shows this helper's empty state, so initView must run before setData.
            mLoadHelpView = new LoadHelpView(scrollView);
            String jsonBean = AppUtils.getBasicInfo(context);
            BasicInfo_Bean basicInfo_bean = new Gson().fromJson(jsonBean, BasicInfo_Bean.class);
            // h5SiteUrl is set only when basic info, its rs and its bdConfig are all present;
            // share builds its link from it.
            if (basicInfo_bean != null && basicInfo_bean.getRs() != null&&basicInfo_bean.getRs().getBdConfig()!=null) {
                h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
            }
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
            // The sections scroll sideways inside the vertical ScrollView.
            fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRv.setLayoutManager(fullyLinearLayoutManager);
            videoSectionAdapter = new VideoSectionAdapter(mVideoSectionData);
            mRv.setAdapter(videoSectionAdapter);
            videoSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the section whose lvid is already current does nothing, and the
                    // activity can block playback through isCanPlayVideo. Otherwise the auth
                    // request carries the tapped section's vid and lvid, with delflag set to true.
                    if (lvid== mVideoSectionData.get(position).getLvid()){
                        return ;
                    }
                    if (!curriPlay_activity.isCanPlayVideo()) {
                       return ;
                    }
                    GetVideoAuth(curriPlay_activity,position,mVideoSectionData.get(position).getVid(),mVideoSectionData.get(position).getLvid(),true);
                }
            });
    }
    /**
     * Parses the lesson detail JSON with Gson and fills the views. It uses mLoadHelpView, the
     * adapter and the bound views, so it depends on initView having run.
     */
    public void setData(String jsonString) {
        if (jsonString == null || jsonString.equals("")) {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        CurriPlayDeatil_Bean curriPlayDeatil_bean = new Gson().fromJson(jsonString, CurriPlayDeatil_Bean.class);
        if (curriPlayDeatil_bean != null && curriPlayDeatil_bean.getRs() != null) {
            final CurriPlayDeatil_Bean.RsBean curriPlayDeatil_beanRs = curriPlayDeatil_bean.getRs();

            tvCurriTiele.setText(curriPlayDeatil_beanRs.getLessonTitle());
            tvName.setText(curriPlayDeatil_beanRs.getTeacherName());//名称
            tvAddress.setText(curriPlayDeatil_beanRs.getTeacherArea());//地址
            tvTeacherInfo.setText(curriPlayDeatil_beanRs.getTeacherInfo());//老师介绍
            tvCurrInfo.setText(curriPlayDeatil_beanRs.getLessonIntro());//课程介绍

            // The cover and the intro are kept as the share image and the share description.
            teacHeadUrl = curriPlayDeatil_beanRs.getCover();//课程封面
            currInfo = curriPlayDeatil_beanRs.getLessonIntro();//课程简介
            // Loads the teacher avatar through the application's image loader, using a rounded
            // display with radius 90.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage
                    (curriPlayDeatil_beanRs.getHeadImg()
                            , ivAvatar,
                            SampleApplicationLike.getApplicationLike()
                                    .getOptions(new RoundedBitmapDisplayer(90)));
            //进入对应的老师详情.
            final String teacherId = curriPlayDeatil_beanRs.getTeacherId();
            // Tapping the teacher header opens that teacher's page with the id captured above.
            headRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DesignerHomePageActivity.newInstance(context,teacherId);

                }
            });

            //section
            mBean = curriPlayDeatil_beanRs;
            // When videoList is null, the previous sections and highlight stay in place, and the
            // count below reflects them.
            if (curriPlayDeatil_beanRs.getVideoList() != null) {
                mVideoSectionData.clear();
                mVideoSectionData.addAll(curriPlayDeatil_beanRs.getVideoList());
                // Highlights and scrolls to the first section whose lvid matches the lesson's
                // lvid. For example, lvid 42 at index 2 selects position 2. With no match, the
                // adapter keeps its position. The field lvid is not changed here.
                for (int i=0;i<mVideoSectionData.size();i++){
                    if (curriPlayDeatil_beanRs.getLvid()==mVideoSectionData.get(i).getLvid()){
                        videoSectionAdapter.setCurrentPosition(i);
                        mRv.scrollToPosition(i);
                        break;
                    }
                }
                videoSectionAdapter.notifyDataSetChanged();
            }
            // For example, three sections give 共3集.
            mTvVideoNum.setText(String.format("共%s集", mVideoSectionData.size()));

            shareTitle = curriPlayDeatil_beanRs.getLessonTitle();
            tvZan.setText(String.format("赞(%s)",curriPlayDeatil_beanRs.getLikeNum()));
            /*未点赞时显示绿色背景*/
            isZan = curriPlayDeatil_beanRs.getIsLike() != 0;
            if (curriPlayDeatil_beanRs.getIsLike() == 0) {
                tvZan.setBackgroundResource(R.drawable.tv_bg_green);
            } else {
                tvZan.setBackgroundResource(R.drawable.tv_bg_red);
                tvZan.setText(String.format("已赞(%s)",curriPlayDeatil_beanRs.getLikeNum()));

            }
            // Liking needs a logged-in user, otherwise a login dialog opens. The like is shown
            // before the server replies: with likeNum 5 the button turns red and reads 已赞(6), and
            // restoreZan puts back 赞(5) if the request fails.
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        new LoginDialog(context).show();
                        return;
                    }
                        if (isZan){
                            return;
                        }
                    if (curriPlayDeatil_beanRs.getIsLike() == 0) {
                        isZan = true;
                        // The field lvid is sent as the section of the like, with delflag false.
                        likeLesson(UserInfoManager.getInstance(context).getUserId(), lessonId, lvid, false);
                        tvZan.setBackgroundResource(R.drawable.tv_bg_red);
                        tvZan.setText(String.format("已赞(%s)",curriPlayDeatil_beanRs.getLikeNum()+1));

                    }

                }
            });

        } else {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
    /*课程点赞的接口*/
    private void likeLesson(String puid, String lessonId, int vid, boolean delflag) {
        // Only a flag-0 reply or an error changes the UI, by undoing the like the click already
        // showed. A success keeps what is displayed.
        UserRequest.likeLesson(context, puid, lessonId, vid, delflag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {

            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                restoreZan();
            }

            @Override
            public void dataError(String errorInfo) {
                restoreZan();
            }
        });
    }

    /**
     * Returns the button to the not-liked state using mBean's like count. That count was never
     * incremented, so the original number reappears.
     */
    private void restoreZan() {
        isZan = false;
        tvZan.setBackgroundResource(R.drawable.tv_bg_green);
        tvZan.setText(String.format("赞(%s)", mBean.getLikeNum()));
    }

    /**
     * Restores the constructor values when the system recreates the fragment through the default
     * constructor. With a null bundle, the fields keep whatever the constructor set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState!=null) {
            lessonId =  savedInstanceState.getString("lessonId");
            courseId =   savedInstanceState.getString("courseId");
            isFee =   savedInstanceState.getBoolean("isFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("lessonId",lessonId);
        outState.putString("courseId",courseId);
        outState.putBoolean("isFee",isFee);
    }

    /**
     * Handles the share row tap and passes a null platform on to showShare.
     */
    @OnClick(R.id.rl_share)
    public void onClick() {
        share(null);
    }

    private void share(String platform) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast("分享成功");

                // Every completion shows the success toast, but only a WechatMoments completion is
                // logged through courseSharedLog.
                if (platformName != null && platformName.equals("WechatMoments")) {
                        courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, lessonId, false);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // Fallback share image for a lesson with no cover.
        if (TextUtils.isEmpty(teacHeadUrl)) {
            teacHeadUrl = "http://tu.example/static/images/icon_share.jpg";
        }

        // The link points to the course share page and carries the lesson and the sharing user.
        // For example, lessonId 12 and user 7 end in ?id=12&share_puid=7. shareTitle stays empty
        // until setData runs.
        String shareUrl = h5SiteUrl + "/Course/courseShare?id=" + lessonId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        String title = "我正在学习《" + shareTitle + "》";
        shareManager.showShare(context, platform, false, shareUrl,
                title, teacHeadUrl, currInfo);
    }

    /*分享的接口*/
    private void courseSharedLog(String puid, String courseId, String lessonId, boolean delflag) {
        // Only a success reply tells the host that the lesson was shared. This relies on context
        // being the CurriPlay_Activity for the cast.
        UserRequest.courseSharedLog(context, puid, courseId, lessonId, delflag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                ((CurriPlay_Activity) context).setShare(true);
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {

            }

            @Override
            public void dataError(String errorInfo) {

            }
        });
    }

    /*获取视频授权 点击播放 底层视频需要 setstop*/
    public void GetVideoAuth(final Context context, final int position, final String vid,final int lvId, boolean delflag) {
        // On success with a parsed rs, the method first records lvId and highlights the position.
        // It then stops current playback before setting the section and replaying with the
        // returned play auth. Flag-0 and error replies change nothing, so a failed tap leaves the
        // previous section current.
        UserRequest.GetVideoAuth(context, UserInfoManager.getInstance(curriPlay_activity).getUserId(), lessonId, vid,lvId, delflag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                GetVideoAuthBean getVideoAuthBean = new Gson().fromJson(jsonString, GetVideoAuthBean.class);
                if (getVideoAuthBean != null && getVideoAuthBean.getRs() != null) {
                    lvid=lvId;
                    videoSectionAdapter.setCurrentPosition(position);
                    if (curriPlay_activity!=null&&mBean!=null){
                        curriPlay_activity.setStop();
                        curriPlay_activity.setPlaySecontion(position,lvId,false);
                        // Replays using the section's vid together with the lvid returned by the
                        // server.
                        curriPlay_activity.setRePlayVideo(vid,getVideoAuthBean.getRs().getPlayAuth(),getVideoAuthBean.getRs().getLvid());
                    }

                }

            }

            @Override
            public void dataError(String errorInfo) {

            }

            @Override
            public void dataSucceedFlag0(String jsonString) {

            }
        });
    }
    /**
     * Stores lvid even before initView has run. Scrolling and highlighting need the adapter, so
     * they are skipped while it is still null.
     */
    public void setSectionPlay(int position, int lvid  ){
        this.lvid=lvid;
        if (videoSectionAdapter!=null){
            mRv.scrollToPosition(position);
            videoSectionAdapter.setCurrentPosition(position);
        }
    }
}
