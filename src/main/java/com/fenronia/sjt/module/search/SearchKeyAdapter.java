/*
 * Turns each keyword string in the list passed to the constructor into one item_search_key row,
 * writing the text into tv_key in convert.
 */
package com.fenronia.sjt.module.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;

import java.util.List;

/**
 * 资料搜索 关键字
 */

public class SearchKeyAdapter extends BaseQuickAdapter<String,CustomerViewHold> {

    public  SearchKeyAdapter(List<String> data) {
        super(R.layout.item_search_key, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, String item) {
        helper.setText(R.id.tv_key, item.toString());
    }
}
