/*
 * On bind, looks up tv_tiitle_text in the activity's layout and stores it in tvTiitleText. On
 * unbind it sets the field back to null.
 */
package com.fenronia.sjt.module.gank;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class GankActivity$$ViewBinder<T extends GankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
    }
}
