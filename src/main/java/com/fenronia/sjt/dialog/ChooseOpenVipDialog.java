/*
 * Bottom sheet that lets the user pick one of two membership rows and report the choice. The index
 * passed to the constructor preselects a row. Tapping either row rewrites that index and swaps the
 * two radio images, so the chosen row shows ic_buycurri_pay3 and the other shows ic_buycurri_pay2.
 * Confirming hands the index to the optional listener and closes the sheet.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ChooseOpenVipDialog extends BottomBaseDialog<ChooseOpenVipDialog> implements View.OnClickListener {
    private ImageView imv1, imv2;
    /**
     * 0 selects the gold row and 1 the global row. Any other value leaves both radio images as the
     * layout draws them until a row is tapped.
     */
    private int chooseItem = 0;


    public ChooseOpenVipDialog(Context context, int chooseItem) {
        super(context);
        this.chooseItem = chooseItem;

    }

    /**
     * On confirm, receives 0 or 1, or the constructor's index unchanged if no row was tapped.
     */
    public interface ChooseVipTypeListener {
        void chooseVip(int what);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_choose_open_vip, null);
        imv1 = inflate.findViewById(R.id.imv_radio1);
        // imv2 is the radio of the second row, imv_radio3; these two images are the only ones
        // toggled.
        imv2 = inflate.findViewById(R.id.imv_radio3);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        inflate.findViewById(R.id.ll_join_gold_vip).setOnClickListener(this);
        inflate.findViewById(R.id.ll_join_global_vip).setOnClickListener(this);
        inflate.findViewById(R.id.tv_enter).setOnClickListener(this);

        if (chooseItem == 0) {
            imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
            imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
        } else if (chooseItem == 1) {
            imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
            imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
        }

        return inflate;
    }

    private ChooseVipTypeListener chooseVipTypeListener;

    public void setChooseVipTypeListener(ChooseVipTypeListener chooseVipTypeListener) {
        this.chooseVipTypeListener = chooseVipTypeListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close://关闭
                dismiss();
                break;
            case R.id.ll_join_gold_vip:
                chooseItem = 0;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case R.id.ll_join_global_vip:
                chooseItem = 1;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case R.id.tv_enter://确定
                // A negative index can come only from the constructor. It keeps the sheet open and
                // shows a toast asking for a membership type.
                if (chooseItem < 0) {
                    ToastUtils.showBottomToast("请选择开通会员类型");
                    return;
                }
                // The listener is optional; without one, confirming only closes the sheet.
                if (chooseVipTypeListener != null) {
                    chooseVipTypeListener.chooseVip(chooseItem);
                }
                dismiss();
                break;

        }
    }
}
