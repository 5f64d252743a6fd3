/*
 * Looks up the tab strip and the pager in the given source by id, casts each one and stores it on
 * the fragment's matching field. unbind sets both fields back to null, so the fragment keeps no
 * view references after teardown.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class ProcureDemandFragment$$ViewBinder<T extends ProcureDemandFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the source, the quoted field description is used in the failure
        // for that field.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
        target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mCommonTabLayout = null;
        target.mViewPager = null;
    }
}
