/*
 * Binds the works-list fragment's views to its fields and routes its clickable views to its single
 * onClick handler. bind looks up each required view by ID in the given source, casts it to the
 * field's type and assigns it. For eight of those views it also attaches a debouncing listener
 * that forwards the clicked view to target.onClick. unbind later nulls the view fields but leaves
 * the click listeners on the views.
 */
package com.fenronia.sjt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class TabWorks_item_Fragment$$ViewBinder<T extends TabWorks_item_Fragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an ID is missing from the inflated
     * layout, so every ID used here must exist in the fragment's layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same looked-up view is reused for the field cast and the click listener, so each
        // view is found only once.
        view = finder.findRequiredView(source, R.id.ll_zp_type, "field 'mLayoutZpType' and method 'onClick'");
        target.mLayoutZpType = finder.castView(view, R.id.ll_zp_type, "field 'mLayoutZpType'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so rapid taps on any bound view reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hj_hj_case, "field 'mTvHjCase' and method 'onClick'");
        target.mTvHjCase = finder.castView(view, R.id.tv_hj_hj_case, "field 'mTvHjCase'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvZpType = finder.castView(finder.findRequiredView(source, R.id.tv_zp_type, "field 'mTvZpType'"), R.id.tv_zp_type, "field 'mTvZpType'");
        target.mIvZpType = finder.castView(finder.findRequiredView(source, R.id.iv_zp_type, "field 'mIvZpType'"), R.id.iv_zp_type, "field 'mIvZpType'");
        target.tvCategort = finder.castView(finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'"), R.id.tv_categort, "field 'tvCategort'");
        target.tvSort = finder.castView(finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'");
        target.ivCategort = finder.castView(finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'"), R.id.iv_categort, "field 'ivCategort'");
        target.ivSort = finder.castView(finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'"), R.id.iv_sort, "field 'ivSort'");
        target.ChoiceLayout = finder.castView(finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'"), R.id.ChoiceLayout, "field 'ChoiceLayout'");
        // viewHood is declared as a plain View, so it needs no cast.
        target.viewHood = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
        target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlParent = finder.castView(finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'"), R.id.rl_parent, "field 'rlParent'");
        view = finder.findRequiredView(source, R.id.layout_child, "field 'mLayoutChild' and method 'onClick'");
        target.mLayoutChild = finder.castView(view, R.id.layout_child, "field 'mLayoutChild'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        // The next four IDs get only a click listener and no field, so onClick is their only link
        // to the fragment.
        view = finder.findRequiredView(source, R.id.tv_auth_license, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_know_member, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_categort, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sort, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears all fourteen view fields so the fragment no longer holds views after they are torn
     * down; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mLayoutZpType = null;
        target.mTvHjCase = null;
        target.mTvZpType = null;
        target.mIvZpType = null;
        target.tvCategort = null;
        target.tvSort = null;
        target.ivCategort = null;
        target.ivSort = null;
        target.ChoiceLayout = null;
        target.viewHood = null;
        target.ivScrollTop = null;
        target.rlParent = null;
        target.mLayoutChild = null;
        target.recycler = null;
    }
}
