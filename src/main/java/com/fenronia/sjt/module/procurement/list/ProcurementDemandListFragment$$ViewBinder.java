/*
 * Binds the fragment's annotated fields to views looked up by id in the inflated layout, routes
 * taps on the scroll-to-top button to the fragment's click handler, and clears the fields again on
 * unbind; findRequiredView throws if an id is missing.
 */
package com.fenronia.sjt.module.procurement.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ProcurementDemandListFragment$$ViewBinder<T extends com.fenronia.sjt.module.procurement.list.ProcurementDemandListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // The listener goes on the same view found for iv_scrollTop; DebouncingOnClickListener drops
    // repeat taps that arrive too quickly before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    // viewHood is a plain View, so no cast is needed.
    target.viewHood = view;
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled here, which is why the fragment's late callbacks null-check
    // ptrLayout and ivScrollTop.
    target.mFilterView = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
    target.viewHood = null;
  }
}
