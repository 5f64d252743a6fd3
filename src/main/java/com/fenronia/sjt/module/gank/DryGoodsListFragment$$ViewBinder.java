/*
 * Puts the tab strip and the pager of the article list fragment into its fields, and clears both
 * on unbind. Neither view gets a click listener.
 */
package com.fenronia.sjt.module.gank;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DryGoodsListFragment$$ViewBinder<T extends DryGoodsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id `tabLayout` lands in mCommonTabLayout, and that field's declared type fixes the
        // cast.
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
        target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mCommonTabLayout = null;
        target.mViewPager = null;
    }
}
