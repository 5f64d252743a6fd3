/*
 * Looks up each required view in source by its resource id, casts it and stores it in the matching
 * field of the SearchCasePlanActivity target. It also wires the cancel view's click through a
 * debouncing listener to onClickView. unbind clears the same five fields, so bind has to run
 * first, and the target must not use those fields once unbound.
 */
package com.fenronia.sjt.module.search.casePlan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchCasePlanActivity$$ViewBinder<T extends SearchCasePlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; the description string passed to findRequiredView names the field or
    // method the view is required for.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = (TextView) finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = (LinearLayout) finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    // The cancel view is only given a click listener, not stored, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mEtSearch = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
  }
}
