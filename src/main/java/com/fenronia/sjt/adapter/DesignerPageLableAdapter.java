/*
 * Renders a row of tab labels, each showing a TabHomeBtnBean title. The current label gets green
 * text and a visible underline, and the rest get grey text and a hidden line. setCurrentPosition
 * stores the chosen data index and redraws every item, so convert restyles all labels from that
 * single value.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.TabHomeBtnBean;

import java.util.List;

public class DesignerPageLableAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {
    /**
     * Defaults to 0, so the first data item is highlighted until setCurrentPosition is called.
     */
    private int currentPosition = 0;

    public DesignerPageLableAdapter() {

        super(R.layout.item_designer_page_lable);
    }

    public DesignerPageLableAdapter(List<TabHomeBtnBean> data) {

        super(R.layout.item_designer_page_lable, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, TabHomeBtnBean item) {
        TextView tv_title = holder.getView(R.id.tv_lable_title);
        View lineView = holder.getView(R.id.view_line);
        tv_title.setText(item.getTitle());
        // Header rows are subtracted so the index matches the data list; with one header, the item
        // at layout position 3 is data index 2.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (currentPosition == position) {
            tv_title.setTextColor(Color.parseColor("#00B062"));
            lineView.setVisibility(View.VISIBLE);
        } else {
            tv_title.setTextColor(Color.parseColor("#999999"));
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
