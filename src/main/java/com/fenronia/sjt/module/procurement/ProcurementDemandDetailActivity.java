/*
 * Shows one procurement demand and lets the user phone the buyer, sign up or share it. initView
 * reads the demand id from the intent, wires two image grids to adapters, shows a loading state
 * and calls getProcureDetail. That request's callbacks parse the JSON and either pass the result
 * to getProcureDetailSuccess, which fills the views and stores detailBean, or fall back to
 * showEmptyData with a retry. onViewClicked reads detailBean and procureId, share reads logoStr
 * and procureTitle set during that fill, and a sign-up event or the countdown's end repeats the
 * load.
 */
package com.fenronia.sjt.module.procurement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.DemandDetail_gv_Adapter2;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.ProcureDemandDetailBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.SystemUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.fenronia.sjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * ProcurementDemandDetailActivity
 * 采购需求详情
 */
public class ProcurementDemandDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the demand id; newInstance writes it and initView reads it back as a
     * String.
     */
    public static final String PROCURE_ID = "procureId";

    /**
     * ButterKnife fills these package-private fields through the companion binder; they are null
     * before binding and after unbind.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.rl_status)
    RelativeLayout rlStatus;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @Bind(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.imv_call_buyer)
    ImageView imvCallBuyer;
    @Bind(R.id.tv_demand_title)
    TextView tvDemandTitle;

    @Bind(R.id.rl_comp_info)
    RelativeLayout rlCompInfo;
    @Bind(R.id.tv_company_is_vip)
    TextView tvCompanyIsVip;
    @Bind(R.id.imv_is_verified)
    ImageView imvIsVerified;
    @Bind(R.id.tv_publisher_id)
    TextView tvPublisherId;
    @Bind(R.id.tv_total_consume_money)
    TextView tvTotalConsumeMoney;
    @Bind(R.id.tv_design_type)
    TextView tvDesignType;
    @Bind(R.id.tv_buy_count)
    TextView tvBuyCount;
    @Bind(R.id.tv_buy_budget_money)
    TextView tvBuyBudgetMoney;
    @Bind(R.id.tv_sign_up_end_date)
    TextView tvSignUpEndDate;
    @Bind(R.id.tv_order_receive_date)
    TextView tvOrderReceiveDate;
    @Bind(R.id.imv_close_or_end)
    ImageView imvCloseOrEnd;
    @Bind(R.id.tv_demand_desc)
    TextView tvDemandDesc;
    @Bind(R.id.tv_aim_market)
    TextView tvAimMarket;
    @Bind(R.id.ll_aim_market)
    LinearLayout llAimMarket;
    @Bind(R.id.tv_procure_use)
    TextView tvProcureUse;
    @Bind(R.id.ll_procure_use)
    LinearLayout llProcureUse;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.ll_material)
    LinearLayout llMaterial;
    @Bind(R.id.tv_trend_area)
    TextView tvTrendArea;
    @Bind(R.id.ll_trend_area)
    LinearLayout llTrendArea;
    @Bind(R.id.tv_cost_grade)
    TextView tvCostGrade;
    @Bind(R.id.ll_cost_grade)
    LinearLayout llCostGrade;
    @Bind(R.id.tv_craft)
    TextView tvCraft;
    @Bind(R.id.ll_craft)
    LinearLayout llCraft;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.ll_pack)
    LinearLayout llPack;
    @Bind(R.id.tv_other_requirement)
    TextView tvOtherRequirement;
    @Bind(R.id.ll_other_requirement)
    LinearLayout llOtherRequirement;
    @Bind(R.id.gv_demand)
    NoScrollGridView gvDemand;
    @Bind(R.id.ll_publish_photo)
    LinearLayout llPublishPhoto;

    @Bind(R.id.ll_sign_up_num)
    LinearLayout llSignUpNum;
    @Bind(R.id.tv_apply_number)
    TextView tvApplyNumber;
    @Bind(R.id.ll_my_sign_up_info)
    LinearLayout llMySignUpInfo;
    @Bind(R.id.tv_provider_name)
    TextView tvProviderName;
    @Bind(R.id.tv_provider_phone)
    TextView tvProviderPhone;
    @Bind(R.id.tv_sign_up_msg)
    TextView tvSignUpMsg;
    @Bind(R.id.gv_sign_up)
    NoScrollGridView gvSignUp;

    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;
    @Bind(R.id.layout_bottom_sign_up)
    LinearLayout llBottomSignUp;
    @Bind(R.id.btn_signUp)
    TextView btnSignUp;

    @Bind(R.id.layout_time_counter)
    LinearLayout llTimeCounter;
    /**
     * Countdown widget started with the remaining sign-up time in milliseconds.
     */
    @Bind(R.id.tv_timer_counter)
    CountdownView tvTimerCounter;
    @Bind(R.id.layout_bottom_contact)
    LinearLayout llBottomContact;
    @Bind(R.id.tv_contact_buyer)
    TextView tvContactBuyer;

    /**
     * Full-size image URLs of the demand, in server order; the grid shows thumbnails, while a tap
     * passes this list and the tapped position to the picture viewer.
     */
    private List<String> publishImg = new ArrayList<>();
    /**
     * Same role for the current user's own sign-up images.
     */
    private List<String> signUpImg = new ArrayList<>();
    private DemandDetail_gv_Adapter2 publishImgGvAdapter;
    private DemandDetail_gv_Adapter2 signUpImgGvAdapter;

    /**
     * Placeholder until initView overwrites it with the intent extra, which is null when the extra
     * is absent.
     */
    private String procureId = "0";

    /**
     * Set when a sign-up success event arrives and never cleared, so that event's reload and every
     * later successful load run the notification check.
     */
    private boolean isFromSignUp = false;

    /**
     * Starts the screen for a demand id; callers need only a Context, since the id travels as the
     * PROCURE_ID extra.
     */
    public static void newInstance(Context ctx, String procureId) {
        Intent intent = new Intent(ctx, ProcurementDemandDetailActivity.class);
        intent.putExtra(PROCURE_ID, procureId);
        ctx.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_procurement_demand_detail;
    }

    /**
     * Setup order: register for events, read the id, attach adapters to the grids, build the
     * loading helper, then fetch, so the helper exists before any network callback dismisses it.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTiitleText.setText("需求详情");

        procureId = getIntent().getStringExtra(PROCURE_ID);

        publishImgGvAdapter = new DemandDetail_gv_Adapter2(context, publishImg);
        gvDemand.setAdapter(publishImgGvAdapter);

        signUpImgGvAdapter = new DemandDetail_gv_Adapter2(context, signUpImg);
        gvSignUp.setAdapter(signUpImgGvAdapter);

        // The inherited helper is built around scrollView; the network callbacks and showEmptyData
        // drive its loading, dismissed and empty states.
        mLoadHelpView = new LoadHelpView(scrollView);

        mLoadHelpView.showLoading("");

        getProcureDetail(procureId);
    }

    /**
     * Status bar styling only: on KitKat and above the status bar is made translucent, tinted and
     * set to light mode; below that translucency is turned off.
     */
    @Override
    protected void initData() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }

        // For one device brand on Marshmallow and above, the window then draws its own status bar
        // background in white and asks for dark status icons via SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        if (TextUtils.equals(SystemUtil.getDeviceBrand(), "Meizu")
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * EventBus delivers to onEventMainThread on the UI thread, so views can be touched here; only
     * the sign-up success event is handled, reloading the same demand so the screen reflects the
     * new application.
     */
    public void onEventMainThread(EventObject event) {
        // SIGN_UP_PROCURE_DEMAND_SUCCESS: sign-up for this demand succeeded
        if (event.what == TagConfig.EventWhat.SIGN_UP_PROCURE_DEMAND_SUCCESS) {
            isFromSignUp = true;
            if (mLoadHelpView != null) {
                mLoadHelpView.showLoading("");
            }
            getProcureDetail(procureId);
        }
    }

    /**
     * Both grids open PictureReference_Activity at the tapped position with the full-size URL
     * list, not the thumbnails the grids display.
     */
    @Override
    protected void initListerner() {
        gvDemand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putStringArrayListExtra takes an ArrayList, so the List field is copied into one
                // first.
                ArrayList<String> data = new ArrayList<>();
                data.addAll(publishImg);
                ProcurementDemandDetailActivity.this.context.startActivity(new Intent(
                        ProcurementDemandDetailActivity.this.context, PictureReference_Activity.class)
                        .putExtra("position", position).putStringArrayListExtra("pictureReference", data));
            }
        });

        gvSignUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> data = new ArrayList<>();
                data.addAll(signUpImg);
                ProcurementDemandDetailActivity.this.context.startActivity(new Intent(
                        ProcurementDemandDetailActivity.this.context, PictureReference_Activity.class)
                        .putExtra("position", position).putStringArrayListExtra("pictureReference", data));
            }
        });
    }

    /**
     * One handler for four views wired by the binder: call and contact share the same logic,
     * sign-up gates on login, account type and ownership, and share opens the share sheet.
     */
    @OnClick({R.id.imv_call_buyer, R.id.layout_bottom_sign_up, R.id.layout_bottom_contact, R.id.imv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_call_buyer:
                // Reads detailBean, which getProcureDetailSuccess sets; an empty buyer phone shows
                // a toast instead of passing the number to CallDialog.
                if (TextUtils.isEmpty(detailBean.getBuyerPhone())) {
                    ToastUtils.showBottomToast("采购商暂未预留电话");
                } else {
                    CallDialog.showDialg(this, "", detailBean.getBuyerPhone());
                }
                break;
            case R.id.layout_bottom_contact:
                if (TextUtils.isEmpty(detailBean.getBuyerPhone())) {
                    ToastUtils.showBottomToast("采购商暂未预留电话");
                } else {
                    CallDialog.showDialg(this, "", detailBean.getBuyerPhone());
                }
                break;
            case R.id.layout_bottom_sign_up:
                // Logged-out users are sent to SmsLoginActivity, and the sign-up screen is not
                // opened on this tap.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    // Checks run in order, child account then own demand; each returns early with
                    // a toast, so ConfirmSignUpDemandActivity opens only when both pass. The
                    // ownership check is skipped while detailBean is still null.
                    if (CommonUtil.isChildAccount()) {
                        ToastUtils.showBottomToast("您暂无权限报名");
                        return;
                    }
                    if (null != detailBean && detailBean.isOwn()) {
                        ToastUtils.showBottomToast("自己发布的需求，不支持报名");
                        return;
                    }
                    ConfirmSignUpDemandActivity.newInstance(this, procureId);
                }
                break;
            case R.id.imv_share:
                // share forwards its means argument to showShare; null is passed here.
                share(null);
                break;
        }
    }

    /**
     * Share inputs filled by getProcureDetailSuccess: procureTitle gets the title, and logoStr the
     * first demand thumbnail when images exist. Both stay empty strings if sharing happens before
     * a load succeeds.
     */
    String logoStr = "";
    String procureTitle = "";

    /**
     * Builds a link to the demand's web page and shows the share UI with title, image and a fixed
     * message; success and failure are reported by toast.
     */
    private void share(String means) {
        // The site base address comes from cached basic-info JSON; a null at basicInfo, rs or
        // bdConfig falls back to a built-in default address.
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        String h5Utl;
        if (null != basicInfo && null != basicInfo.getRs() && null != basicInfo.getRs().getBdConfig()) {
            h5Utl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5Utl = "http://m.sample-site.example/";
        }

        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // Joins base and path with exactly one slash: base "a/" gives
        // "a/ProcureDemand/Detail?id=…", and base "a" gives the same. The query carries procureId
        // and the sharer's user id as share_puid.
        String target = "";
        if (h5Utl.endsWith("/")) {
            target = h5Utl + "ProcureDemand/Detail?id=" + procureId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        } else {
            target = h5Utl + "/ProcureDemand/Detail?id=" + procureId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        }

        // Without a demand thumbnail a fixed share icon is used, and it is written back into
        // logoStr, so later shares reuse it until a load with images replaces it.
        if (TextUtils.isEmpty(logoStr)) {
            logoStr = "http://img.sample-site.example/static/images/icon_share.jpg";
        }

        shareManager.showShare(context, means, false, target, procureTitle, logoStr, "我在示例平台发现了一个采购需求，赶快来看看吧。");
    }

    /**
     * Fetches the demand for the current user id. Each callback dismisses the loading helper
     * first; only a parsed bean with flag 1 and a non-null rs reaches getProcureDetailSuccess, and
     * anything else ends in showEmptyData.
     */
    private void getProcureDetail(String procureId) {
        UserRequest.GetProcureDemandInfo(context, procureId, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                mLoadHelpView.dismiss();
                ProcureDemandDetailBean bean = new Gson().fromJson(response, ProcureDemandDetailBean.class);
                if (null != bean && bean.getFlag() == 1 && bean.getRs() != null) {
                    getProcureDetailSuccess(bean.getRs());
                } else {
                    showEmptyData();
                }
            }

            @Override
            public void dataError(String response) {
                mLoadHelpView.dismiss();
                showEmptyData();
            }

            // This path still succeeds when the body itself has flag 1 and rs; otherwise the
            // server's msg is toasted before the empty state.
            @Override
            public void dataSucceedFlag0(String response) {
                mLoadHelpView.dismiss();
                ProcureDemandDetailBean bean = new Gson().fromJson(response,
                        ProcureDemandDetailBean.class);
                if (null != bean) {
                    if (bean.getFlag() == 1 && bean.getRs() != null) {
                        getProcureDetailSuccess(bean.getRs());
                    } else {
                        ToastUtils.showBottomToast(bean.getMsg());
                        showEmptyData();
                    }
                } else {
                    showEmptyData();
                }
            }
        });
    }

    /**
     * Latest loaded demand; onViewClicked reads the buyer phone and ownership from it.
     */
    private ProcureDemandDetailBean.RsBean detailBean;

    /**
     * Fills the screen from one response and may run several times, after sign-up and after the
     * countdown ends, so the rows it manages are set to visible or gone on each pass rather than
     * left to layout defaults.
     */
    private void getProcureDetailSuccess(ProcureDemandDetailBean.RsBean bean) {
        // After a sign-up, OpenNotifySetDialog is shown whenever CommonUtil reports notifications
        // disabled.
        if (isFromSignUp) {
            mLoadHelpView.dismiss();
            if (!CommonUtil.isNotificationEnabled(this)) {
                new OpenNotifySetDialog(this).show();
            }
        }

        detailBean = bean;

        // Kept for share, which uses it as the share title.
        procureTitle = bean.getTitle();

        tvDemandTitle.setText(bean.getTitle());

        if (bean.isCertified()) {
            imvIsVerified.setBackgroundResource(R.mipmap.icon_has_license);
        } else {
            imvIsVerified.setBackgroundResource(R.mipmap.icon_no_license);
        }

        tvCompanyIsVip.setText(bean.getMemberCate());
        // The member category text is shown verbatim; only the exact non-member label turns it red
        // (#FD2524), and every other value is blue (#249FFF).
        if (TextUtils.equals("非会员", bean.getMemberCate())) {
            tvCompanyIsVip.setTextColor(Color.parseColor("#FD2524"));
        } else {
            tvCompanyIsVip.setTextColor(Color.parseColor("#249FFF"));
        }

        // For example user id 1024 shows as ID：1024, and cumulative 350 as 350元.
        tvPublisherId.setText(String.format("ID：%s", bean.getUserId()));
        tvTotalConsumeMoney.setText(String.format("%s元", bean.getCumulative()));
        tvDesignType.setText(bean.getKwName());
        // Count and unit name are concatenated with no separator, so 500 and a unit name give 500
        // immediately followed by that name.
        tvBuyCount.setText(bean.getCount() + bean.getUnitName());
        tvBuyBudgetMoney.setText(String.valueOf(bean.getBudget()));
        // End and receive times arrive in seconds and are scaled to milliseconds; the long literal
        // makes the product long, so large second values do not overflow int.
        tvSignUpEndDate.setText(DateUtil.getDateTo3String(bean.getEndTime() * 1000L));
        tvOrderReceiveDate.setText(DateUtil.getDateTo3String(bean.getReceiveTime() * 1000L));


        tvDemandDesc.setText(bean.getDescription());

        // Extended fields: each row hides when its value is empty. Without an extend model only
        // the area row is updated, and the other optional rows keep whatever visibility they had.
        if (bean.getExtendModel() != null) {

            if (TextUtils.isEmpty(bean.getExtendModel().getMarket())) {
                llAimMarket.setVisibility(View.GONE);
            } else {
                llAimMarket.setVisibility(View.VISIBLE);
                tvAimMarket.setText(bean.getExtendModel().getMarket());

            }


            if (TextUtils.isEmpty(bean.getExtendModel().getPurpose())) {
                llProcureUse.setVisibility(View.GONE);
            } else {
                llProcureUse.setVisibility(View.VISIBLE);
                tvProcureUse.setText(bean.getExtendModel().getPurpose());
            }

            if (TextUtils.isEmpty(bean.getExtendModel().getMaterial())) {
                llMaterial.setVisibility(View.GONE);
            } else {
                llMaterial.setVisibility(View.VISIBLE);
                tvMaterial.setText(bean.getExtendModel().getMaterial());
            }

            // The area row depends on the bean itself, not the extend model, and needs both a code
            // and a name; only the name is displayed.
            if (TextUtils.isEmpty(bean.getAreaCode()) || TextUtils.isEmpty(bean.getAreaName())) {
                llTrendArea.setVisibility(View.GONE);
            } else {
                llTrendArea.setVisibility(View.VISIBLE);
                tvTrendArea.setText(bean.getAreaName());
            }


            if (TextUtils.isEmpty(bean.getExtendModel().getCost())) {
                llCostGrade.setVisibility(View.GONE);
            } else {
                llCostGrade.setVisibility(View.VISIBLE);
                tvCostGrade.setText(bean.getExtendModel().getCost());
            }

            if (TextUtils.isEmpty(bean.getExtendModel().getCraft())) {
                llCraft.setVisibility(View.GONE);
            } else {
                llCraft.setVisibility(View.VISIBLE);
                tvCraft.setText(bean.getExtendModel().getCraft());
            }

            if (TextUtils.isEmpty(bean.getExtendModel().getPack())) {
                llPack.setVisibility(View.GONE);
            } else {
                llPack.setVisibility(View.VISIBLE);
                tvPack.setText(bean.getExtendModel().getPack());
            }

            if (TextUtils.isEmpty(bean.getExtendModel().getOther())) {
                llOtherRequirement.setVisibility(View.GONE);
            } else {
                llOtherRequirement.setVisibility(View.VISIBLE);
                tvOtherRequirement.setText(bean.getExtendModel().getOther());
            }

        } else {

            // Same area rule as above, repeated because this branch skips the extend-model rows.
            if (TextUtils.isEmpty(bean.getAreaCode()) || TextUtils.isEmpty(bean.getAreaName())) {
                llTrendArea.setVisibility(View.GONE);
            } else {
                llTrendArea.setVisibility(View.VISIBLE);
                tvTrendArea.setText(bean.getAreaName());
            }
        }

        //采购需求图片
        List<ProcureDemandDetailBean.RsBean.ReferImgBean> imgListBean = bean.getImgItem();
        // Reference images: full URLs go to publishImg for the viewer, thumbnails go to the
        // adapter, and the first thumbnail becomes the share image.
        if (imgListBean != null && imgListBean.size() > 0) {
            llPublishPhoto.setVisibility(View.VISIBLE);
            gvDemand.setVisibility(View.VISIBLE);
            // Cleared first so a reload does not append duplicates to the viewer list.
            publishImg.clear();
            List<String> thumbnails = new ArrayList<>();
            for (ProcureDemandDetailBean.RsBean.ReferImgBean item : imgListBean) {
                publishImg.add(item.getImgUrl());
                thumbnails.add(item.getThumbnailImgUrl());
            }
            logoStr = thumbnails.get(0);
            int len = imgListBean.size();
            // Columns by image count: 1 gives one column, 2 or 4 give two, and 3 or 5 and more
            // give three; e.g. 4 images form 2 rows of 2, and 5 form a row of 3 and a row of 2.
            if (len == 1) {
                gvDemand.setNumColumns(1);
            } else if (len == 2 || len == 4) {
                gvDemand.setNumColumns(2);
            } else {
                gvDemand.setNumColumns(3);
            }
            publishImgGvAdapter.addImages(thumbnails);
            publishImgGvAdapter.notifyDataSetChanged();

        } else {
            llPublishPhoto.setVisibility(View.GONE);
            gvDemand.setVisibility(View.GONE);
        }


        // Counts of zero or less show the no-applicants text; otherwise e.g. 3 becomes 已有3位供应商报名.
        if (bean.getApplyCount() <= 0) {
            tvApplyNumber.setText("暂时还没有供应商报名");
        } else {
            tvApplyNumber.setText(String.format("已有%s位供应商报名", bean.getApplyCount()));
        }

        // The user's own application block shows only when isApply is true; its image grid is
        // refilled only when the application has images, and otherwise neither signUpImg nor the
        // adapter is touched.
        if (bean.isApply()) {
            llMySignUpInfo.setVisibility(View.VISIBLE);
            tvProviderName.setText(bean.getSupplierName());
            tvProviderPhone.setText(bean.getSupplierPhone());
            tvSignUpMsg.setText(bean.getApplyDescription());
            List<ProcureDemandDetailBean.RsBean.ReferImgBean> applyImgs = bean.getApplyImgItem();
            if (applyImgs != null && applyImgs.size() > 0) {
                signUpImg.clear();
                List<String> thumbnails = new ArrayList<>();
                for (ProcureDemandDetailBean.RsBean.ReferImgBean item : applyImgs) {
                    signUpImg.add(item.getImgUrl());
                    thumbnails.add(item.getThumbnailImgUrl());
                }
                // Same column rule as the demand grid.
                int len = applyImgs.size();
                if (len == 1) {
                    gvSignUp.setNumColumns(1);
                } else if (len == 2 || len == 4) {
                    gvSignUp.setNumColumns(2);
                } else {
                    gvSignUp.setNumColumns(3);
                }
                signUpImgGvAdapter.addImages(thumbnails);
                signUpImgGvAdapter.notifyDataSetChanged();
            }
        } else {
            llMySignUpInfo.setVisibility(View.GONE);
        }


        // Apply status and demand status are numeric codes compared with fixed values below; a
        // status other than 0, 1, 3 or 4 matches no branch and leaves the badge and sign-up bar as
        // last set.
        final int applyStatus = bean.getApplyStatus();
        final int status = bean.getStatus();

        // Applied users see the status header with the apply status name and time. The bottom
        // frame appears only for apply status 1, which also reveals the buyer name and call icon
        // and swaps the sign-up bar for the contact bar.
        if (bean.isApply()) {
            rlStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(bean.getApplyStatusName());
            tvStatusDesc.setText(bean.getApplyTime());

            if (applyStatus == 1) {
                tvBuyerName.setText(String.format("采购联系人：%s", bean.getBuyerName()));
                tvBuyerName.setVisibility(View.VISIBLE);
                imvCallBuyer.setVisibility(View.VISIBLE);

                flBottom.setVisibility(View.VISIBLE);
                llBottomSignUp.setVisibility(View.GONE);
                llBottomContact.setVisibility(View.VISIBLE);
                tvContactBuyer.setText(String.format("联系采购商  %s", bean.getBuyerName()));
            } else {
                tvBuyerName.setVisibility(View.GONE);
                imvCallBuyer.setVisibility(View.GONE);

                flBottom.setVisibility(View.GONE);
            }

            // The badge follows the demand status even after applying: 0 or 1 hide it, 3 shows the
            // ended image and 4 the closed image.
            if (status == 0 || status == 1) {
                imvCloseOrEnd.setVisibility(View.GONE);

            } else if (status == 3) {
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_sign_up_end);


            } else if (status == 4) {
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_demand_close);
            }
        } else {
            // Not applied: the header is hidden and the sign-up bar shown; its enabled state,
            // color and label then depend on the demand status.
            rlStatus.setVisibility(View.GONE);

            flBottom.setVisibility(View.VISIBLE);
            llBottomSignUp.setVisibility(View.VISIBLE);
            llBottomContact.setVisibility(View.GONE);

            if (status == 0 || status == 1) {
                imvCloseOrEnd.setVisibility(View.GONE);
                // Enabled explicitly because an earlier pass of this method may have disabled the
                // bar.
                llBottomSignUp.setEnabled(true);
                llBottomSignUp.setBackgroundColor(getResources().getColor(R.color.theme_color));
                btnSignUp.setText("立即报名");
                //倒计时
                if (bean.getEndTime() > bean.getServiceTimeNow()) {
                    llTimeCounter.setVisibility(View.VISIBLE);
                    // Remaining time is (end − now) in seconds from the response, converted to
                    // milliseconds: end 1700 and now 1640 start a 60 000 ms countdown. At zero the
                    // demand is reloaded, and that pass takes the expired branch if the new
                    // current time has reached the end.
                    tvTimerCounter.start(bean.getEndTime() * 1000L - bean.getServiceTimeNow() * 1000L);
                    tvTimerCounter.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView countdownView) {
                            getProcureDetail(procureId);
                        }
                    });
                } else {
                    // The end time has passed while the status still reads 0 or 1: the screen
                    // shows sign-up as ended, with the grey disabled bar and the ended badge.
                    llTimeCounter.setVisibility(View.GONE);
                    imvCloseOrEnd.setVisibility(View.VISIBLE);
                    imvCloseOrEnd.setImageResource(R.mipmap.ic_sign_up_end);
                    llBottomSignUp.setEnabled(false);
                    llBottomSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                    btnSignUp.setText("已截止报名");
                }
            } else if (status == 3) {
                // Statuses 3 and 4 both disable the bar with the same grey; they differ only in
                // badge image and label.
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_sign_up_end);
                llBottomSignUp.setEnabled(false);
                llBottomSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                btnSignUp.setText("已截止报名");
                llTimeCounter.setVisibility(View.GONE);

            } else if (status == 4) {
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_demand_close);
                llBottomSignUp.setEnabled(false);
                llBottomSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                btnSignUp.setText("已关闭");
                llTimeCounter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the empty state with a retry that brings back the loader and fetches the same
     * procureId again.
     */
    private void showEmptyData() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                getProcureDetail(procureId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initView, so a finished activity no longer
        // receives sign-up events.
        EventBus.getDefault().unregister(this);
    }
}
