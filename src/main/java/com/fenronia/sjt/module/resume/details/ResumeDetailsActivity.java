/*
 * Shows one résumé fetched by id and lets the viewer collect it, share it, and unlock or call its
 * contact details. initView wires four RecyclerViews to adapters over lists held by this activity,
 * then asks ResumeDetailsPresenter for the details. getDetSuccess fills every section, keeps the
 * result in resumeBean and hides sections whose data is empty. Taps on the phone, call icon or
 * email run a gated flow: a login check, a sub-account check, then either a quota dialog via
 * getContactCount or the coupon and membership route in getContactWay. Both routes can end in
 * UseCouponPresenter and, on success, another getDet. An EventBus event from elsewhere triggers
 * the same reload.
 */
package com.fenronia.sjt.module.resume.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ContactCount_Bean;
import com.fenronia.sjt.bean.ContactResult_Bean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.bean.ResumePreviewBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.NonVipGetContactDialog;
import com.fenronia.sjt.dialog.NonVipLookResumeDialog;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.resume.ResumePreviewEduAdapter;
import com.fenronia.sjt.module.resume.ResumePreviewProjectAdapter;
import com.fenronia.sjt.module.resume.ResumePreviewTrainAdapter;
import com.fenronia.sjt.module.resume.ResumePreviewWorkAdapter;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ObservableScrollView;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 设计师简历预览
 */
public class ResumeDetailsActivity extends BaseActivity implements ResumeDetailsContract.View{

    @Bind(R.id.ll_parent)
    LinearLayout llParent;        // 加载View
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_top_info)
    LinearLayout llTopInfo;
    @Bind(R.id.iv_top_avatar)
    ImageView ivTopAvatar;
    @Bind(R.id.tv_top_name)
    TextView tvTopName;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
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
    @Bind(R.id.nested_scroll_view)
    ObservableScrollView observableScrollView;
    @Bind(R.id.tv_hope_job)
    TextView mTvHopeJob;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.ll_highest_edu)
    LinearLayout llHighestEdu;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.ll_work_age)
    LinearLayout llWorkAge;
    @Bind(R.id.tv_work_age)
    TextView mTvWorkAge;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.ll_marriage)
    LinearLayout llMarriage;
    @Bind(R.id.tv_marriage)
    TextView mTvMarriage;
    /**
     * Doubles as a state flag. Its text is either the revealed number or a placeholder, and
     * onViewClicked tells the two apart with isNumeric.
     */
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    @Bind(R.id.layout_work)
    LinearLayout llWork;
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
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_edu)
    LinearLayout llEdu;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_train)
    LinearLayout llTrain;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.layout_project)
    LinearLayout llProject;
    @Bind(R.id.imv_call)
    ImageView imvCall;
    @Bind(R.id.imv_collect)
    ImageView imvCollect;
    @Bind(R.id.imv_share)
    ImageView imvShare;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Set in initView and then used by click handlers, the retry button, coupon callbacks and
     * EventBus events; each of these assumes initView has already run.
     */
    ResumeDetailsContract.Presenter mPresenter;
    ResumePreviewWorkAdapter     myResumeWorkAdapter;
    /**
     * The four lists are created once and never reassigned. Each adapter is built over one of them
     * in initView, and getDetSuccess refills them in place.
     */
    private List<ResumePreviewBean.RsBean.WorkListBean> dataWork = new ArrayList<>();
    ResumePreviewEduAdapter     myResumeEduAdapter;
    private List<ResumePreviewBean.RsBean.EduListBean> dataEdu = new ArrayList<>();
    ResumePreviewTrainAdapter   myResumeTrainAdapter;
    private List<ResumePreviewBean.RsBean.TrainListBean> dataTrain = new ArrayList<>();
    ResumePreviewProjectAdapter myResumeProjectAdapter;
    private List<ResumePreviewBean.RsBean.ProjectListBean> dataProject = new ArrayList<>();
    /**
     * initView overwrites this with the "resumeId" extra, which is null when the extra is absent.
     */
    private String                  resumeId    = "0";
    private String                  userId      = "0";              // 当前用户的id
    private String                  h5SiteUrl   = "";               // 网站URL
    /**
     * Null until getDetSuccess receives a non-null result. The click paths that lead to
     * getContactCount and getContactWay check it is non-null first, and later steps rely on that.
     */
    private ResumePreviewBean.RsBean resumeBean;
    /**
     * Created in initView and given its listener in initListerner, which would fail if this were
     * still null.
     */
    private UseCouponPresenter useCouponPresenter;


    /**
     * Starts this screen. The extra key "resumeId" must match the one initView reads.
     */
    public static void newInstance(Context context, String resumeId) {
        Intent intent = new Intent(context, ResumeDetailsActivity.class);
        intent.putExtra("resumeId", resumeId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_resume_details;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; between the two, onEventMainThread can reload
        // the details.
        EventBus.getDefault().register(this);    // 注册EventBus
        resumeId = getIntent().getStringExtra("resumeId");      // 获取传过来的简历ID
        // Captured once here and sent with every presenter call. share reads the user id afresh
        // instead of using this field.
        userId = UserInfoManager.getInstance(this).getUserId();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        // setNestedScrollingEnabled(false) hands all scrolling to the enclosing
        // ObservableScrollView, whose offset drives the title bar swap in initListerner.
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size. The same
        // three settings repeat for each list below.
        mRvWorks.setHasFixedSize(true);
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(layoutManager1);
        /*工作经历*/
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(layoutManager2);
        /*教育经历*/
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(layoutManager3);
        /*培训经历*/
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(layoutManager4);
        /*项目经历*/
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        /*工作经历*/
        myResumeWorkAdapter = new ResumePreviewWorkAdapter(dataWork);
        mRvWorks.setAdapter(myResumeWorkAdapter);
        /*教育经历*/
        myResumeEduAdapter = new ResumePreviewEduAdapter(dataEdu);
        mRvEdu.setAdapter(myResumeEduAdapter);
        /*培训经历*/
        myResumeTrainAdapter = new ResumePreviewTrainAdapter(dataTrain);
        mRvTrain.setAdapter(myResumeTrainAdapter);
        /*项目经历*/
        myResumeProjectAdapter = new ResumePreviewProjectAdapter(dataProject);
        mRvProject.setAdapter(myResumeProjectAdapter);

        // Order matters. The presenter must exist before getDet, and the loading view is shown
        // first so that getDetSuccess or getDetFail has something to dismiss.
        mPresenter = new ResumeDetailsPresenter(this);
        // Wraps llParent, the content root, so the loading, empty and retry states cover the whole
        // résumé.
        mLoadHelpView = new LoadHelpView(llParent);
        mLoadHelpView.showLoading("");
        mPresenter.getDet(resumeId, userId);

        // Created after the first request is sent; the request does not depend on it. Its first
        // use comes only from user taps, and its listener is attached in initListerner.
        useCouponPresenter = new UseCouponPresenter(this);
    }

    @Override
    protected void initData() {
        // Reads the cached basic-info JSON. If it, or any step of rs then bdConfig, is missing,
        // h5SiteUrl keeps its "" default and share builds its link with no site prefix.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        observableScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Once the page has scrolled at least 50 dp (converted through DimenUtil.dip2px),
                // the title text gives way to the small avatar and name. Scrolling back above that
                // point restores the title. Both branches set both views, so their visibility
                // always matches the current offset.
                if (y >= DimenUtil.dip2px(50)) {
                    llTopInfo.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                } else {
                    llTopInfo.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // Two pairs of callbacks. isUseCouponse answers whether a coupon applies, and UseCouponse
        // actually spends one.
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean isUseCouponsBean) {
                // When getIsUse is 0 the details are simply reloaded and the new response decides
                // what contact data shows; any other value opens the coupon dialog.
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                    // 是否可以用券查看
                    if (isUseCouponsBean.getRs().getIsUse() == 0) {
                        //  查看
                        mPresenter.getDet(resumeId, userId);
                    } else {
                        // isAC is true when the response carries a user coupon id of 0. The dialog
                        // receives its negation, that is, whether a nonzero coupon id came back,
                        // plus the coupon type.
                        boolean isAC = isUseCouponsBean.getRs().getUserCouponId() == 0;
                        NonVipLookResumeDialog dialog = new NonVipLookResumeDialog(ResumeDetailsActivity.this, !isAC, isUseCouponsBean.getRs().getCouponType());
                        dialog.setLookResumeListener(new NonVipLookResumeDialog.LookResumeListener() {
                            @Override
                            public void onLookListener(int type, int userCouponId) {
                                // Type 0 spends a coupon and type 1 opens the membership page; any
                                // other type does nothing here.
                                if (type == 0) {
                                    int userCouponId1;
                                     // A coupon id chosen in the dialog takes precedence. A 0 from
                                     // the dialog falls back to the id in the response. Example:
                                     // the dialog passes 0 and the response holds 57, so 57 is
                                     // spent; the dialog passes 12, so 12 is spent.
                                     if (userCouponId == 0) {
                                             userCouponId1 = isUseCouponsBean.getRs().getUserCouponId();
                                     }else {
                                         userCouponId1 = userCouponId;
                                     }

                                    // Passes the résumé owner's id from resumeBean, and the same 2
                                    // that was given to isUseCouponse for this check.
                                    useCouponPresenter.UseCouponse(userId, resumeId, 2, userCouponId1, resumeBean.getUserId());
                                }else if (type == 1){
                                   CommonUtil.openMember(context);
                                }
                            }
                        });
                        dialog.show();
                    }

                }
            }

            @Override
            public void useCouponsFail(String fail) {
                ToastUtils.showBottomToast(fail);
            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                // The server message is shown as-is. The details are then reloaded so that
                // isViewContact and the contact fields come from the fresh response rather than
                // being set locally.
                ToastUtils.showBottomToast(commonBean.getMsg());
                mPresenter.getDet(resumeId, userId);
            }
        });
    }

    @Override
    public void getDetSuccess(ResumePreviewBean resumePreviewBean) {
        // Dismissed first so the page shows even when the response is null. In that case no field
        // is touched and the views keep whatever they showed before.
        mLoadHelpView.dismiss();
        if (resumePreviewBean != null && resumePreviewBean.getRs() != null) {
            // Kept for the click handlers, sharing and coupon calls, which all read this latest
            // copy.
            resumeBean = resumePreviewBean.getRs();

            // The same image URL feeds both the large avatar and the small title-bar avatar, each
            // drawn through RoundedBitmapDisplayer(90).
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getRealImg())) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                        resumePreviewBean.getRs().getRealImg(), mIvAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                        resumePreviewBean.getRs().getRealImg(), ivTopAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getRealName())) {
                mTvName.setText(resumePreviewBean.getRs().getRealName());
                tvTopName.setText(resumePreviewBean.getRs().getRealName());
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getSex())) {
                mTvSex.setText(resumePreviewBean.getRs().getSex());
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getBirthday())) {
                // The birthday must follow yyyy-MM-dd for the age to be derived. The same raw
                // string is also shown in mTvBirthday further down.
                int age = DateUtil.getAgeByBirthday(DateUtil.getStrToDate(resumePreviewBean.getRs().getBirthday(), "yyyy-MM-dd"));
                mTvAge.setText(String.format("%s岁", age));
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getJobStatus())) {
                mTvStatus.setText(resumePreviewBean.getRs().getJobStatus());
                mTvStatus.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getWantLocation())) {
                mTvCity.setText(resumePreviewBean.getRs().getWantLocation());
                mTvCity.setVisibility(View.VISIBLE);
            } else {
                mTvCity.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getWantPosition())) {
                mTvPosition.setText(resumePreviewBean.getRs().getWantPosition());
                mTvPosition.setVisibility(View.VISIBLE);
            } else {
                mTvPosition.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getSalaryRange())) {
                mTvPay.setText(resumePreviewBean.getRs().getSalaryRange());
                mTvPay.setVisibility(View.VISIBLE);
            } else {
                mTvPay.setVisibility(View.GONE);
            }
            // Must run after the city, position and pay blocks, since it reads the visibility they
            // just set. The heading shows if at least one of the three is visible: city only gives
            // a shown heading, none gives a hidden one.
            if (mTvCity.getVisibility() == View.VISIBLE || mTvPosition.getVisibility() == View.VISIBLE ||
                    mTvPay.getVisibility() == View.VISIBLE) {
                mTvHopeJob.setVisibility(View.VISIBLE);
            } else {
                mTvHopeJob.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getEvaluation())) {
                tvSelfIntroduction.setText(resumePreviewBean.getRs().getEvaluation());
                llIntroduction.setVisibility(View.VISIBLE);
            } else {
                llIntroduction.setVisibility(View.GONE);
            }
            // An empty or null keyword list hides the whole design-scope block. A non-empty one
            // fills mFlowLayout without changing llDesignScope's visibility.
            List<String> strings = resumePreviewBean.getRs().getKeywords();
            if (strings != null && strings.size() != 0) {
                showKeyWords(mFlowLayout, strings);
            } else {
                llDesignScope.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getExpertise())) {
                tvGoodDesign.setText(resumePreviewBean.getRs().getExpertise());
                llGoodDesign.setVisibility(View.VISIBLE);
            } else {
                llGoodDesign.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getEducation())) {
                mTvEdu.setText(resumePreviewBean.getRs().getEducation());
                llHighestEdu.setVisibility(View.VISIBLE);
            } else {
                llHighestEdu.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getWorkAge())) {
                mTvWorkAge.setText(resumePreviewBean.getRs().getWorkAge());
                llWorkAge.setVisibility(View.VISIBLE);
            } else {
                llWorkAge.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getBirthday())) {
                mTvBirthday.setText(resumePreviewBean.getRs().getBirthday());
                llBirthday.setVisibility(View.VISIBLE);
            } else {
                llBirthday.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumePreviewBean.getRs().getMarry())) {
                mTvMarriage.setText(resumePreviewBean.getRs().getMarry());
                llMarriage.setVisibility(View.VISIBLE);
            } else {
                llMarriage.setVisibility(View.GONE);
            }
            // When isViewContact is false, both fields get the placeholder 查看联系方式, which is not
            // all digits, so a tap on the number goes to the unlock flow instead of dialling. When
            // it is true but a value is empty, that field keeps its earlier text.
            if (resumePreviewBean.getRs().isViewContact()) {
                if (!TextUtils.isEmpty(resumePreviewBean.getRs().getMobile())) {
                    String mobileStr = resumePreviewBean.getRs().getMobile();
                    mTvMobile.setText(mobileStr);
                }
            } else {
                mTvMobile.setText("查看联系方式");
            }
            if (resumePreviewBean.getRs().isViewContact()) {
                if (!TextUtils.isEmpty(resumePreviewBean.getRs().getEmail())) {
                    mTvEmail.setText(resumePreviewBean.getRs().getEmail());
                }
            } else {
                mTvEmail.setText("查看联系方式");
            }
            // 是否设为收藏
            if (resumePreviewBean.getRs().isCare()) {
                imvCollect.setImageResource(R.mipmap.ic_collection_pp);
            } else {
                imvCollect.setImageResource(R.mipmap.ic_collection_nn);
            }
            // As with the other lists, a null or empty section only hides its block. The non-empty
            // branch leaves visibility unchanged, so a block hidden by an earlier load stays
            // hidden after a reload.
            if (resumePreviewBean.getRs().getWorkList() != null && resumePreviewBean.getRs().getWorkList().size() != 0) {
                // Clear then addAll keeps the same list objects that were passed to the adapter
                // constructors, and notifyDataSetChanged redraws the rows.
                dataWork.clear();
                dataWork.addAll(resumePreviewBean.getRs().getWorkList());
                myResumeWorkAdapter.notifyDataSetChanged();
            } else {
                llWork.setVisibility(View.GONE);
            }
            if (resumePreviewBean.getRs().getEduList() != null && resumePreviewBean.getRs().getEduList().size() != 0) {
                dataEdu.clear();
                dataEdu.addAll(resumePreviewBean.getRs().getEduList());
                myResumeEduAdapter.notifyDataSetChanged();
            } else {
                llEdu.setVisibility(View.GONE);
            }
            if (resumePreviewBean.getRs().getTrainList() != null && resumePreviewBean.getRs().getTrainList().size() != 0) {
                dataTrain.clear();
                dataTrain.addAll(resumePreviewBean.getRs().getTrainList());
                myResumeTrainAdapter.notifyDataSetChanged();
            } else {
                llTrain.setVisibility(View.GONE);
            }
            if (resumePreviewBean.getRs().getProjectList() != null && resumePreviewBean.getRs().getProjectList().size() != 0) {
                dataProject.clear();
                dataProject.addAll(resumePreviewBean.getRs().getProjectList());
                myResumeProjectAdapter.notifyDataSetChanged();
            } else {
                llProject.setVisibility(View.GONE);
            }
        }
    }

    /***
     * 关键字 flowLayout 布局
     */
    private void showKeyWords(FluidLayout flowLayout, List<String> keyWords) {
        // Clears earlier chips first so that a reload does not duplicate them.
        flowLayout.removeAllViews();
        for (int i = 0; i < keyWords.size(); i++) {
            TextView tv = new TextView(this);
            // Stops at the first null or empty keyword, so the keywords after it are not shown:
            // ["A", "", "B"] yields only the chip A.
            if (keyWords.get(i) == null || keyWords.get(i).equals("")) {
                break;
            }
            tv.setText(keyWords.get(i));
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv.setTextColor(Color.parseColor("#999999"));
            // Padding and margins are raw pixel values, not dp, so chip spacing varies with screen
            // density. Text size 14 is in sp, setTextSize's default unit.
            tv.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 8, 8, 8);
            flowLayout.addView(tv, layoutParams);
        }
    }

    @Override
    public void getDetFail() {
        mLoadHelpView.dismiss();
        // The empty view doubles as a retry button. A tap restores the loading state and repeats
        // the same getDet request.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(resumeId, userId);
            }
        });
    }

    @Override
    public void getCountSuccess(ContactCount_Bean contactCountBean) {
        // Reached after getContactCount; the dialog depends on whether the used count has reached
        // the total. With total 10 and used 10, the quota-exhausted dialog appears. With total 10
        // and used 3, a confirmation shows both numbers and, on confirm, calls getContact.
        int totalTimes = contactCountBean.getRs().getTotal();
        int usedTimes = contactCountBean.getRs().getCount();
        if (usedTimes >= totalTimes) {
            // With the quota used up, foreign résumés lead only to the customer-service call
            // dialog. Others offer spending a card through the same coupon check that
            // getContactWay uses.
            if (resumeBean != null && resumeBean.isForeign()){
                BaseDialog.showDialg(context, "获取联系方式", "您可查看" + totalTimes + "份联系方式，已全部用完，继续获取联系方式请联系在线客服", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(context, "", "400-000-0000");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }else {
                BaseDialog.showDialg(context, "获取联系方式", "您可查看" + totalTimes + "份联系方式，已全部用完，继续获取需要使用1张人脉卡", "使用人脉卡", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // 查询能否用券查看
                        useCouponPresenter.isUseCouponse(userId, resumeId, resumeBean.getUserId(), 2);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

        } else {
            BaseDialog.showDialg(context, "获取联系方式", "您可查看" + totalTimes + "份联系方式，已查看" + usedTimes + "份，确定查看该简历的联系方式吗？", "查看", "取消", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    // The result arrives in getContactSuccess, which writes the number and email
                    // straight into the views without reloading.
                    mPresenter.getContact(userId, resumeId);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void getCountFail() {
        ToastUtils.showBottomToast("获取失败，请重试");
    }

    @Override
    public void careSuccess(CommonBean commonBean) {
        ToastUtils.showBottomToast(commonBean.getMsg());
        // The icon is chosen by searching the reply message for 成功 or 已收藏, so different server
        // wording changes which icon shows. These resources are the _p and _n pair, not the _pp
        // and _nn pair that getDetSuccess uses.
        if (commonBean.getMsg().contains("成功") || commonBean.getMsg().contains("已收藏")) {
            imvCollect.setImageResource(R.mipmap.ic_collection_p);
        } else {
            imvCollect.setImageResource(R.mipmap.ic_collection_n);
        }
    }

    @Override
    public void careFail() {
        ToastUtils.showBottomToast("收藏/取消收藏失败，请重试");
    }

    @Override
    public void getContactSuccess(ContactResult_Bean contactResultBean) {
        String mobileStr = contactResultBean.getRs().getMobile();
        String emailStr = contactResultBean.getRs().getEmail();
        mTvMobile.setText(mobileStr);
        mTvEmail.setText(emailStr);
        // If the returned number is all digits, the next tap on it or on the call icon dials
        // instead of unlocking. The email field is disabled so a tap on it cannot start the flow
        // again.
        mTvEmail.setEnabled(false);
    }

    @Override
    public void getContactFail() {
        ToastUtils.showBottomToast("获取联系方式失败，请重试");
    }

    @OnClick({R.id.imv_call, R.id.imv_collect, R.id.imv_share, R.id.tv_email, R.id.tv_mobile})
    public void onViewClicked(View view) {
        // Each case that needs an account sends logged-out users to SmsLoginActivity and returns
        // before any presenter call.
        switch (view.getId()) {
            case R.id.imv_call:
            case R.id.tv_mobile:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                // Child accounts stop here, on both the call and email paths, before resumeBean is
                // read.
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限获取联系方式");
                    return;
                }
                // Before the details load there is nothing to call or unlock, so the tap is
                // ignored.
                if (resumeBean == null) {
                    break;
                }
                // The text decides the path. Digits, and also an empty string, which the pattern
                // accepts, hand the number and the résumé's tel setting to CommonUtil.isCanToCall.
                // The placeholder means the number is still hidden, so isPermission chooses
                // between the quota check and getContactWay.
                if (isNumeric(mTvMobile.getText().toString())) {

                    CommonUtil.isCanToCall(this, resumeBean.getTelSetting(), mTvMobile.getText().toString());
                } else {
                    if (resumeBean.isPermission()){
                        mPresenter.getContactCount(userId);
                    }else {
                        getContactWay();
                    }

                }
                break;
            case R.id.imv_collect:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                // The same call goes out on every tap. careSuccess chooses the icon from the reply
                // message rather than from a local flag.
                mPresenter.careResume(userId, resumeId, "");
                break;
            case R.id.imv_share:
                // Runs whether or not the user is logged in or the details have loaded; share
                // falls back to defaults when resumeBean is null.
                share("QZone", "WechatMoments");
                break;
            case R.id.tv_email:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限获取联系方式");
                    return;
                }
                // Unlike the phone path there is no dialling branch. An email tap only starts
                // unlocking, and does nothing before the details load or once isViewContact is
                // true.
                if (resumeBean != null && !resumeBean.isViewContact()){
                    // 先判断开启查看权限的还是使用人脉卡查看
                    if (resumeBean.isPermission()){
                        mPresenter.getContactCount(userId);
                    }else {
                        getContactWay();
                    }
                }

                break;

        }
    }

    /**
     * 获取查看联系方式
     */
    private void getContactWay() {
        // Callers reach this only with resumeBean non-null. Foreign résumés get the
        // customer-service dialog whatever the VIP status.
        if (resumeBean.isForeign()){
            BaseDialog.showDialg(context, "联系海外设计师 ", "当前没有联系海外设计师的权益，请联系客服" ,"联系客服", "取消", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    CallDialog.showDialg(context, "", "400-000-0000");
                }

                @Override
                public void cancel() {

                }
            });
        }else {
            // Non-VIP users choose in NonVipGetContactDialog; VIP users skip it and go straight to
            // the coupon check.
            if (!CommonUtil.isVip()) {
                // 去查看联系方式弹框
                final NonVipGetContactDialog dialog = new NonVipGetContactDialog(this);
                dialog.setContactListener(new NonVipGetContactDialog.GetContactListener() {
                    @Override
                    public void onGetContactListener(NonVipGetContactDialog getContactDialog, int type) {
                        // Type 1 starts the coupon check and type 2 opens the membership page. Any
                        // other type closes the dialog, and only that case dismisses it here.
                        if (type == 1) {
                            // 查询能否用券查看
                            useCouponPresenter.isUseCouponse(userId, resumeId, resumeBean.getUserId(), 2);
                        } else if (type == 2) {
                            CommonUtil.openMember(context);
                        } else {
                            getContactDialog.dismiss();
                        }

                    }
                });
                dialog.show();
            } else {

                // 查询能否用券查看
                useCouponPresenter.isUseCouponse(userId, resumeId, resumeBean.getUserId(), 2);
            }
        }
    }


    /***
     * 分享
     */
    private void share(String platform, String platform2) {
        // The callback only toasts the outcome; nothing else on this screen changes after sharing.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String plat) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // Default share image, replaced by the résumé photo when one exists.
        String imgUrl = "http://images.example/static/images/icon_share.jpg";
        if (resumeBean != null && !TextUtils.isEmpty(resumeBean.getRealImg())) {
            imgUrl = resumeBean.getRealImg();
        }
        String content = "";
        // Builds the description from whichever parts are present. Work age 5年 and expertise UI
        // give "经验：5年工作经验 最擅长设计：UI"; with neither, it stays empty.
        if (resumeBean != null && !TextUtils.isEmpty(resumeBean.getWorkAge())) {
            content = content + "经验：" + resumeBean.getWorkAge() + "工作经验 ";
        }
        if (resumeBean != null && !TextUtils.isEmpty(resumeBean.getExpertise())) {
            content = content + "最擅长设计：" + resumeBean.getExpertise();
        }
        // Joins h5SiteUrl with resumeId as urid and, as share_puid, the current user id read
        // afresh here rather than taken from the userId field.
        String shareURL = h5SiteUrl + "/Job/Detail?urid=" + resumeId + "&share_puid=" +
                UserInfoManager.getInstance(context).getUserId();
        shareManager.showShareOutSidePlatform(context,
                platform,
                platform2,
                false,
                shareURL,
                "优秀设计师简历强烈推荐！快来看看吧！",
                imgUrl,
                content);
    }


    /**
     * EventBus delivers this on the main thread because of the method name. Only
     * openMemberSuccess triggers a reload of the details.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject.what == TagConfig.EventWhat.openMemberSuccess) {
            mPresenter.getDet(resumeId, userId);
        }
    }

    /**
     * Matches the whole string against [0-9]*. "123" gives true; "12-3" and the placeholder text
     * give false. "" gives true because the pattern allows zero digits.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so that no event reaches onEventMainThread once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
