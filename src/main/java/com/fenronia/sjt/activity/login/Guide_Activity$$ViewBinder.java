/*
 * Binds the required ViewPager with id vp to the guide activity's vp field and sets it back to
 * null on unbind.
 */
package com.fenronia.sjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class Guide_Activity$$ViewBinder<T extends Guide_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.vp = null;
    }
}
