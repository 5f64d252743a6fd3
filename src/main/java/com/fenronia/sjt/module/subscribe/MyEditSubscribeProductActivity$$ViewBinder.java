/*
 * Wires the subscription-editing activity to its layout. bind finds five required views in source
 * by id, casts them into the activity's fields, and attaches debounced click listeners to
 * change_data_tv and tv_right, both of which forward to the activity's single onClick. unbind
 * nulls the same five fields. tv_right has no field, so only its listener links it to the
 * activity.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class MyEditSubscribeProductActivity$$ViewBinder<T extends MyEditSubscribeProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // change_data_tv is both a field and a click source, so the looked-up view is kept in view and
    // gets its listener after the cast.
    view = finder.findRequiredView(source, R.id.change_data_tv, "field 'changeDataTv' and method 'onClick'");
    target.changeDataTv = finder.castView(view, R.id.change_data_tv, "field 'changeDataTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.changeDataLl = finder.castView(finder.<View>findRequiredView(source, R.id.change_data_ll, "field 'changeDataLl'"), R.id.change_data_ll, "field 'changeDataLl'");
    target.noDataTv = finder.castView(finder.<View>findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'"), R.id.no_data_tv, "field 'noDataTv'");
    target.user_fluid_layout = finder.castView(finder.<View>findRequiredView(source, R.id.user_fluid_layout, "field 'user_fluid_layout'"), R.id.user_fluid_layout, "field 'user_fluid_layout'");
    target.other_fluid_layout = finder.castView(finder.<View>findRequiredView(source, R.id.other_fluid_layout, "field 'other_fluid_layout'"), R.id.other_fluid_layout, "field 'other_fluid_layout'");
    // tv_right is looked up only to attach the listener and is not stored on target.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // tv_right has no field to clear; only the five bound fields are reset.
    target.changeDataTv = null;
    target.changeDataLl = null;
    target.noDataTv = null;
    target.user_fluid_layout = null;
    target.other_fluid_layout = null;
  }
}
