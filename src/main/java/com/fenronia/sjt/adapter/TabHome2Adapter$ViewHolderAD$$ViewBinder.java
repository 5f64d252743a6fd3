/*
 * Looks up the ad image view by its id in the inflated row and stores it in the holder's adIv
 * field, then clears that field again on unbind.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderAD$$ViewBinder<T extends TabHome2Adapter.ViewHolderAD> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_iv, "field 'adIv'");
    target.adIv = finder.castView(view, R.id.ad_iv, "field 'adIv'");
  }

  @Override public void unbind(T target) {
    target.adIv = null;
  }
}
