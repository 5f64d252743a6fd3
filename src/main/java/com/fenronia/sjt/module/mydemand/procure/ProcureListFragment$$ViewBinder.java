/*
 * Finds the list's recycler view and its pull-to-refresh frame in the source by id, casts each one
 * and assigns it to the fragment. unbind nulls both fields, and the fragment's response callbacks
 * check ptrLayout to drop replies that arrive after that.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProcureListFragment$$ViewBinder<T extends ProcureListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
