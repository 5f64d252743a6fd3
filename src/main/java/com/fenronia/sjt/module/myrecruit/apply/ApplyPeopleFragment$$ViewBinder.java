/*
 * Looks up the fragment's recycler view and pull-to-refresh layout by id and assigns them to its
 * fields, then sets both fields back to null on unbind.
 */
package com.fenronia.sjt.module.myrecruit.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ApplyPeopleFragment$$ViewBinder<T extends ApplyPeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message if the layout has no view with
    // this id, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
