/*
 * Connects ApplyTrusteeshipActivity to its layout. bind looks up each required view by id in
 * source, casts it into the matching field of target, and routes clicks on apply_tv and
 * subscribe_ll to applyOnclick. unbind clears the three fields again.
 */
package com.fenronia.sjt.module.pavilion.trusteeship;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ApplyTrusteeshipActivity$$ViewBinder<T extends com.fenronia.sjt.module.pavilion.trusteeship.ApplyTrusteeshipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so every id listed here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    // The one view object is stored in applyTv and also gets the click listener, so both steps
    // must finish before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'applyOnclick'");
    target.applyTv = finder.castView(view, R.id.apply_tv, "field 'applyTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.applyOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // subscribe_ll has no field and is looked up only to attach its click handler, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.subscribe_ll, "method 'applyOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.applyOnclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.contentEt = null;
    target.applyTv = null;
    target.tvTiitleText = null;
  }
}
