/*
 * Binds each coupon row of a list whose whole page shares one state (0, 1 or 2), set at
 * construction or by setState. convert fills the price, the title and a start-end date range. It
 * then picks one of six style helpers from that state and the item's couponsType (1 or 2). Each
 * helper first applies a shared usable or unusable base style, then sets its own texts, stamp and
 * backgrounds. Each row also carries a collapsible info text, and its toggle swaps the lower
 * background between paired images.
 */
package com.fenronia.sjt.module.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CouponsListBean;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.utils.DateUtil;

import java.util.List;

public class MyCouponListAdapter extends BaseQuickAdapter<CouponsListBean.RsBean.CouponsList, CustomerViewHold> {

    /**
     * Read by convert on every bind, and also by the expand listener when it is tapped, so the
     * listener sees the value at tap time rather than at bind time.
     */
    private int mState;
    public MyCouponListAdapter(List<CouponsListBean.RsBean.CouponsList> data, int state) {
        super(R.layout.item_my_coupon_list, data);
        this.mState = state;
    }

    /**
     * Rebinds every visible row because each row's styling depends on this single value.
     */
    public void setState(int state) {
        this.mState = state;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final CustomerViewHold helper, final CouponsListBean.RsBean.CouponsList item) {
        // Concatenating with an empty string shows the amount in Java's default string form of
        // getMoney(); no unit or formatting is added here.
        helper.setText(R.id.tv_price, "" + item.getMoney());
        helper.setText(R.id.tv_name, item.getCouponsTitle());
        // Times are treated as seconds and multiplied by 1000L into milliseconds, and the long
        // literal keeps the product out of int overflow; for example 86400 becomes 86400000, and
        // the two results are shown as yyyy.MM.dd dates joined by a dash.
        helper.setText(R.id.tv_valid_date, DateUtil.getDateToString(item.getStarTime() * 1000L, "yyyy.MM.dd") +
                "-" + DateUtil.getDateToString(item.getEndTime() * 1000L, "yyyy.MM.dd"));

        // Only couponsType 1 and 2 get a style in any state; any other value leaves the row's
        // colours, texts and backgrounds as they were.
        switch (mState) {
            case 0:    //未使用
                if (item.getCouponsType() == 1)  //通用
                    couponCommonNoUse(helper);
                else if (item.getCouponsType() == 2)  //高级
                    couponDirectorNoUse(helper);
                break;
            case 1:   //已使用
                if (item.getCouponsType() == 1) //通用
                    couponCommonHaveUsed(helper);
                else if (item.getCouponsType() == 2)  //高级
                    couponDirectorHaveUsed(helper);
                break;
            case 2:  //已过期
                if (item.getCouponsType() == 1) //通用
                    couponCommonOutOfDate(helper);
                else if (item.getCouponsType() == 2)  //高级
                    couponDirectorOutOfDate(helper);
                break;
        }

        // The listener is attached in every state, but tv_use is visible only after
        // canUseCouponStyle, because unusableCouponStyle hides it.
        helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DesignerAndResumeListActivity.class));
            }
        });

        // Every bind starts the row collapsed, and the expanded flag lives only in tvInfo's
        // visibility, so a rebound row, for example after setState, loses its expansion.
        final TextView tvInfo = helper.getView(R.id.tv_info);
        tvInfo.setVisibility(View.GONE);
        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
        helper.getView(R.id.ll_bottom_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing restores the same lower background the style helpers set: the shared
                // not-used image for states 1 and 2, otherwise common_down1 for type 1 or
                // high_down for type 2.
                if (tvInfo.getVisibility() == View.VISIBLE) {
                    tvInfo.setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
                    if (mState == 1 || mState == 2) {  //已使用  已过期
                        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down1);
                    } else {
                        if (item.getCouponsType() == 1) { // 通用
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
                        } else if (item.getCouponsType() == 2) {  //高级
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
                        }
                    }
                } else {
                    // Expanding uses the down2 counterpart of each of those images and flips the
                    // arrow to icon_up.
                    tvInfo.setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_up);
                    if (mState == 1 || mState == 2) {  //已使用  已过期
                        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down2);
                    } else {
                        if (item.getCouponsType() == 1) { // 通用
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down2);
                        } else if (item.getCouponsType() == 2) {  //高级
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down2);
                        }
                    }
                }
            }
        });

    }

    /**
     * Applies the base usable style first, then the scope texts and both background halves, since
     * canUseCouponStyle sets no backgrounds.
     */
    private void couponCommonNoUse(CustomerViewHold helper) {
        canUseCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师\n" +
                "3.不适用范围：总监设计师、海外设计师");
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_common_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
    }

    /**
     * Same steps as couponCommonNoUse with the wider scope text and the high background pair; its
     * lower image is the one the collapse branch restores for type 2.
     */
    private void couponDirectorNoUse(CustomerViewHold helper) {
        canUseCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师、总监设计师\n" +
                "3.不适用范围：海外设计师");
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_high_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
    }


    /**
     * unusableCouponStyle supplies the muted colours and not-used backgrounds and makes imv_used
     * visible; this method then gives that stamp its used image.
     */
    private void couponCommonHaveUsed(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_been_used);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师\n" +
                "3.不适用范围：总监设计师、海外设计师");
    }

    private void couponDirectorHaveUsed(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_been_used);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师、总监设计师\n" +
                "3.不适用范围：海外设计师");
    }

    /**
     * Differs from the used variant only in the stamp image.
     */
    private void couponCommonOutOfDate(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_out_of_date);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师\n" +
                "3.不适用范围：总监设计师、海外设计师");
    }

    /**
     * Setting the stamp before the texts is harmless because each call touches a different view.
     */
    private void couponDirectorOutOfDate(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_out_of_date);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师、总监设计师\n" +
                "3.不适用范围：海外设计师");
    }

    /**
     * 可以使用优惠券的样式
     */
    private void canUseCouponStyle(CustomerViewHold helper) {
        // Also shows tv_use and hides imv_used, undoing the unusable style on a recycled row that
        // earlier showed a used or expired coupon.
        helper.setTextColor(R.id.tv_unit, Color.parseColor("#F96650"));
        helper.setTextColor(R.id.tv_price, Color.parseColor("#F96650"));
        helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
        helper.setTextColor(R.id.tv_contract, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_use, Color.parseColor("#F96650"));
        helper.setVisiable(R.id.tv_use, true);
        helper.setVisiable(R.id.imv_used, false);
        helper.setTextColor(R.id.tv_info, Color.parseColor("#999999"));
    }

    /**
     * 不可以使用优惠券的样式
     */
    private void unusableCouponStyle(CustomerViewHold helper) {
        // Applies one colour to every text but leaves tv_use's colour alone, because that view is
        // hidden a few lines below.
        helper.setTextColor(R.id.tv_unit, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_price, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_name, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_contract, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_info, Color.parseColor("#CCCCCC"));
        helper.setVisiable(R.id.tv_use, false);
        helper.setVisiable(R.id.imv_used, true);
        // These backgrounds are the same for both coupon types, which is why the used and expired
        // helpers set none of their own.
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_not_used_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down1);
    }
}
