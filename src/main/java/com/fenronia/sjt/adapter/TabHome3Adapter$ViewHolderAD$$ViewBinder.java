/*
 * Finds the ad image view in the source by its id and stores it on the holder; unbind nulls that
 * field so the holder no longer refers to the view.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderAD$$ViewBinder<T extends TabHome3Adapter.ViewHolderAD> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ad_iv, "field 'adIv'");
        target.adIv = finder.castView(view, R.id.ad_iv, "field 'adIv'");
    }

    @Override
    public void unbind(T target) {
        target.adIv = null;
    }
}
