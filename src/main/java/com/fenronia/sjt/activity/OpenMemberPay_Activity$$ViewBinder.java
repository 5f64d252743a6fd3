/*
 * Connects the view fields of an OpenMemberPay_Activity to the views of its inflated layout and
 * routes taps back to the activity. bind looks up each view by resource id through the finder,
 * casts it to the field's type and stores it on the target. Six of those views also get a click
 * listener that calls the target's onClick: the agreement text, the recharge text, the balance
 * row, the Alipay row, the WeChat row and the pay button. unbind clears the same seventeen fields
 * that bind filled.
 */
package com.fenronia.sjt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Typed on any OpenMemberPay_Activity subclass, so one binder serves the activity and anything
 * derived from it.
 */
public class OpenMemberPay_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.OpenMemberPay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view that needs both a field and a click listener, so that view is looked up once
    // and the same instance gets both.
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView fails with it if the view is not the field's type. A layout that drops or retypes a
    // view therefore fails at bind time instead of leaving a null field.
    target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.rlRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
    target.ivAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvPayPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'"), R.id.tv_payPrice, "field 'tvPayPrice'");
    // The description names both the field and onClick because this single lookup serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    // The debouncing listener drops a tap that arrives while an earlier tap is still pending, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through; the activity's switch on its id decides what the tap
        // does.
        target.onClick(p0);
      }
    });
    target.ivBlanceCk = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_blance_ck, "field 'ivBlanceCk'"), R.id.iv_blance_ck, "field 'ivBlanceCk'");
    target.ivBlanceIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_blance_icon, "field 'ivBlanceIcon'"), R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    target.tvMyPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_myPrice, "field 'tvMyPrice'"), R.id.tv_myPrice, "field 'tvMyPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = (TextView) finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = (RelativeLayout) finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAliPayCk = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'"), R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    view = (View) finder.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onClick'");
    target.llAliPay = (LinearLayout) finder.castView(view, R.id.ll_aliPay, "field 'llAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWechatPayCk = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'"), R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    view = (View) finder.findRequiredView(source, R.id.ll_wechatPay, "field 'llWechatPay' and method 'onClick'");
    target.llWechatPay = (LinearLayout) finder.castView(view, R.id.ll_wechatPay, "field 'llWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = (Button) finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the target stops holding views; the click listeners attached in
    // bind stay on the views themselves.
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
  }
}
