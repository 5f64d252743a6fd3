/*
 * Binds a list of display entries to cards of the item_img layout, loading each entry's img URL
 * into the card's ImageView with the application-wide image loader and its default options.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.AdsMicroknowsBean;

import java.util.List;

/**
 * 设计微知：每张卡片一张图
 */
public class MicroknowAdapter extends BaseQuickAdapter<AdsMicroknowsBean.RsBean.DisplayBean, CustomerViewHold> {

    public MicroknowAdapter(List<AdsMicroknowsBean.RsBean.DisplayBean> data) {
        super(R.layout.item_img, data);
    }

    /**
     * BaseQuickAdapter calls this for each bound row, with a holder made from item_img, so the id
     * iv must exist in that layout.
     */
    @Override
    protected void convert(CustomerViewHold helper, AdsMicroknowsBean.RsBean.DisplayBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
    }
}
