/*
 * Binds the member-payment activity's layout views to its fields and sends their clicks to one
 * handler, following ButterKnife's generated-binder pattern. bind finds each id through the Finder
 * on the given source, casts it to the field's type and stores it on the target. Six of the views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked: the back row, the
 * Alipay row, the WeChat row, the recharge text, the balance row and the pay button. unbind clears
 * the same twenty-one fields, so the target holds no view references after unbinding.
 */
package com.fenronia.sjt.module.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Generic in T, so the same binder serves the activity or any subclass of it. It can assign the
 * fields only because they are not private and the binder is in the same package.
 */
public class OpenLookWorksMemberActivity$$ViewBinder<T extends com.fenronia.sjt.module.member.OpenLookWorksMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each view that needs both a field and a listener, so the listener goes on
    // the same instance that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked. target is
    // final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredView fails rather than returning null when the id is absent from the source, so
    // every field is non-null once bind returns. The description string only labels the view in
    // that failure.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'"), R.id.tv_title_text, "field 'tvTitleText'");
    target.llPresent = finder.castView(finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'"), R.id.ll_present, "field 'llPresent'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvMemberName = finder.castView(finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'"), R.id.tv_member_name, "field 'tvMemberName'");
    target.tvYearPrice = finder.castView(finder.findRequiredView(source, R.id.tv_year_price, "field 'tvYearPrice'"), R.id.tv_year_price, "field 'tvYearPrice'");
    target.tvMemberYear = finder.castView(finder.findRequiredView(source, R.id.tv_member_year, "field 'tvMemberYear'"), R.id.tv_member_year, "field 'tvMemberYear'");
    target.memberInfoLl = finder.castView(finder.findRequiredView(source, R.id.member_info_ll, "field 'memberInfoLl'"), R.id.member_info_ll, "field 'memberInfoLl'");
    target.alipayIv = finder.castView(finder.findRequiredView(source, R.id.alipay_iv, "field 'alipayIv'"), R.id.alipay_iv, "field 'alipayIv'");
    target.ivAliPayCk = finder.castView(finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'"), R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    view = finder.findRequiredView(source, R.id.aliPay_rl, "field 'aliPayRl' and method 'onViewClicked'");
    target.aliPayRl = finder.castView(view, R.id.aliPay_rl, "field 'aliPayRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatpayIv = finder.castView(finder.findRequiredView(source, R.id.wechatpay_iv, "field 'wechatpayIv'"), R.id.wechatpay_iv, "field 'wechatpayIv'");
    target.ivWechatPayCk = finder.castView(finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'"), R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    view = finder.findRequiredView(source, R.id.wechatPay_rl, "field 'wechatPayRl' and method 'onViewClicked'");
    target.wechatPayRl = finder.castView(view, R.id.wechatPay_rl, "field 'wechatPayRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBlanceIcon = finder.castView(finder.findRequiredView(source, R.id.iv_blance_icon, "field 'ivBlanceIcon'"), R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    target.tvMyPrice = finder.castView(finder.findRequiredView(source, R.id.tv_myPrice, "field 'tvMyPrice'"), R.id.tv_myPrice, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, R.id.blacneRecharge_tv, "field 'tvBlacneRecharge' and method 'onViewClicked'");
    target.tvBlacneRecharge = finder.castView(view, R.id.blacneRecharge_tv, "field 'tvBlacneRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBlanceCk = finder.castView(finder.findRequiredView(source, R.id.iv_blance_ck, "field 'ivBlanceCk'"), R.id.iv_blance_ck, "field 'ivBlanceCk'");
    view = finder.findRequiredView(source, R.id.blance_rl, "field 'blanceRl' and method 'onViewClicked'");
    target.blanceRl = finder.castView(view, R.id.blance_rl, "field 'blanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPrice = finder.castView(finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'"), R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    // The pay button's handler starts a server payment request, so debouncing here keeps a double
    // tap from sending two confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind resets exactly the fields bind sets; a new binding needs a matching null here.
    target.ll_back = null;
    target.tvTitleText = null;
    target.llPresent = null;
    target.tvUserName = null;
    target.tvMemberName = null;
    target.tvYearPrice = null;
    target.tvMemberYear = null;
    target.memberInfoLl = null;
    target.alipayIv = null;
    target.ivAliPayCk = null;
    target.aliPayRl = null;
    target.wechatpayIv = null;
    target.ivWechatPayCk = null;
    target.wechatPayRl = null;
    target.ivBlanceIcon = null;
    target.tvMyPrice = null;
    target.tvBlacneRecharge = null;
    target.ivBlanceCk = null;
    target.blanceRl = null;
    target.tvPayPrice = null;
    target.btnPay = null;
  }
}
