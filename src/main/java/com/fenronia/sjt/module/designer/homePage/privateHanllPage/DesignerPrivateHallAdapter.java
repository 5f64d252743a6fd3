/*
 * Binds one work to a row of the private-hall grid. For each item it sets the title and the add
 * time, loads the large image through the application-wide image loader with its shared display
 * options, and toggles the prize badge.
 */
package com.fenronia.sjt.module.designer.homePage.privateHanllPage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.WorksList_Bean;

import java.util.List;

public class DesignerPrivateHallAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {

    public DesignerPrivateHallAdapter(List<WorksList_Bean.RsBean> data) {
        // Every row inflates item_designer_private_hall, and the adapter shows the list passed in
        // here.
        super(R.layout.item_designer_private_hall, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        //题目
        helper.setText(R.id.tv_title, item.getTitle());
        //图片
        ImageView imageView = helper.getView(R.id.iv_pic);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        //时间
        helper.setText(R.id.tv_date, item.getAddTime());
        // Both branches set the badge's visibility explicitly, because a reused holder may still
        // show the badge from an earlier item; GONE also frees its space.
        if (item.getPrizeFlag() == 1) {
            //包含大赛作品
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            //不包含大赛作品
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
    }
}
