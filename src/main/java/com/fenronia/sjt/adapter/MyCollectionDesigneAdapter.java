/*
 * Binds each collected designer article to an item_collection_designe row on every convert call:
 * title, category name, a "阅读 : " hit count such as "阅读 : 12", and a picture loaded through the
 * holder's setGlideImage.
 */
package com.fenronia.sjt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CollectionDesignerBean;

import java.util.List;

public class MyCollectionDesigneAdapter extends BaseQuickAdapter<CollectionDesignerBean.RsBean,CustomerViewHold> {

    public MyCollectionDesigneAdapter(List<CollectionDesignerBean.RsBean> data) {
        super(R.layout.item_collection_designe, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CollectionDesignerBean.RsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_categort,item.getCateName());
        helper.setText(R.id.tv_nums,"阅读 : "+item.getHits());
        helper.setGlideImage(R.id.iv_pic,item.getPicUrl());
    }
}
