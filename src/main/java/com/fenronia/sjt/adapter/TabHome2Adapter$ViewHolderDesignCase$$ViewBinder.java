/*
 * Binds a ViewHolderDesignCase: the works image, title and type views are found by id in the row
 * and cast into their fields, and unbind nulls those fields.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderDesignCase$$ViewBinder<T extends TabHome2Adapter.ViewHolderDesignCase> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Uses the same works_iv id as the works row binder, so each holder type reads the same ids
    // from whatever row view it is given.
    view = finder.findRequiredView(source, R.id.works_iv, "field 'worksIv'");
    target.worksIv = finder.castView(view, R.id.works_iv, "field 'worksIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
  }

  @Override public void unbind(T target) {
    target.worksIv = null;
    target.tvTitle = null;
    target.typeTv = null;
  }
}
