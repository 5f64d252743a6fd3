/*
 * Attaches the search screen's views to the activity's fields and wires the cancel view's clicks
 * to the activity's onViewClicked. Each view is found by id in the source, and a missing one is
 * reported with the field name given in the description string. The view is then cast to the
 * field's type. bind must run before the activity touches any of these fields, and unbind sets all
 * eight back to null.
 */
package com.fenronia.sjt.module.search.searchReport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchDesignReportActivity$$ViewBinder<T extends com.fenronia.sjt.module.search.searchReport.SearchDesignReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
    target.llSpinner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'"), R.id.ll_spinner, "field 'llSpinner'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    View view;
    // The cancel view goes into a local because it is used twice: it is cast into tvCancel and it
    // is given the click listener. The description names both the field and the method, so a
    // missing view reports both.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
    // doClick, which passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvResultNums = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'"), R.id.tv_nums, "field 'mTvResultNums'");
    target.layoutResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'"), R.id.layout_result, "field 'layoutResult'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields bind set, so the activity keeps no view references after unbinding;
    // any use of these fields afterwards sees null.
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
