/*
 * Connects MyRecruitActivity to its layout. bind looks up eight views by id and casts each into
 * the target's field: the title, the right-side icon, text and container, the refresh-all
 * container and its label, the tab strip and the pager. It also routes clicks on the refresh-all
 * container to onViewClicked, passing the clicked view. unbind clears the same eight fields, and
 * bind must run after the layout exists because every lookup is required.
 */
package com.fenronia.sjt.module.myrecruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MyRecruitActivity$$ViewBinder<T extends MyRecruitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        // The lookup description names both the field and the click method, so an error for a
        // missing view reports both uses.
        view = finder.findRequiredView(source, R.id.ll_all_refresh, "field 'llAllRefresh' and method 'onViewClicked'");
        target.llAllRefresh = finder.castView(view, R.id.ll_all_refresh, "field 'llAllRefresh'");
        // Clicks are debounced, so rapid repeated taps reach onViewClicked only once; the clicked
        // view is passed through even though onViewClicked bases its decision only on isRefresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all_refresh, "field 'tvAllRefresh'");
        target.tvAllRefresh = finder.castView(view, R.id.tv_all_refresh, "field 'tvAllRefresh'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the refresh-all click listener stays attached to its view.
        target.tvTiitleText = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlRight = null;
        target.llAllRefresh = null;
        target.tvAllRefresh = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
