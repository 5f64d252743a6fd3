/*
 * Finds the three views that SignUpProviderListFragment marks with @Bind and assigns them to its
 * fields; findRequiredView fails with the quoted field name if an id is absent from the layout.
 * unbind nulls the same fields, and the fragment's network callbacks check ptrLayout for null to
 * tell that the view is gone.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class SignUpProviderListFragment$$ViewBinder<T extends com.fenronia.sjt.module.mydemand.provider.SignUpProviderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
        target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.llPresent = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
