/*
 * Connects ProcurementDemandDetailActivity's view fields and its click handler to the inflated
 * layout through ButterKnife's ViewBinder contract. bind looks up each layout id in the source,
 * casts the view to the field's declared type and stores it on the activity. It then attaches
 * debouncing listeners that route the call, contact, sign-up and share taps into the one
 * onViewClicked(View) method. unbind clears the same fields afterward. The binder writes the
 * fields directly, so they must stay non-private and in this package.
 */
package com.fenronia.sjt.module.procurement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.fenronia.sjt.widget.countdownview.CountdownView;

/**
 * The type bound T extends the activity, so bind and unbind can reach its fields and onViewClicked
 * while still accepting subclasses of it.
 */
public class ProcurementDemandDetailActivity$$ViewBinder<T extends ProcurementDemandDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind with the activity as target and source as the object the finder searches
   * for views. target is final because the anonymous click listeners below capture it and call
   * back into it later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Single reusable slot: each lookup overwrites it, so a listener must be attached before the
    // next findRequiredView call replaces the reference.
    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent, so every view listed here must exist in the inflated layout or binding aborts.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    // castView casts to the field's declared type, here RelativeLayout; changing a view's tag in
    // the XML without changing the field type makes this step throw instead of storing a
    // mismatched view.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The activity builds its loading and empty-state helper around this scroll view, so this id
    // must stay on the view that wraps the detail content.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // Status header, which the activity shows only once the user has applied; it fills the status
    // name and time into the two text views bound next.
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rlStatus'");
    target.rlStatus = finder.castView(view, R.id.rl_status, "field 'rlStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_desc, "field 'tvStatusDesc'");
    target.tvStatusDesc = finder.castView(view, R.id.tv_status_desc, "field 'tvStatusDesc'");
    view = finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'");
    target.tvBuyerName = finder.castView(view, R.id.tv_buyer_name, "field 'tvBuyerName'");
    // The description names both the field and the method because the same view also gets a click
    // listener; the id appears in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.imv_call_buyer, "field 'imvCallBuyer' and method 'onViewClicked'");
    target.imvCallBuyer = finder.castView(view, R.id.imv_call_buyer, "field 'imvCallBuyer'");
    // DebouncingOnClickListener drops taps on any debouncing listener until its re-enable, posted
    // to the main thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id; all four listeners in bind
        // share this one handler.
        target.onViewClicked(p0);
      }
    });
    // Title text; the activity also keeps the title string for the share message.
    view = finder.findRequiredView(source, R.id.tv_demand_title, "field 'tvDemandTitle'");
    target.tvDemandTitle = finder.castView(view, R.id.tv_demand_title, "field 'tvDemandTitle'");
    // Publisher block: VIP label, certification icon, user id and total spent.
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
    // Sign-up deadline and receive date; the activity formats second-based timestamps into these.
    view = finder.findRequiredView(source, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate'");
    target.tvSignUpEndDate = finder.castView(view, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate'");
    view = finder.findRequiredView(source, R.id.tv_order_receive_date, "field 'tvOrderReceiveDate'");
    target.tvOrderReceiveDate = finder.castView(view, R.id.tv_order_receive_date, "field 'tvOrderReceiveDate'");
    // Corner badge whose image the activity switches between the ended and closed markers, or
    // hides.
    view = finder.findRequiredView(source, R.id.imv_close_or_end, "field 'imvCloseOrEnd'");
    target.imvCloseOrEnd = finder.castView(view, R.id.imv_close_or_end, "field 'imvCloseOrEnd'");
    view = finder.findRequiredView(source, R.id.tv_demand_desc, "field 'tvDemandDesc'");
    target.tvDemandDesc = finder.castView(view, R.id.tv_demand_desc, "field 'tvDemandDesc'");
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    // From here the optional requirement rows come in pairs: the ll* container is hidden when its
    // value is empty, and the tv* child shows the value when present.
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
    // Grid of the buyer's reference images; the activity sets its adapter and column count and
    // opens a picture viewer on item tap.
    view = finder.findRequiredView(source, R.id.gv_demand, "field 'gvDemand'");
    target.gvDemand = finder.castView(view, R.id.gv_demand, "field 'gvDemand'");
    view = finder.findRequiredView(source, R.id.ll_publish_photo, "field 'llPublishPhoto'");
    target.llPublishPhoto = finder.castView(view, R.id.ll_publish_photo, "field 'llPublishPhoto'");
    view = finder.findRequiredView(source, R.id.ll_sign_up_num, "field 'llSignUpNum'");
    target.llSignUpNum = finder.castView(view, R.id.ll_sign_up_num, "field 'llSignUpNum'");
    view = finder.findRequiredView(source, R.id.tv_apply_number, "field 'tvApplyNumber'");
    target.tvApplyNumber = finder.castView(view, R.id.tv_apply_number, "field 'tvApplyNumber'");
    // Block shown only when the current user has applied, holding their own supplier name, phone,
    // message and image grid.
    view = finder.findRequiredView(source, R.id.ll_my_sign_up_info, "field 'llMySignUpInfo'");
    target.llMySignUpInfo = finder.castView(view, R.id.ll_my_sign_up_info, "field 'llMySignUpInfo'");
    view = finder.findRequiredView(source, R.id.tv_provider_name, "field 'tvProviderName'");
    target.tvProviderName = finder.castView(view, R.id.tv_provider_name, "field 'tvProviderName'");
    view = finder.findRequiredView(source, R.id.tv_provider_phone, "field 'tvProviderPhone'");
    target.tvProviderPhone = finder.castView(view, R.id.tv_provider_phone, "field 'tvProviderPhone'");
    view = finder.findRequiredView(source, R.id.tv_sign_up_msg, "field 'tvSignUpMsg'");
    target.tvSignUpMsg = finder.castView(view, R.id.tv_sign_up_msg, "field 'tvSignUpMsg'");
    view = finder.findRequiredView(source, R.id.gv_sign_up, "field 'gvSignUp'");
    target.gvSignUp = finder.castView(view, R.id.gv_sign_up, "field 'gvSignUp'");
    // Bottom frame holding either the sign-up bar or the contact bar; after applying, the activity
    // hides the whole frame unless the apply status is 1.
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.flBottom = finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
    // Taps are taken on this container rather than on btnSignUp below, which the activity only
    // relabels. Disabling this container is how the activity blocks sign-up once it has ended or
    // closed.
    view = finder.findRequiredView(source, R.id.layout_bottom_sign_up, "field 'llBottomSignUp' and method 'onViewClicked'");
    target.llBottomSignUp = finder.castView(view, R.id.layout_bottom_sign_up, "field 'llBottomSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_signUp, "field 'btnSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btn_signUp, "field 'btnSignUp'");
    // Countdown row and its CountdownView; the activity starts the timer with the remaining
    // milliseconds and reloads when it ends.
    view = finder.findRequiredView(source, R.id.layout_time_counter, "field 'llTimeCounter'");
    target.llTimeCounter = finder.castView(view, R.id.layout_time_counter, "field 'llTimeCounter'");
    view = finder.findRequiredView(source, R.id.tv_timer_counter, "field 'tvTimerCounter'");
    target.tvTimerCounter = finder.castView(view, R.id.tv_timer_counter, "field 'tvTimerCounter'");
    // Contact bar shown instead of the sign-up bar when the user's application has apply status 1;
    // its tap opens the same call path as imv_call_buyer.
    view = finder.findRequiredView(source, R.id.layout_bottom_contact, "field 'llBottomContact' and method 'onViewClicked'");
    target.llBottomContact = finder.castView(view, R.id.layout_bottom_contact, "field 'llBottomContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact_buyer, "field 'tvContactBuyer'");
    target.tvContactBuyer = finder.castView(view, R.id.tv_contact_buyer, "field 'tvContactBuyer'");
    // The share icon is bound for its click only: no field receives it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.imv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity drops its view
   * references; the listeners stay on the views and still capture target.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.scrollView = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvBuyerName = null;
    target.imvCallBuyer = null;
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
    target.llSignUpNum = null;
    target.tvApplyNumber = null;
    target.llMySignUpInfo = null;
    target.tvProviderName = null;
    target.tvProviderPhone = null;
    target.tvSignUpMsg = null;
    target.gvSignUp = null;
    target.flBottom = null;
    target.llBottomSignUp = null;
    target.btnSignUp = null;
    target.llTimeCounter = null;
    target.tvTimerCounter = null;
    target.llBottomContact = null;
    target.tvContactBuyer = null;
  }
}
