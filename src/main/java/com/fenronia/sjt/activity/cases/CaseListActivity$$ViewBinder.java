/*
 * Looks up each of seven views in the CaseListActivity layout by id, casts it to its field type
 * and stores it on the target. Three of them (tvFreeOrNo, mLayoutSearchCase, ivScrollTop) also get
 * a click listener that forwards to target.onClickView. unbind clears the same seven fields, so
 * bind must run before any field is read, and the fields are null afterwards.
 */
package com.fenronia.sjt.activity.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CaseListActivity$$ViewBinder<T extends CaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // every binding here is mandatory; castView reports the same text if the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.tv_free_or_no, "field 'tvFreeOrNo' and method 'onClickView'");
    target.tvFreeOrNo = (TextView) finder.castView(view, R.id.tv_free_or_no, "field 'tvFreeOrNo'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap does not toggle isPublic twice and start two reloads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = (FilterView) finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLayoutSearchCase' and method 'onClickView'");
    target.mLayoutSearchCase = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLayoutSearchCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClickView'");
    target.ivScrollTop = (ImageView) finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // onScrolled and stopLoadData check ivScrollTop and ptrLayout for null before using them, so
    // callbacks that arrive after these fields are cleared skip their view work.
    target.tvTiitleText = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.tvFreeOrNo = null;
    target.mFilterView = null;
    target.mLayoutSearchCase = null;
    target.ivScrollTop = null;
  }
}
