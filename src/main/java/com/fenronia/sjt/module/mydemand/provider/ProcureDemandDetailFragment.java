/*
 * Shows one procurement demand in detail and lets the user act on it from the bottom bar.
 * newInstance stores the demand id in the arguments, and initView reads it back, attaches the
 * image grid adapter and calls getProcureDetail. A successful parse goes to
 * getProcureDetailSuccess, which fills the bound views, shows or hides the optional rows, sets the
 * buttons by status and passes share data to the host DetailAndProviderActivity. The four buttons
 * all go through onViewClicked: refresh and close send a request and then reload the detail, while
 * modify and publish-again open the publishing screen with the loaded bean.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.DemandDetail_gv_Adapter2;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ProcureDemandDetailBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.procurement.PublishProcurementDemandActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购需求详情
 */


public class ProcureDemandDetailFragment extends BaseFragment {
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_status_desc)
    TextView tvStatusDesc;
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
    @Bind(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.tv_buyer_phone)
    TextView tvBuyerPhone;
    @Bind(R.id.ll_my_publish_other_info)
    LinearLayout llMyPublishOtherInfo;
    @Bind(R.id.tv_demand_num)
    TextView tvDemandNum;
    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;
    @Bind(R.id.tv_pass_check_time)
    TextView tvPassCheckTime;
    @Bind(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @Bind(R.id.ll_refresh_time)
    LinearLayout llRefreshTime;
    @Bind(R.id.tv_refresh_demand)
    TextView tvRefreshDemand;
    @Bind(R.id.tv_modify_demand)
    TextView tvModifyDemand;
    @Bind(R.id.tv_again_publish)
    TextView tvAgainPublish;
    @Bind(R.id.tv_close_demand)
    TextView tvCloseDemand;
    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;

    /**
     * Created in initView around publishImg; thumbnail URLs are handed to it later through
     * addImages each time a load succeeds.
     */
    private DemandDetail_gv_Adapter2 publishImgGvAdapter;
    /**
     * Full-size image URLs in grid order. The item click copies this list, so the tapped position
     * points at the same image in the viewer.
     */
    private List<String> publishImg = new ArrayList<>();
    /**
     * Demand id, overwritten in initView from the arguments; every request and every retry uses
     * it.
     */
    private String procureId = "0";
    /**
     * First thumbnail URL of the last demand loaded with images; it is sent to the host as share
     * data and stays empty if no loaded demand had images.
     */
    private String logoStr = "";
    private String procureTitle = "";
    /**
     * Last demand loaded successfully; it is null until the first success and is passed unchanged
     * to the publishing screen by modify and publish-again.
     */
    private ProcureDemandDetailBean.RsBean detailBean;
    /**
     * Host activity, set in onAttach; it receives the share data and the share toggle after each
     * successful load.
     */
    private DetailAndProviderActivity mActivity;

    /**
     * Use this factory rather than the bare constructor. initView reads procureId from
     * getArguments(), and getArguments() returns null on a fragment that was never given
     * arguments.
     */
    public static Fragment newInstance(String procureId) {
        ProcureDemandDetailFragment fragment = new ProcureDemandDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("procureId", procureId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_procure_demand_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        procureId = getArguments().getString("procureId");
        publishImgGvAdapter = new DemandDetail_gv_Adapter2(context, publishImg);
        gvDemand.setAdapter(publishImgGvAdapter);

        // The load helper wraps scrollView, so the loading and empty states cover the detail
        // content. It is built here because the bound views exist only after binding.
        mLoadHelpView = new LoadHelpView(scrollView);
        mLoadHelpView.showLoading("");
        getProcureDetail(procureId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment, so only
        // DetailAndProviderActivity can attach it.
        mActivity = (DetailAndProviderActivity) activity;
    }

    @Override
    protected void initListerne() {
        gvDemand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh ArrayList copy of the URLs goes into the Intent, together with the
                // tapped position as the starting index.
                ArrayList<String> pictureReference = new ArrayList<>();
                pictureReference.addAll(publishImg);
                context.startActivity(new Intent(context, PictureReference_Activity.class)
                        .putExtra("position", position).putStringArrayListExtra("pictureReference",
                                pictureReference));
            }
        });
    }

    /**
     * 获取需求详情
     */
    private void getProcureDetail(String procureId) {
        UserRequest.GetProcureDemandInfo(context, procureId, UserInfoManager.getInstance(context).getUserId(), false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        // scrollView is null once onDestroyView has unbound the views, so a
                        // response that arrives late returns here instead of touching a destroyed
                        // layout or load helper.
                        if (scrollView == null) {
                            return;
                        }
                        mLoadHelpView.dismiss();
                        ProcureDemandDetailBean bean = new Gson().fromJson(json, ProcureDemandDetailBean.class);
                        // The detail is shown only when the bean parses, its flag is 1 and rs is
                        // non-null. Anything else replaces the loading state with the empty state
                        // and its retry.
                        if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                            getProcureDetailSuccess(bean.getRs());
                        } else {
                            showEmptyData();
                        }
                    }

                    @Override
                    public void dataError(String json) {
                        if (scrollView == null) {
                            return;
                        }
                        mLoadHelpView.dismiss();
                        showEmptyData();
                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                        if (scrollView == null) {
                            return;
                        }
                        mLoadHelpView.dismiss();
                        ProcureDemandDetailBean bean = new Gson().fromJson(json, ProcureDemandDetailBean.class);
                        // Unlike dataSucceed, this path toasts the server's msg before showing the
                        // empty state when the flag is not 1 or rs is missing.
                        if (bean == null) {
                            showEmptyData();
                            return;
                        }
                        if (bean.getFlag() == 1 && bean.getRs() != null) {
                            getProcureDetailSuccess(bean.getRs());
                        } else {
                            ToastUtils.showBottomToast(bean.getMsg());
                            showEmptyData();
                        }
                    }
                });
    }

    /**
     * 数据成功
     */
    private void getProcureDetailSuccess(ProcureDemandDetailBean.RsBean detailBean) {
        // The bean is stored first so that onViewClicked acts on the demand now on screen.
        this.detailBean = detailBean;
        procureTitle = detailBean.getTitle();
        tvDemandTitle.setText(detailBean.getTitle());

        rlCompInfo.setVisibility(View.GONE);

        if (detailBean.isCertified()) {
            imvIsVerified.setBackgroundResource(R.mipmap.icon_has_license);
        } else {
            imvIsVerified.setBackgroundResource(R.mipmap.icon_no_license);
        }

        tvCompanyIsVip.setText(detailBean.getMemberCate());
        // The color is chosen by an exact match of the member category with 非会员. Any other value,
        // including null, gets the second color.
        if (TextUtils.equals("非会员", detailBean.getMemberCate())) {
            tvCompanyIsVip.setTextColor(Color.parseColor("#FD2524"));
        } else {
            tvCompanyIsVip.setTextColor(Color.parseColor("#249FFF"));
        }
        tvPublisherId.setText(String.format("ID：%s", detailBean.getUserId()));
        tvTotalConsumeMoney.setText(String.format("%s元", detailBean.getCumulative()));
        tvDesignType.setText(detailBean.getKwName());
        tvBuyCount.setText(detailBean.getCount() + detailBean.getUnitName());
        tvBuyBudgetMoney.setText(String.valueOf(detailBean.getBudget()));
        // The server times are treated as seconds. Multiplying by 1000L gives the milliseconds
        // DateUtil takes, in long arithmetic, so large values do not overflow an int; for example,
        // 90 becomes 90000.
        tvSignUpEndDate.setText(DateUtil.getDateTo3String(detailBean.getEndTime() * 1000L));
        tvOrderReceiveDate.setText(DateUtil.getDateTo3String(detailBean.getReceiveTime() * 1000L));
        tvDemandDesc.setText(detailBean.getDescription());

        // When extendModel is present, each optional row is shown with its text only if that text
        // is non-empty; otherwise the row is set to GONE. The trend-area row needs both areaCode
        // and areaName, and it is checked in both branches. Without extendModel, only the
        // trend-area row is set, and the other optional rows keep their current visibility.
        if (detailBean.getExtendModel() != null) {
            if (TextUtils.isEmpty(detailBean.getExtendModel().getMarket())) {
                llAimMarket.setVisibility(View.GONE);
            } else {
                llAimMarket.setVisibility(View.VISIBLE);
                tvAimMarket.setText(detailBean.getExtendModel().getMarket());
            }
            if (TextUtils.isEmpty(detailBean.getExtendModel().getPurpose())) {
                llProcureUse.setVisibility(View.GONE);
            } else {
                llProcureUse.setVisibility(View.VISIBLE);
                tvProcureUse.setText(detailBean.getExtendModel().getPurpose());
            }
            if (TextUtils.isEmpty(detailBean.getExtendModel().getMaterial())) {
                llMaterial.setVisibility(View.GONE);
            } else {
                llMaterial.setVisibility(View.VISIBLE);
                tvMaterial.setText(detailBean.getExtendModel().getMaterial());
            }
            if (TextUtils.isEmpty(detailBean.getAreaCode()) || TextUtils.isEmpty(detailBean.getAreaName())) {
                llTrendArea.setVisibility(View.GONE);
            } else {
                llTrendArea.setVisibility(View.VISIBLE);
                tvTrendArea.setText(detailBean.getAreaName());
            }
            if (TextUtils.isEmpty(detailBean.getExtendModel().getCost())) {
                llCostGrade.setVisibility(View.GONE);
            } else {
                llCostGrade.setVisibility(View.VISIBLE);
                tvCostGrade.setText(detailBean.getExtendModel().getCost());
            }
            if (TextUtils.isEmpty(detailBean.getExtendModel().getCraft())) {
                llCraft.setVisibility(View.GONE);
            } else {
                llCraft.setVisibility(View.VISIBLE);
                tvCraft.setText(detailBean.getExtendModel().getCraft());
            }
            if (TextUtils.isEmpty(detailBean.getExtendModel().getPack())) {
                llPack.setVisibility(View.GONE);
            } else {
                llPack.setVisibility(View.VISIBLE);
                tvPack.setText(detailBean.getExtendModel().getPack());
            }
            if (TextUtils.isEmpty(detailBean.getExtendModel().getOther())) {
                llOtherRequirement.setVisibility(View.GONE);
            } else {
                llOtherRequirement.setVisibility(View.VISIBLE);
                tvOtherRequirement.setText(detailBean.getExtendModel().getOther());
            }
        } else {
            if (TextUtils.isEmpty(detailBean.getAreaCode()) || TextUtils.isEmpty(detailBean.getAreaName())) {
                llTrendArea.setVisibility(View.GONE);
            } else {
                llTrendArea.setVisibility(View.VISIBLE);
                tvTrendArea.setText(detailBean.getAreaName());
            }
        }


        //图片展示
        List<ProcureDemandDetailBean.RsBean.ReferImgBean> imgItem = detailBean.getImgItem();
        // A null or empty image list hides both the photo section and the grid.
        if (imgItem != null && imgItem.size() > 0) {
            llPublishPhoto.setVisibility(View.VISIBLE);
            gvDemand.setVisibility(View.VISIBLE);

            // publishImg is cleared before it is refilled so that a reload does not append the
            // same URLs twice.
            publishImg.clear();
            List<String> thumbNail = new ArrayList<>();
            for (ProcureDemandDetailBean.RsBean.ReferImgBean imgData : imgItem) {
                publishImg.add(imgData.getImgUrl());
                thumbNail.add(imgData.getThumbnailImgUrl());
            }

            // The size check above guarantees at least one entry, so get(0) cannot fail here.
            logoStr = thumbNail.get(0);

            // Column count follows the image count: 1 image gives 1 column, 2 or 4 give 2, and any
            // other count gives 3. For example, 5 images fill rows of 3 and 2.
            int size = imgItem.size();
            if (size == 1) {
                gvDemand.setNumColumns(1);
            } else if (size == 2 || size == 4) {
                gvDemand.setNumColumns(2);
            } else {
                gvDemand.setNumColumns(3);
            }

            publishImgGvAdapter.addImages(thumbNail);
            publishImgGvAdapter.notifyDataSetChanged();
        } else {
            llPublishPhoto.setVisibility(View.GONE);
            gvDemand.setVisibility(View.GONE);
        }

        tvBuyerName.setText(detailBean.getBuyerName());
        tvBuyerPhone.setText(detailBean.getBuyerPhone());

        tvDemandNum.setText(detailBean.getProcureId());
        tvPublishTime.setText(DateUtil.getDateToString(detailBean.getAddTime() * 1000L));
        tvPassCheckTime.setText(DateUtil.getDateToString(detailBean.getAuditTime() * 1000L));
        // A refreshTime of 0 hides the refresh row; any other value is shown after the same
        // seconds-to-milliseconds conversion.
        if (detailBean.getRefreshTime() == 0) {
            llRefreshTime.setVisibility(View.GONE);
        } else {
            llRefreshTime.setVisibility(View.VISIBLE);
            tvRefreshTime.setText(DateUtil.getDateToString(detailBean.getRefreshTime() * 1000L));
        }

        // Share data is pushed on every successful load. Sharing is switched on only for status 1,
        // and off for every other status.
        if (mActivity != null) {
            mActivity.setShareData(logoStr, procureTitle);
            mActivity.isShowShare(detailBean.getStatus() == 1);
        }

        // The status picks the label, the description, the badge and which of the four buttons
        // appear, and every case shows fl_bottom. A status outside 0 to 4 matches no case, so
        // those views keep whatever state they already had.
        switch (detailBean.getStatus()) {
            case 0://待审核
                tvStatus.setText("待审核");
                tvStatusDesc.setVisibility(View.GONE);
                imvCloseOrEnd.setVisibility(View.GONE);

                flBottom.setVisibility(View.VISIBLE);
                tvCloseDemand.setVisibility(View.VISIBLE);
                tvRefreshDemand.setVisibility(View.GONE);
                tvModifyDemand.setVisibility(View.VISIBLE);
                tvAgainPublish.setVisibility(View.GONE);
                break;
            case 1://报名中
                if (mActivity != null) {
                    mActivity.isShowShare(true);
                }
                tvStatus.setText("报名中");
                // Statuses 1, 3 and 4 show the applicant count; an applyCount of 5 gives 已报名：5位.
                tvStatusDesc.setText(String.format("已报名：%s位", detailBean.getApplyCount()));
                tvStatusDesc.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setVisibility(View.GONE);

                flBottom.setVisibility(View.VISIBLE);
                tvCloseDemand.setVisibility(View.VISIBLE);
                tvRefreshDemand.setVisibility(View.VISIBLE);
                tvModifyDemand.setVisibility(View.GONE);
                tvAgainPublish.setVisibility(View.GONE);
                break;
            case 2://审核未通过
                tvStatus.setText("审核失败");
                // Status 2 shows the refusal reason in place of the applicant count.
                tvStatusDesc.setText(detailBean.getRefusal());
                tvStatusDesc.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_check_fail);

                flBottom.setVisibility(View.VISIBLE);
                tvCloseDemand.setVisibility(View.VISIBLE);
                tvRefreshDemand.setVisibility(View.GONE);
                tvModifyDemand.setVisibility(View.VISIBLE);
                tvAgainPublish.setVisibility(View.GONE);
                break;
            case 3://报名截止
                tvStatus.setText("截止报名");
                tvStatusDesc.setText(String.format("已报名：%s位", detailBean.getApplyCount()));
                tvStatusDesc.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_sign_up_end);

                flBottom.setVisibility(View.VISIBLE);
                tvCloseDemand.setVisibility(View.GONE);
                tvRefreshDemand.setVisibility(View.GONE);
                tvModifyDemand.setVisibility(View.GONE);
                tvAgainPublish.setVisibility(View.VISIBLE);
                break;
            case 4://关闭
                tvStatus.setText("已关闭");
                tvStatusDesc.setText(String.format("已报名：%s位", detailBean.getApplyCount()));
                tvStatusDesc.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setVisibility(View.VISIBLE);
                imvCloseOrEnd.setImageResource(R.mipmap.ic_demand_close);

                flBottom.setVisibility(View.VISIBLE);
                tvCloseDemand.setVisibility(View.GONE);
                tvRefreshDemand.setVisibility(View.GONE);
                tvModifyDemand.setVisibility(View.GONE);
                tvAgainPublish.setVisibility(View.VISIBLE);
                break;

        }

        // This runs after the switch for every status, so the refresh button's text and enabled
        // state always follow isRefresh, even when the button is hidden.
        setRefresh(detailBean.isRefresh());
    }

    /**
     * 无数据
     */
    private void showEmptyData() {
        // The empty state carries a retry that shows loading again and re-requests the same
        // procureId; a second failure comes back here.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                getProcureDetail(procureId);
            }
        });
    }

    /**
     * 根据是否已提升排名设置按钮状态
     *
     * @param isCan true 表示已提升排名，按钮不可点击
     */
    private void setRefresh(boolean isCan) {
        // true disables the button and labels it 已提升排名; false enables it with the 提升排名 label. Only
        // the text, text color and enabled state differ between the two branches.
        if (isCan) {
            tvRefreshDemand.setText("已提升排名");
            tvRefreshDemand.setTextColor(Color.parseColor("#999999"));
            tvRefreshDemand.setBackgroundResource(R.drawable.shape_stroke_gray_cecece);
            tvRefreshDemand.setEnabled(false);
        } else {
            tvRefreshDemand.setText("提升排名");
            tvRefreshDemand.setTextColor(Color.parseColor("#333333"));
            tvRefreshDemand.setBackgroundResource(R.drawable.shape_stroke_gray_cecece);
            tvRefreshDemand.setEnabled(true);
        }
    }

    /**
     * The four ids must match the ones the binder wires; each bound button forwards its clicks
     * here and is told apart by its view id.
     */
    @OnClick({R.id.tv_refresh_demand, R.id.tv_modify_demand, R.id.tv_again_publish, R.id.tv_close_demand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_demand://采购需求：刷新
                refreshProcureDemand();
                break;
            case R.id.tv_modify_demand://采购需求：修改
                // Both publishing paths pass the loaded detailBean: true for modify and false for
                // publish again.
                PublishProcurementDemandActivity.newInstance(context, detailBean, true);
                break;
            case R.id.tv_again_publish://采购需求：再次发布
                PublishProcurementDemandActivity.newInstance(context, detailBean, false);
                break;
            case R.id.tv_close_demand://采购需求：关闭
                // A confirmation dialog appears only when applyCount is above 0, and its cancel
                // does nothing. With no applicants, or no bean loaded yet, the close request is
                // sent directly.
                if (detailBean != null && detailBean.getApplyCount() > 0) {
                    BaseDialog.showDialg(context, "确定关闭需求吗？", "已有供应商进行报名", "关闭", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void click() {
                            closeProcureDemand();
                        }
                    });
                } else {
                    closeProcureDemand();
                }
                break;
        }
    }

    /**
     * 关闭采购需求
     */
    private void closeProcureDemand() {
        // On flag 1, the server msg is shown and the detail is reloaded so the status and buttons
        // reflect the change. Any other outcome shows a fixed failure toast and does not reload.
        UserRequest.ProcureDemandClose(context, procureId, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                if (bean != null && bean.getFlag() == 1) {
                    ToastUtils.showBottomToast(bean.getMsg());
                    getProcureDetail(procureId);
                } else {
                    ToastUtils.showBottomToast("关闭需求失败");
                }
            }

            @Override
            public void dataError(String json) {
                ToastUtils.showBottomToast("关闭需求失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("关闭需求失败");
            }
        });
    }

    /**
     * 刷新采购需求
     */
    private void refreshProcureDemand() {
        // Mirrors the close flow: only a flag of 1 counts as success, and every other response or
        // error shows the fixed 刷新失败 toast.
        UserRequest.ProcureDemandRefresh(context, procureId, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                if (bean != null && bean.getFlag() == 1) {
                    ToastUtils.showBottomToast(bean.getMsg());
                    // The button is disabled at once, before the reload below returns, so it stays
                    // disabled even if that reload fails. REFRESH_PROCURE_DEMAND_SUCCESS is posted
                    // for subscribers elsewhere, and only after a successful refresh.
                    setRefresh(true);
                    getProcureDetail(procureId);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_PROCURE_DEMAND_SUCCESS, null));
                } else {
                    ToastUtils.showBottomToast("刷新失败");
                }
            }

            @Override
            public void dataError(String json) {
                ToastUtils.showBottomToast("刷新失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("刷新失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, and the scrollView checks in getProcureDetail's
        // callbacks rely on that.
        ButterKnife.unbind(this);
    }
}
