/*
 * Puts the views of a SearchPavilionActivity layout into its fields. bind finds each required view
 * by id in the source, casts it to the field's type and assigns it. unbind clears the same eight
 * fields. Only the cancel view gets a click listener, which passes clicks to the activity's
 * onViewClicked. bind must run before the activity reads these fields, and after unbind any access
 * to them meets null.
 */
package com.fenronia.sjt.module.search.searchPavilion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchPavilionActivity$$ViewBinder<T extends SearchPavilionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error, so a layout without one of these ids stops binding at that
    // view.
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = (TextView) finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'");
    target.llSpinner = (LinearLayout) finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The listener goes on the same view object just stored in tvCancel, so this is the one place
    // where cancel clicks reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // DebouncingOnClickListener ignores a click that comes right after another, so a fast
        // double tap on cancel calls onViewClicked only once.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = (TextView) finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.layoutResult = (LinearLayout) finder.castView(view, R.id.layout_result, "field 'layoutResult'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set on the cancel view in
    // bind is not removed.
    target.tvSelect = null;
    target.llSpinner = null;
    target.mEtSearch = null;
    target.tvCancel = null;
    target.mTvResultNums = null;
    target.layoutResult = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
