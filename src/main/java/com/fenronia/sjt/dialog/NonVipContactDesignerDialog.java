/*
 * Shows a bottom sheet that lets a non-member choose between spending a contact card (coupon) and
 * the join-vip option before contacting a designer, then reports the choice. The constructor
 * stores whether a coupon exists, the card type and a state code. onCreateView picks the coupon
 * section and the texts from those values and registers the click handlers. setUiBeforShow builds
 * a ChooseCouponsTypeDialog whose callback records the picked coupon id and label. onClick tracks
 * the selected option in chooseItem; on enter it passes chooseItem and userCouponsID to the
 * ContactDesignerListener and dismisses.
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

public class NonVipContactDesignerDialog extends BottomBaseDialog<NonVipContactDesignerDialog> implements View.OnClickListener {

    private ImageView imv1;
    private ImageView imv2;
    private ImageView imv3;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvCouponType;
    //0为用户优惠券，1为开发通会员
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
     * 状态 1、2、3，决定标题提示文案
     */
    private int mState;

    /**
     * mState picks the title texts: 1, 2 or 3 change them, and other values keep the layout's
     * texts. couponType picks the initial card label (1 or 2) and seeds the coupon chooser.
     */
    public NonVipContactDesignerDialog(Context context, boolean isHaveCoupon, int couponType,int mState) {
        super(context);
        this.isHaveCoupon = isHaveCoupon;
        this.couponType = couponType;
        this.mState = mState;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_non_vip_contact_designer, null);

        imv1 = (ImageView) inflate.findViewById(R.id.imv_radio1);
        imv2 = (ImageView) inflate.findViewById(R.id.imv_radio2);
        imv3 = (ImageView) inflate.findViewById(R.id.imv_radio3);
        tvTitle1 = (TextView) inflate.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) inflate.findViewById(R.id.tv_title2);
        tvCouponType = (TextView) inflate.findViewById(R.id.tv_coupon_type);

        // isHaveCoupon decides which one of the have and nothing coupon sections is visible.
        if (isHaveCoupon) {
            inflate.findViewById(R.id.ll_user_coupon_have).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.ll_user_coupon_have).setVisibility(View.GONE);
            inflate.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.VISIBLE);
        }
        // Only state 3 changes the first title; states 1 and 2 change only the second.
        if(mState == 1){
            tvTitle2.setText("人脉卡使每次使用1张，使用成功后可直接与设计师联系， 人脉卡使用后不退回");
        }else if(mState == 2){
            tvTitle2.setText("获取联系方式每次使用一张人脉卡");
        }else if(mState == 3){
            tvTitle1.setText("确定设计师后可以与设计师进行信息、电话沟通，该功能为开发通会员权限，非会员需使用人脉卡");
            tvTitle2.setText("人脉卡每次使用1张，使用可与设计师发起会话，人脉卡使用后不退回");
        }

        // For a couponType other than 1 or 2, the label keeps the layout text until a coupon is
        // picked in the chooser.
        if(couponType == 1){
            tvCouponType.setText("已选择普通人脉卡");
        }else if(couponType == 2){
            tvCouponType.setText("已选择总监人脉卡");
        }
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        inflate.findViewById(R.id.ll_user_coupon).setOnClickListener(this);
        inflate.findViewById(R.id.ll_join_vip).setOnClickListener(this);
        inflate.findViewById(R.id.tv_enter).setOnClickListener(this);
        inflate.findViewById(R.id.tv_modify).setOnClickListener(this);
        inflate.findViewById(R.id.tv_free_get).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Built with the constructor's couponType. Its callback overwrites userCouponsID and the
        // label, so the id sent on enter stays 0 unless the user picks a coupon here.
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
                // Each option swaps the two radio backgrounds so that either imv1 or imv3 shows
                // the selected image; imv2 is not touched here.
                chooseItem = 0;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case R.id.ll_join_vip:
                chooseItem = 1;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case R.id.tv_free_get:
                // Hands off to CommonUtil and closes the sheet without notifying the listener.
                CommonUtil.getServiceTimeCoupon(mContext);
                dismiss();
                break;
            case R.id.tv_enter:
                if (chooseItem < 0) {
                    ToastUtils.showBottomToast("请选择列表项");
                    return;
                }
                // With the default chooseItem of 0 and no coupon picked, the listener receives (0,
                // 0).
                if (contactDesignerListener != null)
                    contactDesignerListener.onContactListener(chooseItem, userCouponsID);
                dismiss();
                break;
            case R.id.tv_modify:
                // Null only if setUiBeforShow has not run yet.
                if (dialog != null) {
                    dialog.showDialog();
                }
                break;
        }
    }

    private ContactDesignerListener contactDesignerListener;

    public void setContactDesignerListener(ContactDesignerListener contactDesignerListener) {
        this.contactDesignerListener = contactDesignerListener;
    }

    public interface ContactDesignerListener {
        void onContactListener(int type, int couponId);
    }
}
