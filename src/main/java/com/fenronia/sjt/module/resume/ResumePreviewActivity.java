/*
 * Displays one candidate resume and lets the viewing user act on that application. initView reads
 * the resume id, application id upid, post name and friend flag from the launch intent, attaches
 * four list adapters and fires the detail, mark-read and application-status requests.
 * getDetSuccess and getApplyInfoSuccess fill the screen. Calling or chatting is allowed directly
 * only with permission or already-viewed contact. Otherwise callOrMsg records the pending action
 * and a coupon check through UseCouponPresenter decides whether to proceed, offer a coupon or
 * offer membership. EventBus events and feedback changes re-trigger the detail or status requests.
 */
package com.fenronia.sjt.module.resume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ApplyInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.bean.ResumePreviewBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.dialog.NonVipLookResumeDialog;
import com.fenronia.sjt.dialog.ResumeFeedbackBottomDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.resume.feedback.OrderInterviewActivity;
import com.fenronia.sjt.module.resume.feedback.ResumeUnfitActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 简历预览
 */
public class ResumePreviewActivity extends BaseActivity implements ResumePreviewContract.View, ResumeFeedbackBottomDialog.FeedbackListener {
    /**
     * Package-visible adapters, built in initView over the four list fields declared below.
     */
    ResumePreviewWorkAdapter myResumeWorkAdapter;
    ResumePreviewEduAdapter myResumeEduAdapter;
    ResumePreviewTrainAdapter myResumeTrainAdapter;
    ResumePreviewProjectAdapter myResumeProjectAdapter;
    /**
     * Intent extra key for the resume id. The other extras use literal keys in newInstance and
     * initView, which must stay in step.
     */
    private static String RESUME_ID = "RESUME_ID";
    /**
     * These four lists are handed to the adapters once in initView. getDetSuccess refills the same
     * objects in place and then notifies, so the fields are never reassigned.
     */
    private List<ResumePreviewBean.RsBean.WorkListBean> dataWork = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.EduListBean> dataEdu = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.ProjectListBean> dataProject = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.TrainListBean> dataTrain = new ArrayList<>();
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_work)
    LinearLayout llWork;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    @Bind(R.id.layout_edu)
    LinearLayout llEdu;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_train)
    LinearLayout llTrain;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_project)
    LinearLayout llProject;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.tv_resume_state)
    TextView tvResumeState;
    @Bind(R.id.tv_msg1)
    TextView tvMsg1;
    @Bind(R.id.tv_msg2)
    TextView tvMsg2;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.ll_self_introduction)
    LinearLayout llIntroduction;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @Bind(R.id.flowLayout)
    FluidLayout mFlowLayout;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.tv_work_age)
    TextView mTvWorkAge;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_marriage)
    TextView mTvMarriage;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.imv_designer_home)
    ImageView imvDesignerHome;
    @Bind(R.id.imv_call)
    ImageView imvCall;
    @Bind(R.id.imv_chat)
    ImageView imvChat;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    /**
     * These defaults are replaced in initView by the intent extras and the logged-in user's id;
     * getStringExtra yields null for a missing extra.
     */
    private String resumeId = "0";
    private String upid = "";
    private String userId = "0";
    /**
     * Null until getDetSuccess stores it. The click branches check it first, so taps on call or
     * chat before the details arrive do nothing.
     */
    private ResumePreviewBean resumePreviewBean;
    ResumePreviewContract.Presenter mPresenter;
    private String postName = "";
    private boolean isFriend;


    /**
     * Starts as the first-stage dialog (created with true). It is replaced by the second-stage one
     * (false) when the application reaches the passed-first-screening state, and each replacement
     * needs the listener attached again.
     */
    private ResumeFeedbackBottomDialog feedbackDialog;
    private UseCouponPresenter useCouponPresenter;
    /**
     * Pending contact action carried across the coupon calls: 0 means none yet, 1 call, 2 chat. It
     * becomes 3 after a coupon is used, after which both call and chat skip the coupon check for
     * the rest of this screen.
     */
    private int callOrMsg;


    /**
     * @param resumeId 简历id
     * @param upid     职位或人才投递id
     * @param postName 职位或人才名字
     */
    public static void newInstance(Context context, String resumeId, String upid, String postName, boolean isFriend) {
        Intent intent = new Intent(context, ResumePreviewActivity.class);
        intent.putExtra(RESUME_ID, resumeId);
        intent.putExtra("upid", upid);
        intent.putExtra("postName", postName);
        intent.putExtra("isFriend", isFriend);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_resume_preview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Registers for the events handled in onEventMainThread. onDestroy unregisters, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
        // On KitKat and later the status bar is made translucent and tinted with light-mode icons,
        // while older versions keep it opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        tvTiitleText.setText("查看简历");
        resumeId = getIntent().getStringExtra(RESUME_ID);
        upid = getIntent().getStringExtra("upid");
        postName = getIntent().getStringExtra("postName");
        isFriend = getIntent().getBooleanExtra("isFriend", false);
        userId = UserInfoManager.getInstance(this).getUserId();
        // The dialog is created here because initListerner attaches this activity as its listener.
        // initListerner also uses useCouponPresenter from the end of this method, so it has to run
        // after initView.
        feedbackDialog = new ResumeFeedbackBottomDialog(this, true);
        mPresenter = new ResumePreviewPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        mRvWorks.setHasFixedSize(true);
        // Nested scrolling is off so each list lays out fully inside the outer NestedScrollView
        // and the whole page scrolls as one.
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(manager);
        // A 1 dp divider, converted to pixels, is drawn between items. The same setup repeats for
        // the education, training and project lists.
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(manager1);
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(manager2);
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(manager3);
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        // Each adapter is built over its shared list field, which is what lets getDetSuccess
        // refresh it by refilling the list and calling notifyDataSetChanged.
        myResumeWorkAdapter = new ResumePreviewWorkAdapter(dataWork);
        mRvWorks.setAdapter(myResumeWorkAdapter);
        myResumeEduAdapter = new ResumePreviewEduAdapter(dataEdu);
        mRvEdu.setAdapter(myResumeEduAdapter);
        myResumeTrainAdapter = new ResumePreviewTrainAdapter(dataTrain);
        mRvTrain.setAdapter(myResumeTrainAdapter);
        myResumeProjectAdapter = new ResumePreviewProjectAdapter(dataProject);
        mRvProject.setAdapter(myResumeProjectAdapter);

        // The loading overlay covers llPresent until getDetSuccess or getDetFail dismisses it.
        mLoadHelpView = new LoadHelpView(llPresent);
        mLoadHelpView.showLoading("");

        // Three requests go out: the details for resumeId, marking application upid as read, and
        // the application status. Only the detail callbacks dismiss the loading view.
        mPresenter.getDet(resumeId, userId);
        //设置简历已读
        mPresenter.setResumeRead(UserInfoManager.getInstance(this).getUserId(), upid);
        //获取职位投递信息
        mPresenter.getApplyInfo(upid, userId);
        useCouponPresenter = new UseCouponPresenter(this);
    }

    @Override
    protected void initListerner() {
        // Only the first-stage dialog gets its listener here. Later replacements in
        // onFeedbackListener and getApplyInfoSuccess attach it themselves.
        feedbackDialog.setFeedbackListener(this);
        // Callbacks of the coupon check and coupon use started from onViewClicked. They finish
        // whichever action callOrMsg recorded.
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                    // When getIsUse() is 0 the pending call (1) or chat (2) runs at once without
                    // spending a coupon. callOrMsg is left as it was, so the next tap runs the
                    // check again.
                    if (isUseCouponsBean.getRs().getIsUse() == 0) {
                        if (callOrMsg == 1) {
                            if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                                CommonUtil.isCanToCall(ResumePreviewActivity.this, resumePreviewBean.getRs().getTelSetting(), resumePreviewBean.getRs().getMobile());
                            }
                        } else if (callOrMsg == 2) {
                            if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                                sendMsg(resumePreviewBean.getRs());
                            }
                        }
                    } else {
                        // A reported user coupon id of 0 leads to the dialog without a coupon,
                        // whose only handled choice, look 1, opens membership.
                        if (isUseCouponsBean.getRs().getUserCouponId() == 0) {
                            //没有优惠券
                            NonVipLookResumeDialog dialog = new NonVipLookResumeDialog(ResumePreviewActivity.this, false, 0);
                            dialog.setLookResumeListener(new NonVipLookResumeDialog.LookResumeListener() {
                                @Override
                                public void onLookListener(int look, int couponType) {
                                    if (look == 1) {
                                        CommonUtil.openMember(ResumePreviewActivity.this);
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            //有优惠券
                            if (resumePreviewBean.getRs().isForeign()) {
                                BaseDialog.showDialg(context, "该设计师为海外设计师", "联系海外设计师为开发通会员特权功能", "查看开发通会员特权", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        //开通会员
                                        CommonUtil.openMember(context);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                // The coupon dialog receives the coupon type from the check, and
                                // its choice comes back as look plus couponType.
                                NonVipLookResumeDialog dialog = new NonVipLookResumeDialog(ResumePreviewActivity.this, true, isUseCouponsBean.getRs().getCouponType());
                                dialog.setLookResumeListener(new NonVipLookResumeDialog.LookResumeListener() {
                                    @Override
                                    public void onLookListener(int look, int couponType) {
                                        //0使用优惠卷 1 开通会员
                                        if (look == 0) {
                                            int userCouponId;
                                            // A couponType of 0 means the id reported by the check
                                            // is used; any other value is itself passed as the
                                            // coupon id. For example, couponType 0 with a reported
                                            // id of 57 sends 57, and couponType 3 sends 3.
                                            if (couponType == 0) {
                                                userCouponId = isUseCouponsBean.getRs().getUserCouponId();
                                            } else {
                                                userCouponId = couponType;
                                            }
                                            // If this succeeds, useCouponsSuccess below performs
                                            // the pending call or chat.
                                            useCouponPresenter.UseCouponse(userId, resumeId, 2, userCouponId, "");
                                        } else if (look == 1) {
                                            CommonUtil.openMember(ResumePreviewActivity.this);
                                        }
                                    }
                                });
                                dialog.show();
                            }

                        }
                    }

                }
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                // Performs the action that was waiting for the coupon, using the same call and
                // chat paths as onViewClicked.
                if (callOrMsg == 1) {
                    if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                        CommonUtil.isCanToCall(ResumePreviewActivity.this, resumePreviewBean.getRs().getTelSetting(), resumePreviewBean.getRs().getMobile());
                    }
                } else if (callOrMsg == 2) {
                    if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                        sendMsg(resumePreviewBean.getRs());
                    }
                }
                // Setting 3 marks contact as unlocked for this screen, and onViewClicked then
                // bypasses the coupon check for both call and chat.
                callOrMsg = 3;
            }

            @Override
            public void useCouponsFail(String msg) {
                // The failure message from the coupon use is shown as is, and callOrMsg keeps its
                // pending value.
                ToastUtils.showBottomToast(msg);
            }
        });
    }

    @Override
    public void onFeedbackListener(int feedback) {
        switch (feedback) {
            case 0:
                //企业邀约面试
                OrderInterviewActivity.newInstance(this, upid, postName, mTvName.getText().toString());
                break;
            case 1:
                //通过初选，需要沟通
                feedbackDialog = new ResumeFeedbackBottomDialog(this, false);
                feedbackDialog.setFeedbackListener(this);
                tvFeedback.setText("沟通结果");
                mPresenter.updDeliveryStatus(upid, userId);
                break;
            case 2:
                //不合适
                ResumeUnfitActivity.newInstance(this, upid, postName, mTvName.getText().toString());
                break;
        }
    }

    @Override
    public void getDetSuccess(ResumePreviewBean resumePreviewBean) {
        // The loading view is dismissed and the bean stored even when it is null. With a null bean
        // or rs, nothing else on screen changes.
        mLoadHelpView.dismiss();
        this.resumePreviewBean = resumePreviewBean;
        if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
            //头像
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getRealImg())) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(resumePreviewBean.getRs().getRealImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            //真名
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getRealName())) {
                mTvName.setText(resumePreviewBean.getRs().getRealName());
            }
            //性别
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getSex())) {
                mTvSex.setText(resumePreviewBean.getRs().getSex());
            }
            //年龄
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getBirthday())) {
                // The birthday is parsed with the pattern yyyy-MM-dd and turned into whole years,
                // shown with the suffix 岁, so an age of 30 shows as 30岁.
                int age = DateUtil.getAgeByBirthday(DateUtil.getStrToDate(resumePreviewBean.getRs().getBirthday(), "yyyy-MM-dd"));
                mTvAge.setText(age + "岁");
            }
            //求职状态
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getJobStatus())) {
                mTvStatus.setText(resumePreviewBean.getRs().getJobStatus());
            }
            //期望城市
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getWantLocation())) {
                mTvCity.setText(resumePreviewBean.getRs().getWantLocation());
            }
            //期望职位
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getWantPosition())) {
                mTvPosition.setText(resumePreviewBean.getRs().getWantPosition());
            }
            //期望薪资
            mTvPay.setText(resumePreviewBean.getRs().getSalaryRange());
            //自我评价
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getEvaluation())) {
                llIntroduction.setVisibility(View.VISIBLE);
                tvSelfIntroduction.setText(resumePreviewBean.getRs().getEvaluation());
            } else {
                llIntroduction.setVisibility(View.GONE);
            }
            // Keyword chips: the section is hidden for a null or empty list, otherwise it is
            // rebuilt by showKeyWords.
            List<String> list = resumePreviewBean.getRs().getKeywords();
            if (list == null || list.size() == 0) {
                llDesignScope.setVisibility(View.GONE);
            } else {
                llDesignScope.setVisibility(View.VISIBLE);
                showKeyWords(mFlowLayout, list);
            }

            //设计专长
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getExpertise())) {
                llGoodDesign.setVisibility(View.VISIBLE);
                tvGoodDesign.setText(resumePreviewBean.getRs().getExpertise());
            } else {
                llGoodDesign.setVisibility(View.GONE);

            }
            //学历
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getEducation())) {
                mTvEdu.setText(resumePreviewBean.getRs().getEducation());
            }
            //工作年限
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getWorkAge())) {
                mTvWorkAge.setText(resumePreviewBean.getRs().getWorkAge());
            }
            //出生日期
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getBirthday())) {
                mTvBirthday.setText(resumePreviewBean.getRs().getBirthday());
            }
            //婚姻状况
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getMarry())) {
                mTvMarriage.setText(resumePreviewBean.getRs().getMarry());
            }

            //是否查看过电话
            if ((!TextUtils.isEmpty(resumePreviewBean.getRs().getMobile()) && resumePreviewBean.getRs().isPermission()) || resumePreviewBean.getRs().isViewContact()) {
                //手机号码
                String mobile = resumePreviewBean.getRs().getMobile();
                // The real number is shown when it is non-empty and the resume grants permission,
                // or whenever contact was already viewed, even if the number is empty. Otherwise a
                // get-contact prompt is shown; being bound to onViewClicked, it starts the call
                // path. The email below follows the same rule but is not clickable.
                mTvMobile.setText(mobile);
            } else {
                //手机号码
                mTvMobile.setText("获取联系方式");
            }

            //邮箱
            if ((!TextUtils.isEmpty(resumePreviewBean.getRs().getEmail()) && resumePreviewBean.getRs().isPermission()) || resumePreviewBean.getRs().isViewContact()) {
                //邮箱
                mTvEmail.setText(resumePreviewBean.getRs().getEmail());
            } else {
                //邮箱
                mTvEmail.setText("获取联系方式");
            }
            //工作经验
            if (resumePreviewBean.getRs().getWorkList() == null || resumePreviewBean.getRs().getWorkList().size() == 0) {
                // Each of the four sections is hidden when its list is null or empty. Hiding
                // leaves the previous items in the backing list, while showing replaces them all
                // and refreshes the adapter.
                llWork.setVisibility(View.GONE);
            } else {
                llWork.setVisibility(View.VISIBLE);
                // Cleared and refilled in place because the adapter was built over this same list
                // object.
                dataWork.clear();
                dataWork.addAll(resumePreviewBean.getRs().getWorkList());
                myResumeWorkAdapter.notifyDataSetChanged();
            }

            if (resumePreviewBean.getRs().getEduList() == null || resumePreviewBean.getRs().getEduList().size() == 0) {
                llEdu.setVisibility(View.GONE);
            } else {
                llEdu.setVisibility(View.VISIBLE);
                dataEdu.clear();
                dataEdu.addAll(resumePreviewBean.getRs().getEduList());
                myResumeEduAdapter.notifyDataSetChanged();
            }

            if (resumePreviewBean.getRs().getTrainList() == null || resumePreviewBean.getRs().getTrainList().size() == 0) {
                llTrain.setVisibility(View.GONE);
            } else {
                llTrain.setVisibility(View.VISIBLE);
                dataTrain.clear();
                dataTrain.addAll(resumePreviewBean.getRs().getTrainList());
                myResumeTrainAdapter.notifyDataSetChanged();
            }

            if (resumePreviewBean.getRs().getProjectList() == null || resumePreviewBean.getRs().getProjectList().size() == 0) {
                llProject.setVisibility(View.GONE);
            } else {
                llProject.setVisibility(View.VISIBLE);
                dataProject.clear();
                dataProject.addAll(resumePreviewBean.getRs().getProjectList());
                myResumeProjectAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Rebuilds the chips from scratch. The first null or empty keyword ends the loop, so later
     * entries are not shown; for example, ["UI", "", "3D"] yields only a UI chip.
     */
    private void showKeyWords(FluidLayout mFlowLayout, List<String> dataList) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            TextView tv = new TextView(this);
            if (dataList.get(i) == null || dataList.get(i).equals("")) {
                break;
            }
            tv.setText(dataList.get(i));
            // Text size is in sp, while the padding and margins below are raw pixels, so chip
            // spacing stays fixed in pixels across screen densities.
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 8, 8, 8);
            mFlowLayout.addView(tv, lp);
        }
    }

    @Override
    public void getDetFail() {
        // Only the loading view is cleared. resumePreviewBean stays null if details never loaded,
        // so call and chat taps then do nothing.
        mLoadHelpView.dismiss();
    }


    @Override
    public void getApplyInfoSuccess(ApplyInfo_Bean applyInfoBean) {
        // A null response is ignored; otherwise the label defaults to not-yet-answered and the
        // state-specific views are updated below.
        if (applyInfoBean == null) {
            return;
        }
        ApplyInfo_Bean.RsBean rsBean = applyInfoBean.getRs();
        //状态 0未反馈简历 2不合适 4邀约面试 5初选，待沟通
        String resumeState = "简历未反馈";
        // Unlisted state values keep the default label and touch no other view. The views changed
        // here are never restored, so a later refetch only adds to what is shown.
        switch (rsBean.getCurstate()) {
            case 0:
                //简历未反馈
                break;
            case 2:
                //不合适
                String reason = rsBean.getReason();
                tvMsg1.setVisibility(View.VISIBLE);
                tvMsg1.setText(reason);
                //已反馈过简历了，底部的简历状态选择列表隐藏
                tvFeedback.setVisibility(View.GONE);
                resumeState = "不合适";
                break;
            case 4:
                //邀约面试
                String time = DateUtil.getDateToString(rsBean.getTime() * 1000L);
                String contact = rsBean.getContact();
                String contactTel = rsBean.getContactTel();
                tvMsg1.setVisibility(View.VISIBLE);
                tvMsg2.setVisibility(View.VISIBLE);
                tvMsg1.setText("面试时间：" + time);
                tvMsg2.setText("联系人：" + contact + " " + contactTel);
                resumeState = "邀约面试";
                //已反馈过简历了，底部的简历状态选择列表隐藏
                tvFeedback.setVisibility(View.GONE);
                break;
            case 5:
                //初选，待沟通
                feedbackDialog = new ResumeFeedbackBottomDialog(this, false);
                feedbackDialog.setFeedbackListener(this);
                tvFeedback.setText("沟通结果");
                resumeState = "通过初选，需要沟通";
                break;
        }
        tvResumeState.setText(resumeState);

    }

    @Override
    public void getApplyInfoFail(String msg) {

    }

    @Override
    public void updStatusSuccess(CommonBean commonBean) {
        //简历反馈状态修改成功
        ToastUtils.showBottomToast(commonBean.getMsg());
        // Refetches the application status so getApplyInfoSuccess redraws the state line and
        // messages for the new state.
        mPresenter.getApplyInfo(upid, userId);
    }

    @Override
    public void updStatusFail(String msg) {
        ToastUtils.showBottomToast(msg);
    }


    @OnClick({R.id.imv_call, R.id.imv_chat, R.id.imv_designer_home, R.id.tv_feedback, R.id.tv_mobile})
    public void onViewClicked(View view) {
        // Handles the five views wired by the view binder, telling them apart by id.
        switch (view.getId()) {
            case R.id.imv_call:
            case R.id.tv_mobile:
                //简历未加载完成
                if (resumePreviewBean == null || resumePreviewBean.getRs() == null) {
                    break;
                }
                // The call goes through directly with permission, viewed contact or a coupon
                // already used here (callOrMsg 3). Otherwise the call is recorded as pending and
                // the coupon presenter is asked, and its callbacks in initListerner finish the
                // action.
                if (resumePreviewBean.getRs().isPermission() || resumePreviewBean.getRs().isViewContact() || callOrMsg == 3) {
                    if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                        CommonUtil.isCanToCall(this, resumePreviewBean.getRs().getTelSetting(), resumePreviewBean.getRs().getMobile());
                    }
                } else {
                    callOrMsg = 1;
                    useCouponPresenter.isUseCouponse(userId, resumeId, resumePreviewBean.getRs().getUserId(), 2);

                }
                break;
            case R.id.imv_chat:
                //简历未加载完成
                if (resumePreviewBean == null || resumePreviewBean.getRs() == null) {
                    break;
                }
                // Chat follows the same rule as calling but also passes for a friend, as set by
                // the isFriend extra.
                if (resumePreviewBean.getRs().isPermission() || resumePreviewBean.getRs().isViewContact() || isFriend || callOrMsg == 3) {
                    if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                        sendMsg(resumePreviewBean.getRs());
                    }
                } else {
                    callOrMsg = 2;
                    useCouponPresenter.isUseCouponse(userId, resumeId, resumePreviewBean.getRs().getUserId(), 2);

                }
                break;
            case R.id.imv_designer_home:
                if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
                    // The candidate's numeric user id is turned into a String for the designer
                    // home page.
                    DesignerHomePageActivity.newInstance(this, resumePreviewBean.getRs().getUserId() + "");

                }
                break;
            case R.id.tv_feedback:
                // Opens whichever feedback dialog is current, first-stage or second-stage.
                if (feedbackDialog != null) {
                    feedbackDialog.show();
                }
                break;
        }
    }

    /**
     * greenrobot EventBus delivers to methods named onEventMainThread on the main thread.
     * Membership or coupon success reloads the details, because the permission and viewContact
     * flags decide what is shown and what taps do. A status refresh refetches the application
     * status.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.openMemberSuccess:
                mPresenter.getDet(resumeId, userId);
                break;
            case TagConfig.EventWhat.USE_COUPONS_SUCCESS:
                mPresenter.getDet(resumeId, userId);
                break;
            case TagConfig.EventWhat.REFRESH_RESUME_STATUS:
                mPresenter.getApplyInfo(upid, userId);
                break;
        }
    }


    public void sendMsg(ResumePreviewBean.RsBean rsBean) {
        // When the user is not logged in, a login dialog is shown and no chat screen opens.
        if (!UserInfoManager.getInstance(this).isLogin()) {
            new LoginDialog(this).show();
            return;
        }
        Intent intent = new Intent(ResumePreviewActivity.this, ChatActivity.class);
        // The chat screen receives the candidate's user id, real name and photo URL under these
        // literal keys.
        intent.putExtra("userId", rsBean.getUserId());
        intent.putExtra("nickName", rsBean.getRealName());
        intent.putExtra("headimg", rsBean.getRealImg());

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

}
