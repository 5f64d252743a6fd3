/*
 * Looks up three required views of a JoinToLookFragment's layout by resource id, casts them and
 * stores them in the fragment's fields, then nulls those same fields again on unbind.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class JoinToLookFragment$$ViewBinder<T extends JoinToLookFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field description if an id is absent from source, so
   * the layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.tv_end_msg, "field 'tvEndMsg'");
    target.tvEndMsg = finder.castView(view, R.id.tv_end_msg, "field 'tvEndMsg'");
    view = finder.findRequiredView(source, R.id.tv_join_to_look, "field 'tvJoinToLook'");
    target.tvJoinToLook = finder.castView(view, R.id.tv_join_to_look, "field 'tvJoinToLook'");
  }

  /**
   * Reached through ButterKnife.unbind, clearing the references so the fragment stops holding
   * views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.llPresent = null;
    target.tvEndMsg = null;
    target.tvJoinToLook = null;
  }
}
