/*
 * Connects the activity's view fields to the views in its layout and sends taps to the activity's
 * single click handler. bind looks up each required view by resource id in the source and casts it
 * into the matching field of the target. For eleven of those views it also attaches a debouncing
 * listener that passes the tapped view to onViewClicked, which tells them apart by id. unbind
 * clears all fifteen fields again, so bind must run before any field is used.
 */
package com.fenronia.sjt.module.procurement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Generic over T so the same binder serves the activity or a subclass; ButterKnife.bind(this) in
 * the activity locates this class by its name and calls bind.
 */
public class PerfectProcurementInfoActivity$$ViewBinder<T extends com.fenronia.sjt.module.procurement.PerfectProcurementInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup: each field is assigned, and each listener attached,
    // before the next lookup overwrites it. The listeners capture target, not this variable.
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from the
    // source, so a layout missing any of these views fails at bind time rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // A DebouncingOnClickListener ignores a click that arrives right after one it has just
    // handled, so a fast double tap on back or save runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The description field gets a click listener too, so a tap on it can make it focusable again
    // after a dialog field has switched that off.
    view = finder.findRequiredView(source, R.id.et_demand_desc, "field 'etDemandDesc' and method 'onViewClicked'");
    target.etDemandDesc = finder.castView(view, R.id.et_demand_desc, "field 'etDemandDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_msg, "field 'tvNumMsg'");
    target.tvNumMsg = finder.castView(view, R.id.tv_num_msg, "field 'tvNumMsg'");
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket' and method 'onViewClicked'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_procure_use, "field 'tvProcureUse' and method 'onViewClicked'");
    target.tvProcureUse = finder.castView(view, R.id.tv_procure_use, "field 'tvProcureUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tend_area, "field 'tvTendArea' and method 'onViewClicked'");
    target.tvTendArea = finder.castView(view, R.id.tv_tend_area, "field 'tvTendArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cost_grade, "field 'tvCostGrade' and method 'onViewClicked'");
    target.tvCostGrade = finder.castView(view, R.id.tv_cost_grade, "field 'tvCostGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_craft, "field 'tvCraft' and method 'onViewClicked'");
    target.tvCraft = finder.castView(view, R.id.tv_craft, "field 'tvCraft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack' and method 'onViewClicked'");
    target.tvPack = finder.castView(view, R.id.tv_pack, "field 'tvPack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_requirement, "field 'tvOtherRequirement' and method 'onViewClicked'");
    target.tvOtherRequirement = finder.castView(view, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // llPresent is bound without a listener, as are ivBack, tvTiitleText and tvNumMsg.
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
  }

  /**
   * Nulls every field that bind set; listeners already attached stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTiitleText = null;
    target.tvSave = null;
    target.etDemandDesc = null;
    target.tvNumMsg = null;
    target.tvAimMarket = null;
    target.tvProcureUse = null;
    target.tvMaterial = null;
    target.tvTendArea = null;
    target.tvCostGrade = null;
    target.tvCraft = null;
    target.tvPack = null;
    target.tvOtherRequirement = null;
    target.llPresent = null;
  }
}
