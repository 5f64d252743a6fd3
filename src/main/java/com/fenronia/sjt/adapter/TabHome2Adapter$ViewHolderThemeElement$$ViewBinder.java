/*
 * Binds a ViewHolderThemeElement: theme_iv goes into image, tv_title into tvTitle and type_tv into
 * tvType, each cast to the field's type, and unbind sets all three to null.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderThemeElement$$ViewBinder<T extends TabHome2Adapter.ViewHolderThemeElement> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the failure message when an id is absent from the row.
    view = finder.findRequiredView(source, R.id.theme_iv, "field 'image'");
    target.image = finder.castView(view, R.id.theme_iv, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.type_tv, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.tvTitle = null;
    target.tvType = null;
  }
}
