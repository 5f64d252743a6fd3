/*
 * Binds the views of PayOpenMemberActivity's layout into its fields and routes clicks on seven
 * views to its doOnclick method, then clears those fields on unbind. bind looks up each view by id
 * through the Finder, casts it into the matching field of the target, and attaches a debouncing
 * click listener to each clickable view. bind has to run before the activity reads any bound
 * field, and unbind sets every field that bind assigned back to null.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Typed on the activity so bind and unbind can write its package-private fields directly; T may be
 * the activity or any subclass of it.
 */
public class PayOpenMemberActivity$$ViewBinder<T extends PayOpenMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target, not view, so
    // reusing the variable does not change which object receives a click.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.tv_back, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.alipay_iv, "field 'alipayIv'");
    target.alipayIv = finder.castView(view, R.id.alipay_iv, "field 'alipayIv'");
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    target.ivAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    // The description string names both the field and the click handler. ButterKnife puts it in
    // the error it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.aliPay_rl, "field 'aliPayRl' and method 'doOnclick'");
    target.aliPayRl = finder.castView(view, R.id.aliPay_rl, "field 'aliPayRl'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // looper after a click. A quick double tap on a payment row therefore reaches doOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, and the activity tells them apart by view
        // id.
        target.doOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechatpay_iv, "field 'wechatpayIv'");
    target.wechatpayIv = finder.castView(view, R.id.wechatpay_iv, "field 'wechatpayIv'");
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    target.ivWechatPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    view = finder.findRequiredView(source, R.id.wechatPay_rl, "field 'wechatPayRl' and method 'doOnclick'");
    target.wechatPayRl = finder.castView(view, R.id.wechatPay_rl, "field 'wechatPayRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    target.ivBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'tvMyPrice'");
    target.tvMyPrice = finder.castView(view, R.id.tv_myPrice, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    target.ivBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    view = finder.findRequiredView(source, R.id.blance_rl, "field 'blanceRl' and method 'doOnclick'");
    target.blanceRl = finder.castView(view, R.id.blance_rl, "field 'blanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.member_name_tv, "field 'memberNameTv'");
    target.memberNameTv = finder.castView(view, R.id.member_name_tv, "field 'memberNameTv'");
    view = finder.findRequiredView(source, R.id.tv_member_year, "field 'tvMemberYear'");
    target.tvMemberYear = finder.castView(view, R.id.tv_member_year, "field 'tvMemberYear'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.member_info_ll, "field 'memberInfoLl'");
    target.memberInfoLl = finder.castView(view, R.id.member_info_ll, "field 'memberInfoLl'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'payPriceTv'");
    target.payPriceTv = finder.castView(view, R.id.pay_price_tv, "field 'payPriceTv'");
    // Each tap on the pay button starts an order request in the activity. Repeat taps that arrive
    // before the listener re-enables itself are dropped.
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'doOnclick'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blacneRecharge_tv, "field 'mTvBlacneRecharge' and method 'doOnclick'");
    target.mTvBlacneRecharge = finder.castView(view, R.id.blacneRecharge_tv, "field 'mTvBlacneRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
    // The minus and plus views are looked up only to attach listeners. The activity has no field
    // for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_jian, "method 'doOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jia, "method 'doOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOnclick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned so the activity no longer holds references to the views.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.backTv = null;
    target.alipayIv = null;
    target.ivAliPayCk = null;
    target.aliPayRl = null;
    target.wechatpayIv = null;
    target.ivWechatPayCk = null;
    target.wechatPayRl = null;
    target.ivBlanceIcon = null;
    target.tvMyPrice = null;
    target.ivBlanceCk = null;
    target.blanceRl = null;
    target.usernameTv = null;
    target.memberNameTv = null;
    target.tvMemberYear = null;
    target.countTv = null;
    target.memberInfoLl = null;
    target.payPriceTv = null;
    target.payBtn = null;
    target.mTvBlacneRecharge = null;
  }
}
