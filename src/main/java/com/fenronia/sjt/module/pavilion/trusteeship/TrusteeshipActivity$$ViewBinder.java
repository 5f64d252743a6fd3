/*
 * Wires TrusteeshipActivity to its layout. bind finds each required view by id in source, casts it
 * into the same-named field of target, and sends clicks on save_tv, subscribe_ll and
 * go_subscribe_tv to Onclick. unbind sets all eight fields back to null.
 */
package com.fenronia.sjt.module.pavilion.trusteeship;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class TrusteeshipActivity$$ViewBinder<T extends com.fenronia.sjt.module.pavilion.trusteeship.TrusteeshipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // The cast type comes from the field type, so trustees_a_sw must be a Switch in the layout or
    // binding fails.
    view = finder.findRequiredView(source, R.id.trustees_a_sw, "field 'trusteesAsw'");
    target.trusteesAsw = finder.castView(view, R.id.trustees_a_sw, "field 'trusteesAsw'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'Onclick'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on save_tv reaches Onclick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    // subscribe_ll is kept as a field as well as made clickable, because the activity hides and
    // shows it.
    view = finder.findRequiredView(source, R.id.subscribe_ll, "field 'subscribeLl' and method 'Onclick'");
    target.subscribeLl = finder.castView(view, R.id.subscribe_ll, "field 'subscribeLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.go_subscribe_tv, "field 'goSubscribeTv' and method 'Onclick'");
    target.goSubscribeTv = finder.castView(view, R.id.go_subscribe_tv, "field 'goSubscribeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    // noTrusteeshipLl has no click handler and is bound only so the activity can toggle its
    // visibility.
    view = finder.findRequiredView(source, R.id.no_trusteeship_ll, "field 'noTrusteeshipLl'");
    target.noTrusteeshipLl = finder.castView(view, R.id.no_trusteeship_ll, "field 'noTrusteeshipLl'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.trusteesAsw = null;
    target.contentLl = null;
    target.contentEt = null;
    target.saveTv = null;
    target.subscribeLl = null;
    target.goSubscribeTv = null;
    target.noTrusteeshipLl = null;
  }
}
