/*
 * Lists provinces and highlights the row at currentPosition, which starts at 0, the "全国" entry
 * PopAreaView prepends.
 */
package com.fenronia.sjt.pop.pop_area;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CityJsonBean;

import java.util.List;

public class ProvinceAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean, CustomerViewHold> {
    private int currentPosition = 0;

    public ProvinceAreaAdapter(List<CityJsonBean.CitylistBean> data) {
        super(R.layout.item_area_city, data);
    }

    /**
     * Both branches set background and text colour, so a recycled row never keeps a stale
     * highlight.
     */
    @Override protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getP());
        if (currentPosition == helper.getAdapterPosition()) {
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.base_line_color));
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvName.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * notifyDataSetChanged re-runs convert on every visible row, moving the highlight to the new
     * position and clearing it from the old one.
     */
    public void notify(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
