/*
 * Binds the demand-detail fragment's view fields from an inflated view hierarchy and connects four
 * action buttons to that fragment. bind runs through the fields one at a time: it looks each view
 * up by its resource id, casts it to the field's declared type and stores it on the target. For
 * the four buttons it also sets a debouncing click listener, and each of those listeners forwards
 * to the fragment's single onClick. unbind nulls every field that bind set. The fragment triggers
 * unbind through ButterKnife.unbind in its onDestroyView, so these references last only as long as
 * one view hierarchy.
 */
package com.fenronia.sjt.fragment.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * T is bounded by the fragment type so the binder can assign its package-private fields directly.
 * This only compiles because both classes sit in the same package. A field that is made private
 * would break this binder.
 */
public class DemandDetail_item1_fragment$$ViewBinder<T extends DemandDetail_item1_fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch reference reused by every lookup. Each findRequiredView result is held here only
    // long enough to cast it, or to attach a listener to it.
    View view;
    // findRequiredView fails with an exception built from the quoted description if the id is
    // missing from source. castView then casts to the type of the field being assigned, here
    // ScrollView. A layout that changes the widget type for an id breaks binding at this point,
    // not later at use.
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'svParent'");
    target.svParent = finder.castView(view, R.id.sv_parent, "field 'svParent'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_desc, "field 'mTvStatusDesc'");
    target.mTvStatusDesc = finder.castView(view, R.id.tv_status_desc, "field 'mTvStatusDesc'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_designeCategory, "field 'tvDesigneCategory'");
    target.tvDesigneCategory = finder.castView(view, R.id.tv_designeCategory, "field 'tvDesigneCategory'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'mTvProjectTime'");
    target.mTvProjectTime = finder.castView(view, R.id.tv_project_time, "field 'mTvProjectTime'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    view = finder.findRequiredView(source, R.id.ll_aim_market, "field 'llAimMarket'");
    target.llAimMarket = finder.castView(view, R.id.ll_aim_market, "field 'llAimMarket'");
    view = finder.findRequiredView(source, R.id.tv_aim_client, "field 'tvAimClient'");
    target.tvAimClient = finder.castView(view, R.id.tv_aim_client, "field 'tvAimClient'");
    view = finder.findRequiredView(source, R.id.ll_aim_client, "field 'llAimClient'");
    target.llAimClient = finder.castView(view, R.id.ll_aim_client, "field 'llAimClient'");
    view = finder.findRequiredView(source, R.id.tv_use_scene, "field 'tvUseScene'");
    target.tvUseScene = finder.castView(view, R.id.tv_use_scene, "field 'tvUseScene'");
    view = finder.findRequiredView(source, R.id.ll_use_scene, "field 'llUseScene'");
    target.llUseScene = finder.castView(view, R.id.ll_use_scene, "field 'llUseScene'");
    view = finder.findRequiredView(source, R.id.tv_sales_path, "field 'tvSalesPath'");
    target.tvSalesPath = finder.castView(view, R.id.tv_sales_path, "field 'tvSalesPath'");
    view = finder.findRequiredView(source, R.id.ll_sales_path, "field 'llSalesPath'");
    target.llSalesPath = finder.castView(view, R.id.ll_sales_path, "field 'llSalesPath'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view = finder.findRequiredView(source, R.id.ll_material, "field 'llMaterial'");
    target.llMaterial = finder.castView(view, R.id.ll_material, "field 'llMaterial'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction'");
    target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'llStyle'");
    target.llStyle = finder.castView(view, R.id.ll_style, "field 'llStyle'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.ll_theme, "field 'llTheme'");
    target.llTheme = finder.castView(view, R.id.ll_theme, "field 'llTheme'");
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
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.llPhoto = finder.castView(view, R.id.ll_photo, "field 'llPhoto'");
    // The photo grid is cast to GridView. The fragment later sets its adapter, its item-click
    // listener and its column count.
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_is_try_draw, "field 'tvIsTryDraw'");
    target.tvIsTryDraw = finder.castView(view, R.id.tv_is_try_draw, "field 'tvIsTryDraw'");
    view = finder.findRequiredView(source, R.id.tv_is_show_name, "field 'tvIsShowName'");
    target.tvIsShowName = finder.castView(view, R.id.tv_is_show_name, "field 'tvIsShowName'");
    view = finder.findRequiredView(source, R.id.tv_is_get_money, "field 'tvIsGetMoney'");
    target.tvIsGetMoney = finder.castView(view, R.id.tv_is_get_money, "field 'tvIsGetMoney'");
    view = finder.findRequiredView(source, R.id.tv_demand_num, "field 'tvDemandNum'");
    target.tvDemandNum = finder.castView(view, R.id.tv_demand_num, "field 'tvDemandNum'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tvCheckTime'");
    target.tvCheckTime = finder.castView(view, R.id.tv_check_time, "field 'tvCheckTime'");
    view = finder.findRequiredView(source, R.id.ll_check_time, "field 'llCheckTime'");
    target.llCheckTime = finder.castView(view, R.id.ll_check_time, "field 'llCheckTime'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'");
    view = finder.findRequiredView(source, R.id.ll_update_time, "field 'llUpdateTime'");
    target.llUpdateTime = finder.castView(view, R.id.ll_update_time, "field 'llUpdateTime'");
    // The id prefix and the field type differ: the cast goes to FrameLayout because that is the
    // field's declared type. The widget in the layout must match that type.
    view = finder.findRequiredView(source, R.id.rl_closeDemand, "field 'rlCloseDemand'");
    target.rlCloseDemand = finder.castView(view, R.id.rl_closeDemand, "field 'rlCloseDemand'");
    // The description names both the field and the onClick method, so a missing view reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.tv_closeDemand, "field 'tvCloseDemand' and method 'onClick'");
    target.tvCloseDemand = finder.castView(view, R.id.tv_closeDemand, "field 'tvCloseDemand'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run the re-enable it posts after the previous click. This blocks double taps from firing
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged. The fragment's onClick tells the four
        // buttons apart by switching on view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refreshDemand, "field 'mTvRefreshDemand' and method 'onClick'");
    target.mTvRefreshDemand = finder.castView(view, R.id.tv_refreshDemand, "field 'mTvRefreshDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_updateDemand, "field 'mTvUpdateDemand' and method 'onClick'");
    target.mTvUpdateDemand = finder.castView(view, R.id.tv_updateDemand, "field 'mTvUpdateDemand'");
    // The same forwarding is used for the update button. It only works because the fragment's
    // onClick has a case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read_send, "field 'mTvReadSend' and method 'onClick'");
    target.mTvReadSend = finder.castView(view, R.id.tv_read_send, "field 'mTvReadSend'");
    // The last of the four forwarders, for the resend button. Every one of them calls the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs when the fragment calls ButterKnife.unbind in onDestroyView. Once it has run, any code
   * that still reaches one of these fields gets null.
   */
  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them. The click listeners stay attached to
    // their views, which are dropped together with the hierarchy.
    target.svParent = null;
    target.tvStatus = null;
    target.mTvStatusDesc = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDesigneCategory = null;
    target.tvCount = null;
    target.tvEndTime = null;
    target.mTvProjectTime = null;
    target.tvDesc = null;
    target.tvAimMarket = null;
    target.llAimMarket = null;
    target.tvAimClient = null;
    target.llAimClient = null;
    target.tvUseScene = null;
    target.llUseScene = null;
    target.tvSalesPath = null;
    target.llSalesPath = null;
    target.tvMaterial = null;
    target.llMaterial = null;
    target.tvFunction = null;
    target.llFunction = null;
    target.tvStyle = null;
    target.llStyle = null;
    target.tvTheme = null;
    target.llTheme = null;
    target.tvCostGrade = null;
    target.llCostGrade = null;
    target.tvCraft = null;
    target.llCraft = null;
    target.tvPack = null;
    target.llPack = null;
    target.tvOtherRequirement = null;
    target.llOtherRequirement = null;
    target.llPhoto = null;
    target.gv = null;
    target.tvIsTryDraw = null;
    target.tvIsShowName = null;
    target.tvIsGetMoney = null;
    target.tvDemandNum = null;
    target.tvPublishTime = null;
    target.tvCheckTime = null;
    target.llCheckTime = null;
    target.tvUpdateTime = null;
    target.llUpdateTime = null;
    target.rlCloseDemand = null;
    target.tvCloseDemand = null;
    target.mTvRefreshDemand = null;
    target.mTvUpdateDemand = null;
    target.mTvReadSend = null;
  }
}
