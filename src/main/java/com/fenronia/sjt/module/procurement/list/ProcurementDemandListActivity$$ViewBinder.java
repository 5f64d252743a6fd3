/*
 * Connects the activity's nine view fields to views found by id in its layout, and clears them
 * again on unbind. bind finds each required view, casts it to the field's type and assigns it. The
 * rl_back, ll_search and iv_scrollTop views also get a listener that forwards clicks to
 * target.onViewClicked, where the activity switches on the view id. After unbind sets every field
 * to null, the activity must not use them, which is why its scroll listener checks ivScrollTop for
 * null.
 */
package com.fenronia.sjt.module.procurement.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since only fields
 * declared on ProcurementDemandListActivity are assigned.
 */
public class ProcurementDemandListActivity$$ViewBinder<T extends ProcurementDemandListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error raised when a required view is
        // missing from the layout. The same id is passed again so a failed cast can be reported.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or search
        // acts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
        // viewHood is declared as a plain View, so it is assigned without a cast.
        target.viewHood = view;
    }

    @Override
    public void unbind(T target) {
        // Releases every view reference so the activity no longer holds the destroyed layout.
        target.ivBack = null;
        target.rlBack = null;
        target.tvTiitleText = null;
        target.llSearch = null;
        target.mFilterView = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.ivScrollTop = null;
        target.viewHood = null;
    }
}
