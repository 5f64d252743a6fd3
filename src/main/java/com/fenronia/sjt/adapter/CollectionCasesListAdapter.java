/*
 * Shows collected works as case rows: the cover comes from the item's image source, the rounded
 * avatar from its head image, then the title and the type name after a "类型: " prefix. It maps
 * WorksList_Bean fields onto the same item_case_list layout the other case adapters use.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CollectionCasesListAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {
    public CollectionCasesListAdapter(List<WorksList_Bean.RsBean> mDatas) {
        super(R.layout.item_case_list, mDatas);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        ImageView imagePic = helper.getView(R.id.iv_pic);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImgSrc(), imagePic, SampleApplicationLike.getApplicationLike().getOptions());

        ImageView imageAvater = helper.getView(R.id.iv_designerAvatar);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(),imageAvater,
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type, "类型: " + item.getTypeName());
    }
}
