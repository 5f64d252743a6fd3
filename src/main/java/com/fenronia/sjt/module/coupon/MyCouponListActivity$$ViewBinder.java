/*
 * Binds MyCouponListActivity's fields to views found in the bound source through ButterKnife's
 * Finder. Each id is looked up, cast to the field's type and assigned. The two clickable rows also
 * get a listener that forwards to the activity's onViewClicked. findRequiredView fails, naming the
 * field in its description, when an id is missing, so the layout must contain all seven ids.
 * unbind sets the same seven fields to null.
 */
package com.fenronia.sjt.module.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyCouponListActivity$$ViewBinder<T extends MyCouponListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.rlRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
        // One local is reused for both clickable rows because each found view is both stored in a
        // field and given a click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_invite_friends, "field 'rlInviteFriends' and method 'onViewClicked'");
        target.rlInviteFriends = (RelativeLayout) finder.castView(view, R.id.rl_invite_friends, "field 'rlInviteFriends'");
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked. Both
        // rows share that one method, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_newbie_task, "field 'rlNewbieTask' and method 'onViewClicked'");
        target.rlNewbieTask = (RelativeLayout) finder.castView(view, R.id.rl_newbie_task, "field 'rlNewbieTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.imvPoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_point, "field 'imvPoint'"), R.id.imv_point, "field 'imvPoint'");
        target.mTabLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'"), R.id.vp_index, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.rlInviteFriends = null;
        target.rlNewbieTask = null;
        target.imvPoint = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
