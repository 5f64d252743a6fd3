/*
 * Binds PopModel rows to the item layout, showing each title and colouring green the row whose
 * title equals the current selection, others dark grey.
 */
package com.fenronia.sjt.pop.pop_list;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;

import java.util.List;

public class PopRvAdapter extends BaseQuickAdapter<PopModel, CustomerViewHold> {

    /**
     * Title to highlight; with the one-argument constructor it stays empty, and empty titles are
     * never highlighted, so no row is.
     */
    public String current = "";

    public PopRvAdapter(List<PopModel> data) {
        super(R.layout.item_pop_list_type, data);
    }

    public PopRvAdapter(List<PopModel> data, String title) {
        super(R.layout.item_pop_list_type, data);
        this.current = title;
    }

    @Override
    protected void convert(CustomerViewHold helper, PopModel item) {
        TextView tv = (TextView) helper.getView(R.id.tv_type);

        helper.setText(R.id.tv_type, item.title);

        // 当前选中项高亮
        if (!TextUtils.isEmpty(item.title) && current.equals(item.title)) {
            tv.setTextColor(Color.parseColor("#00B062"));//设置成绿色
        } else {
            tv.setTextColor(Color.parseColor("#333333"));//设置成黑色
        }
    }

    /**
     * Swaps the highlighted title and redraws every row so the old match loses its colour.
     */
    public void notify(String current) {
        this.current = current;
        notifyDataSetChanged();
    }
}
