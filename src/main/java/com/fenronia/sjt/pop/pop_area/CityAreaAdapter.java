/*
 * Binds each city entry's n value into tv_name of an item_area_dist row. It keeps a selected
 * position: notify stores it and redraws every row, while setCurrentPosition only stores it.
 * Unlike ProvinceAreaAdapter, convert does not style rows by that position.
 */
package com.fenronia.sjt.pop.pop_area;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CityJsonBean;

import java.util.List;

public class CityAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean.CBean, CustomerViewHold> {
    private int currentPosition = 0;

    public CityAreaAdapter(List<CityJsonBean.CitylistBean.CBean> data) {
        super(R.layout.item_area_dist, data);
    }

    @Override protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean.CBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getN());
    }

    public void notify(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
