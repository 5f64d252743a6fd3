/*
 * Connects a DesignReportListActivity to its layout. bind looks up each required view by id, casts
 * it and stores it in the matching field of the target. It also adds debounced click listeners
 * that send taps on the scroll-to-top image and on the search icon to the target's onViewClicked.
 * unbind sets the view fields back to null so the activity stops holding them.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DesignReportListActivity$$ViewBinder<T extends DesignReportListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'")
                , R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.mFilterView = (FilterView) finder.castView(
                (View) finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'")
                , R.id.filterView, "field 'mFilterView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'")
                , R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'")
                , R.id.ptr_layout, "field 'ptrLayout'");
        // The scroll-to-top view is looked up once and serves both the ivScrollTop field and its
        // click listener, so the description passed to findRequiredView names both uses.
        View view = (View) finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = (ImageView) finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.viewHood = (View) finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");

        // The search icon has no field and only gets a listener, so unbind has nothing to clear
        // for it.
        View view1 = (View) finder.findRequiredView(source, R.id.imv_search, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the fields are reset here; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.mFilterView = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.ivScrollTop = null;
        target.viewHood = null;
    }
}
