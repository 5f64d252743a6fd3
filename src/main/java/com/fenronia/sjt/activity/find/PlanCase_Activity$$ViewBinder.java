/*
 * Wires PlanCase_Activity to its filter bar, list and pull-to-refresh layout. bind looks up each
 * required view by id and casts it into the matching field. It also attaches one click listener to
 * each of the three filter headers, and all three call target.onClick. A missing id makes bind
 * fail with the quoted description, so the layout must hold every view listed. unbind only clears
 * the fields and leaves the click listeners on the views.
 */
package com.fenronia.sjt.activity.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class PlanCase_Activity$$ViewBinder<T extends PlanCase_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'");
    target.tvCategort = finder.castView(view, R.id.tv_categort, "field 'tvCategort'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'");
    target.tvMarket = finder.castView(view, R.id.tv_market, "field 'tvMarket'");
    view = finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'");
    target.ivCategort = finder.castView(view, R.id.iv_categort, "field 'ivCategort'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.iv_market, "field 'ivMarket'");
    target.ivMarket = finder.castView(view, R.id.iv_market, "field 'ivMarket'");
    view = finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    target.ChoiceLayout = finder.castView(view, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    // viewHood is declared as a plain View, so it is assigned without a cast.
    target.viewHood = view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.ll_categort, "method 'onClick'");
    // ButterKnife's debouncing listener ignores taps that come in quick succession, so a fast
    // double tap opens a popup only once. The clicked view is passed on so that onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_market, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbinding these fields are null, which is why stopLoadData in the activity checks
    // ptrLayout and lv before using them.
    target.tvTiitleText = null;
    target.tvCategort = null;
    target.tvType = null;
    target.tvMarket = null;
    target.ivCategort = null;
    target.ivType = null;
    target.ivMarket = null;
    target.ChoiceLayout = null;
    target.viewHood = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
