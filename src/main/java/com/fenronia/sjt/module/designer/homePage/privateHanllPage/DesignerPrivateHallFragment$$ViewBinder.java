/*
 * Connects the private-hall fragment's two view fields to its layout: the work grid and the scroll
 * view that wraps it.
 */
package com.fenronia.sjt.module.designer.homePage.privateHanllPage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerPrivateHallFragment$$ViewBinder<T extends DesignerPrivateHallFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are looked up as required, so a layout that lacks either id fails at bind
        // time rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field \'mRecyclerView\'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field \'mRecyclerView\'");
        view = finder.findRequiredView(source, R.id.net_speedScrollView, "field \'netScrollView\'");
        target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field \'netScrollView\'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields on unbind stops the fragment from holding views after its layout is
        // torn down.
        target.mRecyclerView = null;
        target.netScrollView = null;
    }
}
