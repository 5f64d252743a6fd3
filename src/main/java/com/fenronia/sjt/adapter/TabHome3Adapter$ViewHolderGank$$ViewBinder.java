/*
 * Binds the six view fields of the gank holder (title, content, hits and type labels, photo and
 * content layout) by required id lookup and cast, and unbind nulls the same six.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderGank$$ViewBinder<T extends TabHome3Adapter.ViewHolderGank> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_title, type_tv and layout_content also appear in other holders' layouts; each lookup
        // searches only inside this holder's source view, so items never pick up each other's
        // views.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.hits_tv, "field 'hitsTv'");
        target.hitsTv = finder.castView(view, R.id.hits_tv, "field 'hitsTv'");
        view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.photo_iv, "field 'photoIv'");
        target.photoIv = finder.castView(view, R.id.photo_iv, "field 'photoIv'");
        // layout_content must be a LinearLayout or a subclass to match the field type.
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.contentTv = null;
        target.hitsTv = null;
        target.typeTv = null;
        target.photoIv = null;
        target.layoutContent = null;
    }
}
