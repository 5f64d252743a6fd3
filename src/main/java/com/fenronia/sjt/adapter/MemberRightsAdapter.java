/*
 * Binds each member-rights entry into a list row via BaseQuickAdapter, filling an icon from a
 * drawable resource id and a title line from the bean.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.TabHomeBtnBean;

import java.util.List;

public class MemberRightsAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {


    public MemberRightsAdapter(List<TabHomeBtnBean> data) {
        super(R.layout.item_member_rights, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {
        ((ImageView) helper.getView(R.id.imv_tab)).setImageResource(item.getImgResId());
        helper.setText(R.id.tv_small_title, item.getTitle());
    }

}
