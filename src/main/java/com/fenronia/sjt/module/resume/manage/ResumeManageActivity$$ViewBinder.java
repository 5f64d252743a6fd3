/*
 * Fills the activity's back icon, back container, tab bar and pager fields from the layout by id,
 * and sets all four to null on unbind.
 */
package com.fenronia.sjt.module.resume.manage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class ResumeManageActivity$$ViewBinder<T extends ResumeManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required. A missing id fails binding with the quoted field name, and
        // castView fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's fields are null, so code running later must not use them.
        target.ivBack = null;
        target.rlBack = null;
        target.mTabLayout = null;
        target.vp = null;
    }
}
