/*
 * Binds the home tab buttons, each showing a drawable resource and a title taken from a
 * TabHomeBtnBean.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.TabHomeBtnBean;

import java.util.List;

public class TabHomeBtnAdapter extends BaseQuickAdapter<TabHomeBtnBean,CustomerViewHold > {
    public TabHomeBtnAdapter(List<TabHomeBtnBean> data) {
        super(R.layout.item_tab_home_btn, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {
        ImageView imageView=helper.getView(R.id.imv_tab);
        // The icon is a resource id held in the bean, so it is set at once without the image
        // loader.
        imageView.setImageResource(item.getImgResId());
        helper.setText(R.id.tv_small_title,item.getTitle());
    }
}
