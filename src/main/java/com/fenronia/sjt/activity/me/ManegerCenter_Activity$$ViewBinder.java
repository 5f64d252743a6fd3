/*
 * Connects the management center screen's views to the activity's fields and routes taps on its
 * entries to one click handler. bind finds each view by id in the source, casts it to the field's
 * type and stores it on the target. Seven of the views also receive a debounced listener that
 * passes the tapped view to target.onClick, where the id decides what happens. unbind sets all
 * seventeen fields back to null, and bind must run again before they are used.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ManegerCenter_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.me.ManegerCenter_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the
    // layout. Removing a view from the layout therefore means removing its field here and in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_myorders, "field 'tvMyorders'");
    target.tvMyorders = finder.castView(view, R.id.tv_myorders, "field 'tvMyorders'");
    view = finder.findRequiredView(source, R.id.tv_myorder, "field 'tvMyorder'");
    target.tvMyorder = finder.castView(view, R.id.tv_myorder, "field 'tvMyorder'");
    // For clickable entries the description names both the field and onClick, so a missing id is
    // reported against both.
    view = finder.findRequiredView(source, R.id.rl_myorder, "field 'rlMyorder' and method 'onClick'");
    target.rlMyorder = finder.castView(view, R.id.rl_myorder, "field 'rlMyorder'");
    // Each debounced listener ignores taps until the main thread re-enables clicking, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mydemands, "field 'tvMydemands'");
    target.tvMydemands = finder.castView(view, R.id.tv_mydemands, "field 'tvMydemands'");
    view = finder.findRequiredView(source, R.id.tv_mydemand, "field 'tvMydemand'");
    target.tvMydemand = finder.castView(view, R.id.tv_mydemand, "field 'tvMydemand'");
    view = finder.findRequiredView(source, R.id.rl_mydemand, "field 'rlMydemand' and method 'onClick'");
    target.rlMydemand = finder.castView(view, R.id.rl_mydemand, "field 'rlMydemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_purchaseWorks, "field 'tvMyPurchaseWorks'");
    target.tvMyPurchaseWorks = finder.castView(view, R.id.tv_my_purchaseWorks, "field 'tvMyPurchaseWorks'");
    // The purchase text and its row both forward taps to onClick, each with its own id.
    view = finder.findRequiredView(source, R.id.tv_purchaseWorks, "field 'tvPurchaseWorks' and method 'onClick'");
    target.tvPurchaseWorks = finder.castView(view, R.id.tv_purchaseWorks, "field 'tvPurchaseWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_purchaseWorks, "field 'rlMyPurchaseWorks' and method 'onClick'");
    target.rlMyPurchaseWorks = finder.castView(view, R.id.rl_my_purchaseWorks, "field 'rlMyPurchaseWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_frozenWorks, "field 'tvFrozenWorks'");
    target.tvFrozenWorks = finder.castView(view, R.id.tv_frozenWorks, "field 'tvFrozenWorks'");
    view = finder.findRequiredView(source, R.id.rl_myfrozenWorks, "field 'rlMyfrozenWorks' and method 'onClick'");
    target.rlMyfrozenWorks = finder.castView(view, R.id.rl_myfrozenWorks, "field 'rlMyfrozenWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myIndustrials, "field 'rlMyIndustrials' and method 'onClick'");
    target.rlMyIndustrials = finder.castView(view, R.id.rl_myIndustrials, "field 'rlMyIndustrials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlMyHr is bound but gets no listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.rl_my_hr, "field 'rlMyHr'");
    target.rlMyHr = finder.castView(view, R.id.rl_my_hr, "field 'rlMyHr'");
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onClick'");
    target.rlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is also looked up by id, so the layout's root must carry this id.
    view = finder.findRequiredView(source, R.id.activity_maneger_center, "field 'activityManegerCenter'");
    target.activityManegerCenter = finder.castView(view, R.id.activity_maneger_center, "field 'activityManegerCenter'");
  }

  /**
   * Clearing every field drops the references to the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvMyorders = null;
    target.tvMyorder = null;
    target.rlMyorder = null;
    target.tvMydemands = null;
    target.tvMydemand = null;
    target.rlMydemand = null;
    target.tvMyPurchaseWorks = null;
    target.tvPurchaseWorks = null;
    target.rlMyPurchaseWorks = null;
    target.tvFrozenWorks = null;
    target.rlMyfrozenWorks = null;
    target.rlMyIndustrials = null;
    target.rlMyHr = null;
    target.view = null;
    target.rlEvaluate = null;
    target.activityManegerCenter = null;
  }
}
