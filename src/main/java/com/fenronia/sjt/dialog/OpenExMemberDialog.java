/*
 * Bottom sheet for choosing a membership duration and confirming it. onCreateView binds the price
 * labels and the cancel and confirm buttons, and setUiBeforShow wires the year and month rows,
 * which set currentPosition to 0 or 1 and swap pressed and normal backgrounds. Confirm refuses to
 * go on until a row is picked, then hands the position to onItemClick and dismisses. setData
 * writes into the bound TextViews, so it needs onCreateView to have run first.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class OpenExMemberDialog extends BottomBaseDialog<OpenExMemberDialog> {


    public onItemClick onItemClick;
    TextView mTvPrice;
    TextView mTvMemberMoney;
    LinearLayout mLayoutYear;
    LinearLayout mLayoutMonth;
    /**
     * -1 means no duration picked yet; only the year (0) and month (1) row listeners change it.
     */
    private int currentPosition = -1;
    private String courseId = "0";

    public OpenExMemberDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_open_service, null);
        mTvPrice = inflate.findViewById(R.id.tv_price);
        mTvMemberMoney = inflate.findViewById(R.id.tv_Memermoney);
        mLayoutYear = inflate.findViewById(R.id.layout_year);
        mLayoutMonth = inflate.findViewById(R.id.layout_month);

        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_updateMember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks confirm with a toast until a row is chosen, so the listener only ever
                // receives 0 or 1.
                if (currentPosition == -1){
                    ToastUtils.showBottomToast("请选择开通的服务时长");
                    return;
                }
                // The callback is optional; the dialog still closes without one.
                if (onItemClick != null){
                    onItemClick.onItem(currentPosition);
                }
                dismiss();
            }
        });

        return inflate;
    }

    public void setData(int price,int memberPrice,String courseId){
        // Prices are integers formatted after the currency sign, so 30 shows as "¥30".
        mTvPrice.setText(String.format("¥%s",price));
        mTvMemberMoney.setText(String.format("¥%s",memberPrice));
        this.courseId = courseId;
    }

    @Override
    public void setUiBeforShow() {

        mLayoutYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 0;
                // The pressed background marks the chosen row and the other row is reset to
                // normal, keeping one row highlighted.
                mLayoutYear.setBackgroundResource(R.drawable.shape_case_btn_press);
                mLayoutMonth.setBackgroundResource(R.drawable.shape_case_btn_normal);
            }
        });
        mLayoutMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 1;
                mLayoutYear.setBackgroundResource(R.drawable.shape_case_btn_normal);
                mLayoutMonth.setBackgroundResource(R.drawable.shape_case_btn_press);
            }
        });
    }

    public void setOnItemClick(OpenExMemberDialog.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItem(int position);
    }
}
