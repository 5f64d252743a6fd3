/*
 * Fills each cell of a quick-adapter list with the thumbnail of an ImgsBean, using the
 * application's shared image loader and its default options. Both constructors use the same item
 * layout resource.
 */
package com.fenronia.sjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ImgsBean;

import java.util.List;

public class SingleShapeImageAdapter extends BaseQuickAdapter<ImgsBean, CustomerViewHold> {
    boolean isSingle= false;

    public SingleShapeImageAdapter(List<ImgsBean> data) {
        super(R.layout.item_single_shape_image, data);
    }
    public SingleShapeImageAdapter(List<ImgsBean> data,boolean isSingle) {
        super(R.layout.item_single_shape_image, data);
        this.isSingle=isSingle;
    }
    @Override
    protected void convert(CustomerViewHold helper, ImgsBean item) {
        ImageView imageView=helper.getView(R.id.image);
        // Only the thumbnail address is bound, and no other field of the item is shown.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getThumbnailImg(),imageView,SampleApplicationLike.getApplicationLike().getOptions());
    }

}
