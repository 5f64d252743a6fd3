/*
 * Looks up MyDemand_Activity's title text, list and pull-to-refresh frame by resource id and
 * assigns them to its fields. Unbind nulls them again so the activity no longer holds those views.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class MyDemand_Activity$$ViewBinder<T extends MyDemand_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
