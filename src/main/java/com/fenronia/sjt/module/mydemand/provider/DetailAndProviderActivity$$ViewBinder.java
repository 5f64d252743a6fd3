/*
 * Finds the activity's two title tabs, the new-provider dot, the share icon and the view pager,
 * and stores each in its field. The two title tabs and the share icon all send clicks to
 * onViewClicked through DebouncingOnClickListener, which ignores further clicks that arrive in
 * quick succession. unbind nulls all five references.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DetailAndProviderActivity$$ViewBinder<T extends DetailAndProviderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same found view is cast into its field and then given the click listener, so each
        // clickable view is looked up once. The description names both the field and the method
        // for the failure message.
        view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo' and method 'onViewClicked'");
        target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_provider, "field 'tvTitleProvider' and method 'onViewClicked'");
        target.tvTitleProvider = finder.castView(view, R.id.tv_title_provider, "field 'tvTitleProvider'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imvProviderPoint = finder.castView((View) finder.findRequiredView(source, R.id.imv_provider_point, "field 'imvProviderPoint'"), R.id.imv_provider_point, "field 'imvProviderPoint'");
        view = finder.findRequiredView(source, R.id.imv_share, "field 'imvShare' and method 'onViewClicked'");
        target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager and the dot image are bound without listeners; the activity attaches its page
        // listener itself.
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'"), R.id.vp_index, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleInfo = null;
        target.tvTitleProvider = null;
        target.imvProviderPoint = null;
        target.imvShare = null;
        target.mViewPager = null;
    }
}
