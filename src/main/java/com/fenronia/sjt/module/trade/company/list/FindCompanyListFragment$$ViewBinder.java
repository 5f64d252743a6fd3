/*
 * Wires the company list fragment's layout views into its fields and clears them again. bind looks
 * up each required view by id, casts it to the field's type and stores it on the target. It also
 * attaches a debounced click listener to the scroll-to-top image that forwards to onViewClicked.
 * unbind nulls the same five fields, which is why the fragment's late callbacks check its views
 * for null.
 */
package com.fenronia.sjt.module.trade.company.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindCompanyListFragment$$ViewBinder<T extends FindCompanyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    // The description names both the field and the click method, so an error for a missing view
    // covers both uses of this id.
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    // viewHood is kept as a plain View, so no cast is needed.
    target.viewHood = view;
  }

  @Override
  public void unbind(T target) {
    target.mFilterView = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
    target.viewHood = null;
  }
}
