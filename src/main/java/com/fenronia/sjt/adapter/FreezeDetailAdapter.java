/*
 * Binds freeze records to rows showing type, time and amount. The date heading is made visible
 * only on items flagged as first, so each date is shown once above the group of records that
 * follows it.
 */
package com.fenronia.sjt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.FreezeDetailBean;

import java.util.List;

public class FreezeDetailAdapter extends BaseQuickAdapter<FreezeDetailBean, CustomerViewHold> {


    public FreezeDetailAdapter(List<FreezeDetailBean> mData) {
        super(R.layout.item_freeze_detail, mData);
    }

    @Override
    protected void convert(CustomerViewHold helper, FreezeDetailBean item) {
        // Visibility is set in both branches because recycled rows may still show a heading from
        // an earlier item.
        if (item.isFirst()) {
            helper.setVisiable(R.id.tv_title_date,true);
        }else {
            helper.setVisiable(R.id.tv_title_date,false);
        }
        helper.setText(R.id.tv_title_date,item.getDate());
        helper.setText(R.id.tv_freeze_type,item.getTypeName());
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_price,item.getAmount());

    }
}
