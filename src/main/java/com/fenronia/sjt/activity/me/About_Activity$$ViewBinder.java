/*
 * During bind, binds the about screen's title and version text views by id to the activity's
 * fields. Both views are required, and unbind sets the two fields back to null.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class About_Activity$$ViewBinder<T extends About_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.tvVersion = null;
    }
}
