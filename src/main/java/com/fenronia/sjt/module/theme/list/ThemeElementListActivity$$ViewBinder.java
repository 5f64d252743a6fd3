/*
 * Connects ThemeElementListActivity's view fields to the views of its inflated layout through
 * ButterKnife. bind looks each view up by resource id and casts it into the matching field. For
 * the back, search and scroll-to-top views it also installs a click listener that forwards to
 * onViewClicked. unbind nulls the same eight fields so the activity no longer holds them. bind
 * must run after the layout exists and before any of these fields is read.
 */
package com.fenronia.sjt.module.theme.list;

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

public class ThemeElementListActivity$$ViewBinder<T extends ThemeElementListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local so the same instance both fills the field and receives the
        // click listener. The description string names the field and the method, and ButterKnife
        // puts it in the error it raises when the id is missing.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The debouncing listener ignores a click that follows closely on another, so a double tap
        // reaches onViewClicked once. The clicked view is passed on so onViewClicked can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFilterView = finder.castView(finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'"), R.id.filterView, "field 'mFilterView'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = finder.castView(finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewHood is a plain View, so it is assigned without a cast.
        target.viewHood = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    }

    @Override
    public void unbind(T target) {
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
