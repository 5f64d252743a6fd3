/*
 * Binds the activity's eight view fields from the source by id and connects the cancel view to the
 * activity's onViewClicked through a debouncing click listener. unbind clears the same eight
 * fields.
 */
package com.fenronia.sjt.module.search.searchTheme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class SearchThemeElementActivity$$ViewBinder<T extends SearchThemeElementActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails when its id is absent from the source, and the quoted description
     * names the field in that failure. castView then converts the view to the field's declared
     * type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvSelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
        target.llSpinner = finder.castView((View) finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'"), R.id.ll_spinner, "field 'llSpinner'");
        target.mEtSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        View view;
        // The cancel view is both stored in a field and given a click listener. Rapid repeat taps
        // are debounced before they reach onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvResultNums = finder.castView((View) finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'"), R.id.tv_nums, "field 'mTvResultNums'");
        target.layoutResult = finder.castView((View) finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'"), R.id.layout_result, "field 'layoutResult'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    }

    /**
     * Nulls every field bound above so the activity keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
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
