/*
 * Bottom sheet that lets a user choose how to view a resume: by coupon (option 0, the default) or
 * by joining membership (option 1). The constructor flags decide which coupon block is visible and
 * what the first coupon label says. setUiBeforShow builds a ChooseCouponsTypeDialog whose callback
 * stores the picked coupon ID and relabels the coupon text. Tapping either option row swaps the
 * radio images, and confirm passes the option and coupon ID to the LookResumeListener before
 * dismissing.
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
 * 非会员查看简历付费上
 */
public class NonVipLookResumeDialog extends BottomBaseDialog<NonVipLookResumeDialog> implements View.OnClickListener{
    private boolean isHaveCoupon;
    /**
     * Also handed to ChooseCouponsTypeDialog; any value other than 1 or 2 leaves the label text
     * from the layout.
     */
    private int couponType = 1;//1—普通的 2-总监的
    private TextView tvCouponType;
    private ChooseCouponsTypeDialog dialog;
    private LookResumeListener lookResumeListener;

    private ImageView imv1,imv2,imv3;
    /**
     * 0 is the coupon route and 1 the membership route; because it starts at 0, confirming without
     * tapping a row reports the coupon route.
     */
    private int chooseItem = 0;

    /**
     * Stays 0 until the coupon chooser reports a choice, and is forwarded unchanged on confirm.
     */
    private int userCouponsID  = 0;//选中的优惠券ID

    /**
     * Only stores the flags; the views are built later in onCreateView, which reads them, so they
     * must be set here.
     */
    public NonVipLookResumeDialog(Context context, boolean isHaveCoupon,int couponType) {
        super(context);
        this.isHaveCoupon = isHaveCoupon;
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_non_vip_look_resume, null);

        imv1 = inflate.findViewById(R.id.imv_radio1);
        imv2 = inflate.findViewById(R.id.imv_radio2);
        imv3 = inflate.findViewById(R.id.imv_radio3);
        tvCouponType = inflate.findViewById(R.id.tv_coupon_type);

        // Exactly one of the two coupon blocks is shown, chosen by whether the user holds a
        // coupon.
        if (isHaveCoupon) {
            inflate.findViewById(R.id.ll_user_coupon_have).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.ll_user_coupon_have).setVisibility(View.GONE);
            inflate.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.VISIBLE);
        }
        if (couponType == 1) {
            tvCouponType.setText("已选择普通人脉卡");
        } else if (couponType == 2) {
            tvCouponType.setText("已选择总监人脉卡");
        }

        inflate.findViewById(R.id.imv_close).setOnClickListener(this); //关闭
        inflate.findViewById(R.id.ll_user_coupon).setOnClickListener(this); //使用优惠券
        inflate.findViewById(R.id.ll_join_vip).setOnClickListener(this); //加入会员查看
        inflate.findViewById(R.id.tv_enter).setOnClickListener(this); //确定
        inflate.findViewById(R.id.tv_modify).setOnClickListener(this); //选择优惠券
        inflate.findViewById(R.id.tv_free_get).setOnClickListener(this); //免费领取

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // A fresh chooser is created each time this runs, and before it runs the tv_modify tap
        // does nothing because dialog is still null.
        dialog = new ChooseCouponsTypeDialog(mContext,couponType);
        dialog.setOnChooseCouponDialog(new ChooseCouponsTypeDialog.OnChooseCouponDialog() {
            @Override
            public void resultCouponData(int couponID, String couponName) {
                userCouponsID = couponID;
                // The chosen name is prefixed with the selected marker, so a couponName of "A"
                // shows as "已选择A".
                tvCouponType.setText(String.format("已选择%s",couponName));
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_close) { //关闭
            dismiss();
        } else if (id == R.id.tv_modify) { //选择优惠券
            if (dialog != null) {
                dialog.showDialog();
            }
        } else if (id == R.id.tv_free_get) {//免费领取优惠券
            // Asks CommonUtil for a free coupon and closes without notifying the listener.
            CommonUtil.getServiceTimeCoupon(mContext);
            dismiss();
        } else if (id == R.id.ll_join_vip) { //加入会员查看
            chooseItem = 1;
            // imv1 and imv3 act as a radio pair: the pay3 image marks the active row and pay2 the
            // inactive one, so here imv3 (membership) is active.
            imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
            imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
        }else if (id == R.id.ll_user_coupon) { //使用优惠券
            chooseItem = 0;
            imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
            imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
        }else if (id == R.id.tv_enter) { //确定
            if (chooseItem < 0) {
                ToastUtils.showBottomToast("请选择列表项");
                return;
            }
            // The listener is optional; the dialog dismisses whether or not one is set.
            if (lookResumeListener != null)lookResumeListener.onLookListener(chooseItem,userCouponsID);
            dismiss();
        }
    }

    public void setLookResumeListener(LookResumeListener lookResumeListener) {
        this.lookResumeListener = lookResumeListener;
    }

    public interface LookResumeListener {
        void onLookListener(int operation,int userCouponsID);
    }
}
