/*
 * Presents a bottom sheet with a grid of design demand types and reports the one the user
 * confirms. The type list is loaded once in the constructor, and setUiBeforShow builds a
 * two-column adapter over it. The selection is tracked by name in currentText, which the adapter
 * turns into a highlighted row and a currentPosition while binding. Confirm hands the item at that
 * position to the registered listener, and cancel just dismisses.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomDesignTypeDialog extends BottomBaseDialog<BottomDesignTypeDialog> {

    RecyclerView mRv;
    DesignerAdapter designerAdapter;

    /**
     * Filled by copying elements at construction, so later changes to the source list do not reach
     * this dialog.
     */
    List<BasicInfo_Bean.RsBean.DemandUnitsBean> tempDesignType = new ArrayList<>();

    /**
     * Name of the selected type, shared by the dialog and its inner adapter. An empty value means
     * nothing has been selected yet.
     */
    private String currentText = "";

    public BottomDesignTypeDialog(Context context) {
        super(context);

        // 初始化的时候设置item（而不是在show的时候加载）
        tempDesignType.clear();
        tempDesignType.addAll(CommonUtil.getDemadTypeWithUnit());
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_designer_type, null);
        mRv = (RecyclerView) inflate.findViewById(R.id.rv);

        inflate.findViewById(R.id.tv_selectCompanyCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_selectCompanyConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回调选中的设计类型
                if (mItemListener != null&&designerAdapter!=null) {
                    // currentPosition stays -1 until a bound row matches the selected name, so
                    // confirming with no selection only dismisses. The bounds check also keeps a
                    // stale position from indexing past the list.
                    if(designerAdapter.getCurrentPosition()>=0&&tempDesignType.size()>designerAdapter.getCurrentPosition()){
                        mItemListener.onSelectItem(
                                tempDesignType.get(designerAdapter.currentPosition));
                    }
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRv.setLayoutManager(gridLayoutManager);
        designerAdapter = new DesignerAdapter(tempDesignType);
        mRv.setAdapter(designerAdapter);
        // Tapping selects by name and rebinds every row, which moves the highlight and updates
        // currentPosition.
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                designerAdapter.setCurrentTxt(tempDesignType.get(position).
                        getTypeName());
            }
        });

    }

    public void showDialog(String designerTypes) {
        show();
        // The name is applied after show() because the adapter is only created in setUiBeforShow.
        // An empty name keeps whatever was selected before.
        if (!TextUtils.isEmpty(designerTypes) && designerAdapter != null) {

            designerAdapter.setCurrentTxt(designerTypes);
        }
    }

    public class DesignerAdapter extends BaseQuickAdapter
            <BasicInfo_Bean.RsBean.DemandUnitsBean, CustomerViewHold> {

        private int currentPosition=-1;

        public DesignerAdapter( List<BasicInfo_Bean.RsBean.DemandUnitsBean> allEducation) {
            super(R.layout.item_publishdemend_designer_type_gv, allEducation);
        }

        @Override
        protected void convert(CustomerViewHold viewHolder, BasicInfo_Bean.RsBean.DemandUnitsBean t) {
            TextView text = (TextView) viewHolder.getView(R.id.tv_text);
            if (!TextUtils.isEmpty(t.getTypeName())) {
                text.setText(t.getTypeName());
            }
            // 设置是否被选中，用背景
            if (!TextUtils.isEmpty(currentText)) {
                if (currentText.equals(t.getTypeName())) {
                    // The position is captured during binding, so it is the last bound row whose
                    // name equals currentText.
                    currentPosition=viewHolder.getAdapterPosition();
                    text.setBackgroundResource(R.drawable.gv_bg_pressed);
                    text.setTextColor(Color.parseColor("#00B062"));
                } else {
                    text.setBackgroundResource(R.drawable.gv_bg_normal);
                    text.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        private void setCurrentTxt(String payNumber) {
            // Empty input is ignored, so a selection can be changed but never cleared.
            if (!TextUtils.isEmpty(payNumber)) {
                currentText = payNumber;
                notifyDataSetChanged();
            }
        }
    }
    public interface onItemSelectListener {
        void onSelectItem(BasicInfo_Bean.RsBean.DemandUnitsBean designerBean);
    }


    /***
     * 对外提供的接口，需要什么，提供即可
     */
    public onItemSelectListener mItemListener;

    public void setOnItemSelectListener(onItemSelectListener onItemSelectListener) {
        this.mItemListener = onItemSelectListener;
    }
}
