/*
 * Connects JobDetailsAndApplyPeopleActivity to its layout. bind looks up five views by id in the
 * source and casts each into the matching field of the target. It also routes clicks on the share
 * container to onClicked, and unbind clears those same fields. bind must run after the layout is
 * inflated, because each lookup is required and a missing id makes it fail.
 */
package com.fenronia.sjt.module.myrecruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class JobDetailsAndApplyPeopleActivity$$ViewBinder<T extends JobDetailsAndApplyPeopleActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
        target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.iv_msgPoint, "field 'ivMsgPoint'");
        target.ivMsgPoint = finder.castView(view, R.id.iv_msgPoint, "field 'ivMsgPoint'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClicked'");
        target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
        // The debouncing listener suppresses rapid repeated taps, so one burst of clicks starts
        // only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are released here; the click listener set in bind stays attached to the
        // share view.
        target.tvJobTitle = null;
        target.mTabLayout = null;
        target.ivMsgPoint = null;
        target.rlShare = null;
        target.vp = null;
    }
}
