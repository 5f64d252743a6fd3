/*
 * Adapts TabHomeBtnBean labels for the report detail label row. It highlights the label whose
 * index equals currentPosition in green and fake bold, and draws the others in the default text
 * color.
 */
package com.fenronia.sjt.module.report;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.TabHomeBtnBean;

import java.util.List;

/**
 * desc: 报告详情标签viewpage 标签适配器
 */
public class ReportPageLabelAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {
    /**
     * This is an index into the data list, not a layout position. Setting it through
     * setCurrentPosition redraws every item.
     */
    private int currentPosition = 0; //当前选中项的位置

    public ReportPageLabelAdapter() {
        super(R.layout.item_report_page_label);
    }

    public ReportPageLabelAdapter(List<TabHomeBtnBean> data) {
        super(R.layout.item_report_page_label, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label_title);
        tvLabel.setText(item.getTitle());
        //当前选中位置等于此项位置时 文字变绿并加粗
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (getCurrentPosition() == position) {
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.green_text));
            tvLabel.getPaint().setFakeBoldText(true);
        } else {
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.mainTextColor_333333));
            tvLabel.getPaint().setFakeBoldText(false);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinding all items clears the old highlight and draws the new one in one pass.
        notifyDataSetChanged();
    }
}
