/*
 * Connects ProcureDemandDetailFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching field and stores it on the fragment, and it
 * wires click forwarding for the four action views. unbind then clears every field that bind set,
 * which lets the fragment's null checks on those fields detect that its view is gone. bind must
 * run before the fragment uses any of these fields, and unbind is reached through
 * ButterKnife.unbind, which the fragment calls from onDestroyView.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * ButterKnife finds this binder by taking the target class's name and adding the $$ViewBinder
 * suffix, so renaming or moving either class breaks the lookup. The bounded generic lets bind
 * write the fragment's package-private fields directly.
 */
public class ProcureDemandDetailFragment$$ViewBinder<T extends ProcureDemandDetailFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy the finder searches. Every lookup here is required:
   * if the layout lacks any of these ids, findRequiredView throws and names the field from the
   * quoted description. Binding stops at that point, and the fields assigned before it stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    // castView casts to whatever type the assignment needs, here ScrollView. If the layout
    // declares a different view class under this id, the cast fails and the same description is
    // used to report it.
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_desc, "field 'tvStatusDesc'");
    target.tvStatusDesc = finder.castView(view, R.id.tv_status_desc, "field 'tvStatusDesc'");
    view = finder.findRequiredView(source, R.id.tv_demand_title, "field 'tvDemandTitle'");
    target.tvDemandTitle = finder.castView(view, R.id.tv_demand_title, "field 'tvDemandTitle'");
    // rl_comp_info is bound as usual, but the fragment hides this row on every successful load.
    view = finder.findRequiredView(source, R.id.rl_comp_info, "field 'rlCompInfo'");
    target.rlCompInfo = finder.castView(view, R.id.rl_comp_info, "field 'rlCompInfo'");
    view = finder.findRequiredView(source, R.id.tv_company_is_vip, "field 'tvCompanyIsVip'");
    target.tvCompanyIsVip = finder.castView(view, R.id.tv_company_is_vip, "field 'tvCompanyIsVip'");
    view = finder.findRequiredView(source, R.id.imv_is_verified, "field 'imvIsVerified'");
    target.imvIsVerified = finder.castView(view, R.id.imv_is_verified, "field 'imvIsVerified'");
    view = finder.findRequiredView(source, R.id.tv_publisher_id, "field 'tvPublisherId'");
    target.tvPublisherId = finder.castView(view, R.id.tv_publisher_id, "field 'tvPublisherId'");
    view = finder.findRequiredView(source, R.id.tv_total_consume_money, "field 'tvTotalConsumeMoney'");
    target.tvTotalConsumeMoney = finder.castView(view, R.id.tv_total_consume_money, "field 'tvTotalConsumeMoney'");
    view = finder.findRequiredView(source, R.id.tv_design_type, "field 'tvDesignType'");
    target.tvDesignType = finder.castView(view, R.id.tv_design_type, "field 'tvDesignType'");
    view = finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
    target.tvBuyCount = finder.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'");
    view = finder.findRequiredView(source, R.id.tv_buy_budget_money, "field 'tvBuyBudgetMoney'");
    target.tvBuyBudgetMoney = finder.castView(view, R.id.tv_buy_budget_money, "field 'tvBuyBudgetMoney'");
    view = finder.findRequiredView(source, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate'");
    target.tvSignUpEndDate = finder.castView(view, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate'");
    view = finder.findRequiredView(source, R.id.tv_order_receive_date, "field 'tvOrderReceiveDate'");
    target.tvOrderReceiveDate = finder.castView(view, R.id.tv_order_receive_date, "field 'tvOrderReceiveDate'");
    // imv_close_or_end is the status badge; the fragment chooses its image, or hides it, according
    // to the demand status.
    view = finder.findRequiredView(source, R.id.imv_close_or_end, "field 'imvCloseOrEnd'");
    target.imvCloseOrEnd = finder.castView(view, R.id.imv_close_or_end, "field 'imvCloseOrEnd'");
    view = finder.findRequiredView(source, R.id.tv_demand_desc, "field 'tvDemandDesc'");
    target.tvDemandDesc = finder.castView(view, R.id.tv_demand_desc, "field 'tvDemandDesc'");
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    view = finder.findRequiredView(source, R.id.ll_aim_market, "field 'llAimMarket'");
    target.llAimMarket = finder.castView(view, R.id.ll_aim_market, "field 'llAimMarket'");
    view = finder.findRequiredView(source, R.id.tv_procure_use, "field 'tvProcureUse'");
    target.tvProcureUse = finder.castView(view, R.id.tv_procure_use, "field 'tvProcureUse'");
    view = finder.findRequiredView(source, R.id.ll_procure_use, "field 'llProcureUse'");
    target.llProcureUse = finder.castView(view, R.id.ll_procure_use, "field 'llProcureUse'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view = finder.findRequiredView(source, R.id.ll_material, "field 'llMaterial'");
    target.llMaterial = finder.castView(view, R.id.ll_material, "field 'llMaterial'");
    view = finder.findRequiredView(source, R.id.tv_trend_area, "field 'tvTrendArea'");
    target.tvTrendArea = finder.castView(view, R.id.tv_trend_area, "field 'tvTrendArea'");
    view = finder.findRequiredView(source, R.id.ll_trend_area, "field 'llTrendArea'");
    target.llTrendArea = finder.castView(view, R.id.ll_trend_area, "field 'llTrendArea'");
    view = finder.findRequiredView(source, R.id.tv_cost_grade, "field 'tvCostGrade'");
    target.tvCostGrade = finder.castView(view, R.id.tv_cost_grade, "field 'tvCostGrade'");
    view = finder.findRequiredView(source, R.id.ll_cost_grade, "field 'llCostGrade'");
    target.llCostGrade = finder.castView(view, R.id.ll_cost_grade, "field 'llCostGrade'");
    view = finder.findRequiredView(source, R.id.tv_craft, "field 'tvCraft'");
    target.tvCraft = finder.castView(view, R.id.tv_craft, "field 'tvCraft'");
    view = finder.findRequiredView(source, R.id.ll_craft, "field 'llCraft'");
    target.llCraft = finder.castView(view, R.id.ll_craft, "field 'llCraft'");
    view = finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack'");
    target.tvPack = finder.castView(view, R.id.tv_pack, "field 'tvPack'");
    view = finder.findRequiredView(source, R.id.ll_pack, "field 'llPack'");
    target.llPack = finder.castView(view, R.id.ll_pack, "field 'llPack'");
    view = finder.findRequiredView(source, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    target.tvOtherRequirement = finder.castView(view, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    view = finder.findRequiredView(source, R.id.ll_other_requirement, "field 'llOtherRequirement'");
    target.llOtherRequirement = finder.castView(view, R.id.ll_other_requirement, "field 'llOtherRequirement'");
    // gv_demand is cast to NoScrollGridView, so the layout must use that widget class for this id
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.gv_demand, "field 'gvDemand'");
    target.gvDemand = finder.castView(view, R.id.gv_demand, "field 'gvDemand'");
    // ll_publish_photo wraps the image grid, and the fragment shows or hides the two together
    // depending on whether the demand has images.
    view = finder.findRequiredView(source, R.id.ll_publish_photo, "field 'llPublishPhoto'");
    target.llPublishPhoto = finder.castView(view, R.id.ll_publish_photo, "field 'llPublishPhoto'");
    view = finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'");
    target.tvBuyerName = finder.castView(view, R.id.tv_buyer_name, "field 'tvBuyerName'");
    view = finder.findRequiredView(source, R.id.tv_buyer_phone, "field 'tvBuyerPhone'");
    target.tvBuyerPhone = finder.castView(view, R.id.tv_buyer_phone, "field 'tvBuyerPhone'");
    view = finder.findRequiredView(source, R.id.ll_my_publish_other_info, "field 'llMyPublishOtherInfo'");
    target.llMyPublishOtherInfo = finder.castView(view, R.id.ll_my_publish_other_info, "field 'llMyPublishOtherInfo'");
    view = finder.findRequiredView(source, R.id.tv_demand_num, "field 'tvDemandNum'");
    target.tvDemandNum = finder.castView(view, R.id.tv_demand_num, "field 'tvDemandNum'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_pass_check_time, "field 'tvPassCheckTime'");
    target.tvPassCheckTime = finder.castView(view, R.id.tv_pass_check_time, "field 'tvPassCheckTime'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    view = finder.findRequiredView(source, R.id.ll_refresh_time, "field 'llRefreshTime'");
    target.llRefreshTime = finder.castView(view, R.id.ll_refresh_time, "field 'llRefreshTime'");
    // This description also names onViewClicked because the view is both stored in a field and
    // registered as a click source.
    view = finder.findRequiredView(source, R.id.tv_refresh_demand, "field 'tvRefreshDemand' and method 'onViewClicked'");
    target.tvRefreshDemand = finder.castView(view, R.id.tv_refresh_demand, "field 'tvRefreshDemand'");
    // Each of the four click listeners is its own DebouncingOnClickListener, and each passes the
    // tapped view to the fragment's single onViewClicked. The debouncing base class drops a click
    // that arrives too soon after another, so a fast double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the tapped view itself, so onViewClicked can tell the four buttons apart by
        // switching on its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the refresh button: the view is stored in a field and its clicks are
    // forwarded to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_modify_demand, "field 'tvModifyDemand' and method 'onViewClicked'");
    target.tvModifyDemand = finder.castView(view, R.id.tv_modify_demand, "field 'tvModifyDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_again_publish, "field 'tvAgainPublish' and method 'onViewClicked'");
    target.tvAgainPublish = finder.castView(view, R.id.tv_again_publish, "field 'tvAgainPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_demand, "field 'tvCloseDemand' and method 'onViewClicked'");
    target.tvCloseDemand = finder.castView(view, R.id.tv_close_demand, "field 'tvCloseDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // fl_bottom is bound only as a field, with no listener; the fragment shows this bottom bar in
    // every status it handles.
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.flBottom = finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
  }

  /**
   * Clears every field that bind assigned, in the same order. After this, the fragment's network
   * callbacks find scrollView null and return without touching the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvDemandTitle = null;
    target.rlCompInfo = null;
    target.tvCompanyIsVip = null;
    target.imvIsVerified = null;
    target.tvPublisherId = null;
    target.tvTotalConsumeMoney = null;
    target.tvDesignType = null;
    target.tvBuyCount = null;
    target.tvBuyBudgetMoney = null;
    target.tvSignUpEndDate = null;
    target.tvOrderReceiveDate = null;
    target.imvCloseOrEnd = null;
    target.tvDemandDesc = null;
    target.tvAimMarket = null;
    target.llAimMarket = null;
    target.tvProcureUse = null;
    target.llProcureUse = null;
    target.tvMaterial = null;
    target.llMaterial = null;
    target.tvTrendArea = null;
    target.llTrendArea = null;
    target.tvCostGrade = null;
    target.llCostGrade = null;
    target.tvCraft = null;
    target.llCraft = null;
    target.tvPack = null;
    target.llPack = null;
    target.tvOtherRequirement = null;
    target.llOtherRequirement = null;
    target.gvDemand = null;
    target.llPublishPhoto = null;
    target.tvBuyerName = null;
    target.tvBuyerPhone = null;
    target.llMyPublishOtherInfo = null;
    target.tvDemandNum = null;
    target.tvPublishTime = null;
    target.tvPassCheckTime = null;
    target.tvRefreshTime = null;
    target.llRefreshTime = null;
    target.tvRefreshDemand = null;
    target.tvModifyDemand = null;
    target.tvAgainPublish = null;
    target.tvCloseDemand = null;
    // Once this line runs, every @Bind field of the fragment is null until bind runs again.
    target.flBottom = null;
  }
}
