/*
 * Binds the search box, list and pull-to-refresh layout of SearchGankActivity, and routes taps on
 * the cancel text to onViewClicked; unbind nulls the three fields.
 */
package com.fenronia.sjt.module.search.searchGank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class SearchGankActivity$$ViewBinder<T extends SearchGankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView throws, with this name in the message, if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        // Cancel only gets a listener and has no field, so it needs no clearing in unbind;
        // findRequiredView still fails if the id is missing.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtSearch = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
