/*
 * Wires MyEditSubscribeStyleActivity's views and clicks. bind looks up each required view in
 * source and casts it into the matching field. Clicks on change_data_tv and tv_right are routed to
 * target.onClick through debouncing listeners, and unbind nulls the five view fields.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MyEditSubscribeStyleActivity$$ViewBinder<T extends MyEditSubscribeStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // change_data_tv is both a bound field and a click source, so the looked-up view is kept in
    // view to attach the listener after the cast.
    view = finder.findRequiredView(source, R.id.change_data_tv, "field 'changeDataTv' and method 'onClick'");
    target.changeDataTv = finder.castView(view, R.id.change_data_tv, "field 'changeDataTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.changeDataLl = finder.castView((View) finder.findRequiredView(source, R.id.change_data_ll, "field 'changeDataLl'"), R.id.change_data_ll, "field 'changeDataLl'");
    target.noDataTv = finder.castView((View) finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'"), R.id.no_data_tv, "field 'noDataTv'");
    target.user_fluid_layout = finder.castView((View) finder.findRequiredView(source, R.id.user_fluid_layout, "field 'user_fluid_layout'"), R.id.user_fluid_layout, "field 'user_fluid_layout'");
    target.other_fluid_layout = finder.castView((View) finder.findRequiredView(source, R.id.other_fluid_layout, "field 'other_fluid_layout'"), R.id.other_fluid_layout, "field 'other_fluid_layout'");
    // tv_right has no field and is looked up only to attach its click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.changeDataTv = null;
    target.changeDataLl = null;
    target.noDataTv = null;
    target.user_fluid_layout = null;
    target.other_fluid_layout = null;
  }
}
