/*
 * Binds the payment screen's views into a BuyCurriPay_Activity. bind finds each view by resource
 * id inside source, casts it to the type of the matching target field and stores it. For six of
 * the views it also sets a click listener that forwards to target.onClick. unbind clears the same
 * nineteen fields, so bind must run after the layout is in source and unbind undoes it.
 */
package com.fenronia.sjt.activity.curri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class BuyCurriPay_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.curri.BuyCurriPay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener captures only target, not view, so
    // reassigning view later does not change a listener already set.
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source. A
    // layout that lacks any of these ids therefore stops binding there instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView casts to the declared type of the field, so a widget of another class at this id
    // fails with the same description.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_payPrice, "field 'tvPayPrice'");
    // The description names both the field and the onClick method, so a missing tv_agreement is
    // reported against both uses.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    target.ivBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    target.ivBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'tvMyPrice'");
    target.tvMyPrice = finder.castView(view, R.id.tv_myPrice, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    target.ivAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onClick'");
    target.llAliPay = finder.castView(view, R.id.ll_aliPay, "field 'llAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    target.ivWechatPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'llWechatPay' and method 'onClick'");
    target.llWechatPay = finder.castView(view, R.id.ll_wechatPay, "field 'llWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last two views get no listener; the activity only sets their text and visibility.
    view = finder.findRequiredView(source, R.id.tv_memberPrice, "field 'tvMemberPrice'");
    target.tvMemberPrice = finder.castView(view, R.id.tv_memberPrice, "field 'tvMemberPrice'");
    view = finder.findRequiredView(source, R.id.rl_memberPriceTip, "field 'rlMemberPriceTip'");
    target.rlMemberPriceTip = finder.castView(view, R.id.rl_memberPriceTip, "field 'rlMemberPriceTip'");
  }

  @Override
  public void unbind(T target) {
    // Drops each reference set in bind so the activity no longer holds its view tree; the fields
    // must not be used after this. The click listeners stay on the views themselves.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.tvAgreement = null;
    target.ivBlanceCk = null;
    target.ivBlanceIcon = null;
    target.tvMyPrice = null;
    target.tvRecharge = null;
    target.rlBlance = null;
    target.ivAliPayCk = null;
    target.llAliPay = null;
    target.ivWechatPayCk = null;
    target.llWechatPay = null;
    target.btnPay = null;
    target.tvMemberPrice = null;
    target.rlMemberPriceTip = null;
  }
}
