/*
 * Wires the pay screen's layout into a WorksBuyPay_Activity. bind looks up each required view by
 * resource ID from the source, casts it to the field's declared type and stores it on the target.
 * Six of those views (open member, balance row, recharge, the two payment rows and the pay button)
 * also get a debounced click listener that forwards to the target's single onClick, which tells
 * them apart by view ID. unbind undoes the field assignments so the target no longer holds the
 * views.
 */
package com.fenronia.sjt.activity.works;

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
 * Typed on T so the same binder also serves subclasses of the activity; it reads and writes the
 * target's fields directly, so those fields cannot be private.
 */
public class WorksBuyPay_Activity$$ViewBinder<T extends WorksBuyPay_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout lacking any of these IDs stops binding with an
     * error whose message uses the description string passed alongside the ID.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener has to be attached right
        // after its own lookup, before the next assignment overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        // castView uses the ID and description only for its error message; the type it casts to
        // comes from the field the result is assigned to.
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_worksNo, "field 'tvWorksNo'");
        target.tvWorksNo = finder.castView(view, R.id.tv_worksNo, "field 'tvWorksNo'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_vip_discount, "field 'llVipDiscount'");
        target.llVipDiscount = finder.castView(view, R.id.ll_vip_discount, "field 'llVipDiscount'");
        view = finder.findRequiredView(source, R.id.tv_discount_price1, "field 'tvDiscountPrice1'");
        target.tvDiscountPrice1 = finder.castView(view, R.id.tv_discount_price1, "field 'tvDiscountPrice1'");
        view = finder.findRequiredView(source, R.id.ll_open_member_msg, "field 'llOpenMemberMsg'");
        target.llOpenMemberMsg = finder.castView(view, R.id.ll_open_member_msg, "field 'llOpenMemberMsg'");
        view = finder.findRequiredView(source, R.id.tv_discount_price2, "field 'tvDiscountPrice2'");
        target.tvDiscountPrice2 = finder.castView(view, R.id.tv_discount_price2, "field 'tvDiscountPrice2'");
        // The description names both the field and the onClick method because this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onClick'");
        target.tvOpenMember = finder.castView(view, R.id.tv_open_member, "field 'tvOpenMember'");
        // The debouncing listener drops clicks that follow too quickly after one it has just
        // handled, so a fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; the activity's onClick switches on its ID to decide what
                // to do.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
        target.tvPayPrice = finder.castView(view, R.id.tv_payPrice, "field 'tvPayPrice'");
        view = finder.findRequiredView(source, R.id.ll_blance, "field 'llBlance' and method 'onClick'");
        target.llBlance = finder.castView(view, R.id.ll_blance, "field 'llBlance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        // The pay button goes through the same debouncing, which keeps one burst of taps from
        // starting more than one order request.
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field that bind set, in the same order; the click listeners stay attached to the
     * views, and only the target's references to them are dropped.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.rlRight = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvWorksNo = null;
        target.tvPrice = null;
        target.llVipDiscount = null;
        target.tvDiscountPrice1 = null;
        target.llOpenMemberMsg = null;
        target.tvDiscountPrice2 = null;
        target.tvOpenMember = null;
        target.tvPayPrice = null;
        target.llBlance = null;
        target.ivBlanceCk = null;
        target.ivBlanceIcon = null;
        target.tvMyPrice = null;
        target.tvRecharge = null;
        target.ivAliPayCk = null;
        target.llAliPay = null;
        target.ivWechatPayCk = null;
        target.llWechatPay = null;
        target.tvTotalPrice = null;
        target.btnPay = null;
    }
}
