/*
 * Attaches the five views of a Gank row to a ViewHolderGank. The title, content, hit count, type
 * label and photo are each found by id and cast to the holder field's type, and unbind nulls all
 * five.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderGank$$ViewBinder<T extends TabHome2Adapter.ViewHolderGank> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, which differs from the field order in the holder class; the order
    // only decides which missing id is reported first.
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
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.contentTv = null;
    target.hitsTv = null;
    target.typeTv = null;
    target.photoIv = null;
  }
}
