/*
 * Binds the views of OpenMember_Activity by resource id. Clicks on the WeChat, Alipay and balance
 * rows and on the pay button all go to the activity's single onClick, which tells them apart by
 * view id. Unbind clears every bound field.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class OpenMember_Activity$$ViewBinder<T extends OpenMember_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    target.ivCheckedWechatPay = finder.castView(view, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    // The description names both the field and the method because this view also gets a click
    // handler.
    view = finder.findRequiredView(source, R.id.rl_wechatPay, "field 'rlWechatPay' and method 'onClick'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechatPay, "field 'rlWechatPay'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap delivers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    target.ivCheckedAliPay = finder.castView(view, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    view = finder.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = finder.castView(view, R.id.rl_aliPay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_blance, "field 'ivCheckedBlance'");
    target.ivCheckedBlance = finder.castView(view, R.id.iv_checked_blance, "field 'ivCheckedBlance'");
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pay button uses the same debounced routing, so a double tap within that window does not
    // call vipRechargePay twice.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls the ten fields bound above, including the clickable rows; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvPrice = null;
    target.ivCheckedWechatPay = null;
    target.rlWechatPay = null;
    target.ivCheckedAliPay = null;
    target.rlAliPay = null;
    target.ivCheckedBlance = null;
    target.rlBlance = null;
    target.btnPay = null;
  }
}
