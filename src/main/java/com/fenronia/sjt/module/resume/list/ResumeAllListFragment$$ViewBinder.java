/*
 * Finds the fragment's filter bar, list and pull-to-refresh container in the inflated layout and
 * assigns them to its package-visible fields; unbind nulls the same three fields. findRequiredView
 * gets each field's name so a missing id can be reported, and castView converts the found view to
 * the field's declared type.
 */
package com.fenronia.sjt.module.resume.list;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ResumeAllListFragment$$ViewBinder<T extends ResumeAllListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mFilterView = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
