/*
 * On bind, looks up recycler_view in the fragment's layout and stores it in mRecyclerView. On
 * unbind it sets the field back to null, which the fragment's request callbacks check before
 * touching the view.
 */
package com.fenronia.sjt.module.designer.homePage.planCasePage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DesignerPlanCaseFragment$$ViewBinder<T extends DesignerPlanCaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
