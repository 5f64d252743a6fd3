/*
 * Shows a bottom sheet where a non-member picks how to invite a designer and then reports the
 * choice. The options are spending a contact card (coupon), the join-vip option, or publishing an
 * ordinary demand. The constructor stores whether a coupon exists and the card type. onCreateView
 * sets the coupon section and label and registers the click handlers. setUiBeforShow builds a
 * ChooseCouponsTypeDialog whose callback records the picked coupon id and relabels the card. The
 * enter button sends chooseItem and userCouponsID to the VisitDesignerListener and then dismisses.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * 非VIP邀请设计师设计
 */

public class NonVipInviteDesignerDesignDialog extends BottomBaseDialog<NonVipInviteDesignerDesignDialog> implements View.OnClickListener {

    private ImageView imv1;
    private ImageView imv3;
    private ImageView imv4;
    private TextView tvCouponType;
    //0为用户优惠券，1为开发通会员，2为发布普通需求
    private int chooseItem = 0;
    //商品类型
    private int couponType = 1;
    //卡券id
    private int userCouponsID = 0;
    //是否已有优惠券
    private boolean isHaveCoupon;
    //选择框
    private ChooseCouponsTypeDialog dialog;


    /**
     * couponType seeds both the initial label and the coupon chooser built in setUiBeforShow.
     */
    public NonVipInviteDesignerDesignDialog(Context context, boolean isHaveCoupon, int couponType) {
        super(context);
        this.isHaveCoupon = isHaveCoupon;
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_non_vip_visit_dsigner, null);
        imv1 = (ImageView) inflate.findViewById(R.id.imv_radio1);
        imv3 = (ImageView) inflate.findViewById(R.id.imv_radio3);
        imv4 = (ImageView) inflate.findViewById(R.id.imv_radio4);
        tvCouponType = (TextView) inflate.findViewById(R.id.tv_coupon_type);

        // isHaveCoupon decides which one of the have and nothing coupon sections is visible.
        if (isHaveCoupon) {
            inflate.findViewById(R.id.ll_user_coupon_have).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.ll_user_coupon_have).setVisibility(View.GONE);
            inflate.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.VISIBLE);
        }
        // For a couponType other than 1 or 2, the label keeps the layout text until a coupon is
        // picked.
        if(couponType == 1){
            tvCouponType.setText("已选择普通人脉卡");
        }else if(couponType == 2){
            tvCouponType.setText("已选择总监人脉卡");
        }
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        inflate.findViewById(R.id.ll_user_coupon).setOnClickListener(this);
        inflate.findViewById(R.id.ll_publish_common_demand).setOnClickListener(this);
        inflate.findViewById(R.id.ll_join_vip).setOnClickListener(this);
        inflate.findViewById(R.id.tv_free_get).setOnClickListener(this);
        inflate.findViewById(R.id.tv_enter).setOnClickListener(this);
        inflate.findViewById(R.id.tv_modify).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Its callback overwrites userCouponsID and the label, so the id sent on enter stays 0
        // unless a coupon is picked here.
        dialog = new ChooseCouponsTypeDialog(mContext, couponType);
        dialog.setOnChooseCouponDialog(new ChooseCouponsTypeDialog.OnChooseCouponDialog() {
            @Override
            public void resultCouponData(int couponId, String couponName) {
                userCouponsID = couponId;
                tvCouponType.setText(String.format("已选择%s", couponName));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.ll_user_coupon:
                // Each option gives one of the three radio images the selected background and the
                // other two the unselected one: imv1 for coupon, imv4 for join-vip, and imv3 for
                // ordinary demand.
                chooseItem = 0;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv4.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case R.id.ll_join_vip:
                chooseItem = 1;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv4.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case R.id.ll_publish_common_demand:
                // The listener receives 2 as its type for this option.
                chooseItem = 2;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                imv4.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case R.id.tv_free_get:
                // Closes the sheet without calling the listener.
                CommonUtil.getServiceTimeCoupon(mContext);
                dismiss();
                break;
            case R.id.tv_enter:
                if (chooseItem < 0) {
                    ToastUtils.showBottomToast("请选择列表项");
                    return;
                }
                // For example, choosing ordinary demand without picking a coupon sends (2, 0).
                if (visitDesignerListener != null)
                    visitDesignerListener.onVisitListener(chooseItem, userCouponsID);
                dismiss();
                break;
            case R.id.tv_modify:
                // Null until setUiBeforShow has run.
                if (dialog != null)
                    dialog.showDialog();
                break;
        }
    }

    private VisitDesignerListener visitDesignerListener;

    public void setVisitDesignerListener(VisitDesignerListener visitDesignerListener) {
        this.visitDesignerListener = visitDesignerListener;
    }

    public interface VisitDesignerListener {
        void onVisitListener(int type, int couponId);
    }
}
