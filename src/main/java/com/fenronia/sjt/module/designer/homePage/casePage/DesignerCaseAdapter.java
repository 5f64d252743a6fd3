/*
 * Binds each of a designer's case works into one grid cell of the item_designer_case layout: it
 * sets the title, loads the item's big image through the application-wide image loader with the
 * shared display options, and shows the prize badge only for flagged items.
 */
package com.fenronia.sjt.module.designer.homePage.casePage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.WorksList_Bean;

import java.util.List;

public class DesignerCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {
    public DesignerCaseAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_designer_case, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        ImageView image=helper.getView(R.id.iv_pic);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), image, SampleApplicationLike.getApplicationLike().getOptions());
        // Both branches set the badge's visibility because recycled holders keep the previous
        // item's state; any flag other than 1 hides it.
        if(item.getPrizeFlag()==1){
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
    }
}
