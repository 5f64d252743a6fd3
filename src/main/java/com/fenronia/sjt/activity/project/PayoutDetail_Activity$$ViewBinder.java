/*
 * Wires the views of PayoutDetail_Activity. bind looks up each required view in source by its
 * resource id, casts it to the field's type and stores it on the target, and unbind sets the same
 * six fields back to null. Only the ll_choose view gets a click listener, and it forwards to the
 * activity's onViewClicked. bind must run before the activity touches any of these fields, and
 * after unbind they are null again.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class PayoutDetail_Activity$$ViewBinder<T extends PayoutDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is missing from
    // source, so the field is never silently left null.
    view = finder.findRequiredView(source, R.id.title, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleRl = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llChoose = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
