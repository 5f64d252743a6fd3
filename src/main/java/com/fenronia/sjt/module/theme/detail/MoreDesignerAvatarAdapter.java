/*
 * Binds each contributing designer to one grid cell, with a round avatar and the user name.
 * Tapping a cell opens that designer's home page through DesignerHomePageActivity.newInstance. The
 * activity passes in its own list, so the cells show whatever setItems last put there.
 */
package com.fenronia.sjt.module.theme.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ContributeDesignerBean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MoreDesignerAvatarAdapter extends BaseQuickAdapter<ContributeDesignerBean.RsBean, CustomerViewHold> {
    private Context mContext;

    public MoreDesignerAvatarAdapter(Context context, List<ContributeDesignerBean.RsBean> data) {
        super(R.layout.item_more_designer_avatar, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final CustomerViewHold helper, final ContributeDesignerBean.RsBean item) {
        ImageView imvAvatar = helper.getView(R.id.iv_avatar);
        String headImg = item.getHeadImg();
        // A non-empty URL is loaded through the application-wide image loader with rounded-corner
        // display options.
        if (!TextUtils.isEmpty(headImg)) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headImg,imvAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            // Cells are recycled, so the pending load on this ImageView is cancelled before the
            // default avatar is set. Otherwise an earlier cell's download could finish and
            // overwrite it.
            SampleApplicationLike.getApplicationLike().getImagerLoader().cancelDisplayTask(imvAvatar);
            imvAvatar.setImageResource(R.mipmap.ic_default_avatar);
        }
        helper.setText(R.id.tv_name, item.getUserName());

        // The listener is replaced on each bind, so it always opens the designer currently shown
        // in the cell.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignerHomePageActivity.newInstance(mContext,item.getUserId());
            }
        });
    }
}
