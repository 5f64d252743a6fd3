/*
 * Binds the image, title and type label of a design-case holder by id, using the same works_iv id
 * that the works holder binds; unbind nulls all three.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderDesignCase$$ViewBinder<T extends TabHome3Adapter.ViewHolderDesignCase> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.works_iv, "field 'worksIv'");
        target.worksIv = finder.castView(view, R.id.works_iv, "field 'worksIv'");
        // tvTitle has a custom text view type, so the layout's tv_title must be that class or a
        // subclass for the cast to succeed.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    }

    @Override
    public void unbind(T target) {
        target.worksIv = null;
        target.tvTitle = null;
        target.typeTv = null;
    }
}
