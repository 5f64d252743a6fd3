/*
 * Lists recommended designers by binding each item's head image and user name into an avatar cell.
 * The avatar is fetched through the application's shared image loader, using options built around
 * a rounded-corner displayer.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.HomeInfoTop_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class TabHomeDesignerAdapter extends BaseQuickAdapter<HomeInfoTop_Bean.RsBean.DesignerListBean, CustomerViewHold> {

    public TabHomeDesignerAdapter(List<HomeInfoTop_Bean.RsBean.DesignerListBean> data) {
        super(R.layout.item_recommendavatar, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, HomeInfoTop_Bean.RsBean.DesignerListBean item) {
        ImageView imageView=helper.getView(R.id.iv_designerAvatar);
        TextView name=helper.getView(R.id.tv_designerName);
        // RoundedBitmapDisplayer(90) rounds the corners with a 90-pixel radius, so an avatar 180
        // pixels or smaller across appears as a circle.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        name.setText(item.getUserName());

    }
}
