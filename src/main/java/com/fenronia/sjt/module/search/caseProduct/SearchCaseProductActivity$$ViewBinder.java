/*
 * Wires the search activity's views into its fields and its cancel button to its click handler,
 * then clears those fields again on unbind. bind looks up each required view by id in the source,
 * casts it to the field's type and assigns it. The quoted description names the field or method in
 * the error raised when the layout lacks that id or holds another view type. unbind nulls the
 * seven view fields but leaves the click listener on the cancel view.
 */
package com.fenronia.sjt.module.search.caseProduct;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchCaseProductActivity$$ViewBinder<T extends SearchCaseProductActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing any of these ids fails at bind time instead
        // of leaving a null field.
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
        target.mTvResultNums = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'"), R.id.tv_nums, "field 'mTvResultNums'");
        target.mLayoutResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'"), R.id.layout_result, "field 'mLayoutResult'");
        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'"), R.id.tv_select, "field 'mTvSelect'");
        target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on
        // cancel reaches onClickView once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClickView(p0);
                    }
                });
    }

    /**
     * Only the seven view fields are cleared, so later callbacks into the activity must tolerate
     * nulls.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.mTvResultNums = null;
        target.mLayoutResult = null;
        target.mTvType = null;
        target.mTvSelect = null;
        target.mEtSearch = null;
    }
}
