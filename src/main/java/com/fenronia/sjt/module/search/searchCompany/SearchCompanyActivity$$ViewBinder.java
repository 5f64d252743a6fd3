/*
 * Wires the company-search activity's layout into its fields. bind looks up each required view by
 * id in the source, casts it to the field's type and assigns it, and unbind clears the same eight
 * fields. The cancel view also gets a debouncing click listener that forwards to
 * target.onViewClicked, so that method receives the tapped view.
 */
package com.fenronia.sjt.module.search.searchCompany;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchCompanyActivity$$ViewBinder<T extends SearchCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails on a missing id rather than returning null, and the description
    // string names the field in that failure.
    target.tvSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
    target.llSpinner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'"), R.id.ll_spinner, "field 'llSpinner'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    View view;
    // tv_cancel is looked up once and used for both the field and the click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvResultNums = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'"), R.id.tv_nums, "field 'mTvResultNums'");
    target.layoutResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'"), R.id.layout_result, "field 'layoutResult'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views, so any use after unbind
    // sees null.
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
