/*
 * Binds the recharge screen's views to the activity's fields and routes its clickable views to the
 * activity. bind finds each view by id in source, casts it to the field's type and stores it in
 * target. Three views also get click listeners that call target.onClick: both payment rows and the
 * pay button. unbind only clears the stored references.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class RechargePay_Activity$$ViewBinder<T extends RechargePay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found with findRequiredView and then cast to the field's type; the quoted text
    // only names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    target.ivCheckedWechatPay = finder.castView(view, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    view = finder.findRequiredView(source, R.id.rl_wechatPay, "field 'rlWechatPay' and method 'onClick'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechatPay, "field 'rlWechatPay'");
    // A debouncing listener is used, so a second tap that arrives before the first is handled does
    // not run onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    target.ivCheckedAliPay = finder.castView(view, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    view = finder.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = finder.castView(view, R.id.rl_aliPay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.etPrice = null;
    target.ivCheckedWechatPay = null;
    target.rlWechatPay = null;
    target.ivCheckedAliPay = null;
    target.rlAliPay = null;
    target.btnPay = null;
  }
}
