/*
 * Connects the views of WorksVIPIntroWebViewActivity's layout to its fields. bind looks up each
 * required view by id, casts it to the field's type and stores it, then wires the buy button to
 * onViewClicked. unbind nulls the same four fields so the activity stops holding the views.
 */
package com.fenronia.sjt.module.member;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.prirara.cube.widget.AdvancedWebView;

public class WorksVIPIntroWebViewActivity$$ViewBinder<T extends WorksVIPIntroWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    // The description string names both the field and the method because this one view feeds a
    // field and a click handler. ButterKnife puts that text in the error it raises when the view
    // is missing.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.wv = null;
    target.tvPayPrice = null;
    target.btnBuy = null;
  }
}
