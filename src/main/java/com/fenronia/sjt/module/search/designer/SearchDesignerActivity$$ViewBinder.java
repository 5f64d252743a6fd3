/*
 * Binds the designer search screen's views to the activity's fields and wires its two clickable
 * views. `bind` looks up each required view in `source` by resource ID, casts it to the field's
 * type and assigns it to `target`. `tv_name_search` and `tv_cancel` get debouncing click listeners
 * that both forward to `target.onClickView`. `unbind` clears the view fields afterwards; the
 * listeners stay on the views.
 */
package com.fenronia.sjt.module.search.designer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchDesignerActivity$$ViewBinder<T extends SearchDesignerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the ID is absent from the layout, so a missing view
    // surfaces here rather than as a later null field; the quoted text names the field in that
    // failure message.
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    target.mEtSearch = (EditText) finder.castView(finder.<View>findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mTvResultNums = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'"), R.id.tv_nums, "field 'mTvResultNums'");
    target.cbIsNameSearch = (CheckBox) finder.castView(finder.<View>findRequiredView(source, R.id.cb_is_name_search, "field 'cbIsNameSearch'"), R.id.cb_is_name_search, "field 'cbIsNameSearch'");
    // This one lookup feeds both the field and its click listener, so the result is kept in the
    // local view.
    view = finder.<View>findRequiredView(source, R.id.tv_name_search, "field 'tvNameSearch' and method 'onClickView'");
    target.tvNameSearch = (TextView) finder.castView(view, R.id.tv_name_search, "field 'tvNameSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mLayoutResult = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'"), R.id.layout_result, "field 'mLayoutResult'");
    // tv_cancel backs no field, only the click handler, so unbind has nothing to clear for it.
    view = finder.<View>findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each of the seven fields that bind assigned.
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mEtSearch = null;
    target.mTvResultNums = null;
    target.cbIsNameSearch = null;
    target.tvNameSearch = null;
    target.mLayoutResult = null;
  }
}
