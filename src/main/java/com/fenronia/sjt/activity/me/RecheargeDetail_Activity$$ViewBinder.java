/*
 * Binds the recharge history screen's title, right-hand header area, list and pull-to-refresh
 * layout into the activity's fields. Each view is looked up in source by id and cast to the
 * field's type, and unbind clears the references. No click listeners are set.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class RecheargeDetail_Activity$$ViewBinder<T extends RecheargeDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when its id is absent.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  /**
   * Nulls every bound reference.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
