/*
 * Binds the views of PlanCaseListFragment's layout into its fields and sends clicks on two of them
 * to its onViewClicked, then clears those fields again on unbind. bind looks up each view by id as
 * required and casts it, so a missing id or a view of the wrong type fails during binding rather
 * than later at first use. The two clickable views get DebouncingOnClickListener wrappers, which
 * drop rapid repeat taps.
 */
package com.fenronia.sjt.activity.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PlanCaseListFragment$$ViewBinder<T extends PlanCaseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in `view` so the same instance can be cast into the field and
        // also given the click listener.
        view = finder.findRequiredView(source, R.id.tv_free_or_no, "field 'tvFreeOrNo' and method 'onViewClicked'");
        target.tvFreeOrNo = (TextView) finder.castView(view, R.id.tv_free_or_no, "field 'tvFreeOrNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFilterView = (FilterView) finder.castView((View) finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'"), R.id.filterView, "field 'mFilterView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = (ImageView) finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvFreeOrNo = null;
        target.mFilterView = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.ivScrollTop = null;
    }
}
