/*
 * On bind, looks up recycler_view and ptr_layout in the layout and stores them in mRecyclerView
 * and ptrLayout. On unbind it nulls both fields, which is why hideSwipeLoading checks ptrLayout
 * for null.
 */
package com.fenronia.sjt.module.gank;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class GankFragment$$ViewBinder<T extends GankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
