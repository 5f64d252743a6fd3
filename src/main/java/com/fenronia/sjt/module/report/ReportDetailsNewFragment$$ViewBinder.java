/*
 * Binds the label row and the page pager of ReportDetailsNewFragment into its fields from the
 * inflated view, and clears both fields on unbind.
 */
package com.fenronia.sjt.module.report;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ReportDetailsNewFragment$$ViewBinder<T extends ReportDetailsNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the layout must hold both
        // label_recycler_view and vp_index; castView then gives each view its field's type.
        view = finder.findRequiredView(source, R.id.label_recycler_view, "field 'mLabelRecyclerView'");
        target.mLabelRecyclerView = finder.castView(view, R.id.label_recycler_view, "field 'mLabelRecyclerView'");
        view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    }

    /**
     * After this the fields are null, so any code that touches them once the view is gone would
     * get a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.mLabelRecyclerView = null;
        target.mViewPager = null;
    }
}
