/*
 * Binds reference images into a list in which each cell shows one thumbnail, loaded from the
 * item's thumbnail URL through the application's shared image loader.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CaseYunYongBean;

import java.util.List;

public class CaseCanKaoShapeImageAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean,CustomerViewHold > {


    boolean isSingle=false;
    public CaseCanKaoShapeImageAdapter( List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean> data ) {
        // Both constructors use the same single-image item layout.
        super(R.layout.item_single_shape_image, data);
    }

    public CaseCanKaoShapeImageAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean> data, boolean isSingle) {
        super(R.layout.item_single_shape_image, data);
        this.isSingle=isSingle;
    }



    @Override
    protected void convert(CustomerViewHold helper, CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean item) {


        ImageView iv=helper.getView(R.id.image);
        // convert runs every time a cell is bound, so a recycled cell is given the new item's
        // thumbnail.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getThumbnailImg(), iv, SampleApplicationLike.getApplicationLike().getOptions());

    }


}
