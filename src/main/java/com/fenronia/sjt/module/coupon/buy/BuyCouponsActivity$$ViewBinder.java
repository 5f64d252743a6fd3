/*
 * Binds the coupon purchase screen's views to the activity's fields and routes its clickable views
 * to one handler. bind looks up every required view by id in the source, casts it to the field's
 * type and stores it on the target. For seven views it attaches a listener that forwards the tap
 * to target.onClickView, which tells them apart by view id. unbind only clears the stored field
 * references, so it should run when the activity no longer needs its views.
 */
package com.fenronia.sjt.module.coupon.buy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class BuyCouponsActivity$$ViewBinder<T extends com.fenronia.sjt.module.coupon.buy.BuyCouponsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through a fixed list of view ids. Each quoted description like "field 'mTvInfo'" is used
   * only to build the error message when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, so every id listed here
    // must exist in the inflated layout. castView fails in the same way when the view's type does
    // not match the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType'");
    target.mTvSelectType = finder.castView(view, R.id.tv_select_type, "field 'mTvSelectType'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.tv_select_price, "field 'mTvSelectPrice'");
    target.mTvSelectPrice = finder.castView(view, R.id.tv_select_price, "field 'mTvSelectPrice'");
    view = finder.findRequiredView(source, R.id.et_nums, "field 'mEtNums'");
    target.mEtNums = finder.castView(view, R.id.et_nums, "field 'mEtNums'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    // This view is both stored in a field and made clickable, so its description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'mLayoutAliPay' and method 'onClickView'");
    target.mLayoutAliPay = finder.castView(view, R.id.ll_aliPay, "field 'mLayoutAliPay'");
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled, and only then calls doClick. Every listener in this method calls the same
    // onClickView, which switches on p0's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'mIvAliPayCk'");
    target.mIvAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'mIvAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'mLayoutWxPay' and method 'onClickView'");
    target.mLayoutWxPay = finder.castView(view, R.id.ll_wechatPay, "field 'mLayoutWxPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'mIvWxPayCk'");
    target.mIvWxPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'mIvWxPayCk'");
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'mLayoutBlance' and method 'onClickView'");
    target.mLayoutBlance = finder.castView(view, R.id.rl_blance, "field 'mLayoutBlance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'mIvBlanceCk'");
    target.mIvBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'mIvBlanceCk'");
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'mIvBlanceIcon'");
    target.mIvBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'mIvBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'mTvBalancePrice'");
    target.mTvBalancePrice = finder.castView(view, R.id.tv_myPrice, "field 'mTvBalancePrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClickView'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    // The plus, minus and pay buttons are bound only for clicks. The target gets no field for
    // them, so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.tv_jia, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jian, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Sets all 17 view fields to null. The click listeners attached in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvSelectType = null;
    target.mTvInfo = null;
    target.mTvSelectPrice = null;
    target.mEtNums = null;
    target.mTvTotalPrice = null;
    target.mLayoutAliPay = null;
    target.mIvAliPayCk = null;
    target.mLayoutWxPay = null;
    target.mIvWxPayCk = null;
    target.mLayoutBlance = null;
    target.mIvBlanceCk = null;
    target.mIvBlanceIcon = null;
    target.mTvBalancePrice = null;
    target.mTvRecharge = null;
    target.mRv = null;
    target.mLayoutRoot = null;
  }
}
