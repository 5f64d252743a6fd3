/*
 * Binds each ABean's s value into the tv_name view of an item_area_dist row, the same row layout
 * that CityAreaAdapter uses.
 */
package com.fenronia.sjt.pop.pop_area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CityJsonBean;

import java.util.List;

public class DistAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean.CBean.ABean, CustomerViewHold> {
    public DistAreaAdapter(List<CityJsonBean.CitylistBean.CBean.ABean> data) {
        super(R.layout.item_area_dist, data);
    }

    @Override protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean.CBean.ABean item) {
        helper.setText(R.id.tv_name, item.getS());
    }
}
