package com.fenronia.sjt.module.trade.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.module.trade.company.photo.LookBigImageDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoLookDetailAdapter extends BaseQuickAdapter<PhotoDetailBean.RsBean.PhotoBean, CustomerViewHold> {

    private Context mContext;
    /**
     * Reused on every tap. It is cleared and refilled from getData() so the activity receives the
     * current items as an ArrayList, which putParcelableArrayListExtra requires.
     */
    private ArrayList<PhotoDetailBean.RsBean.PhotoBean> list = new ArrayList<PhotoDetailBean.RsBean.PhotoBean>();

    public PhotoLookDetailAdapter(Context context, List<PhotoDetailBean.RsBean.PhotoBean> data) {
        super(R.layout.item_photo_edit, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final CustomerViewHold helper, PhotoDetailBean.RsBean.PhotoBean item) {
        helper.getView(R.id.imv_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_set_cover).setVisibility(View.GONE);
        ImageView iv = helper.getView(R.id.imv_photo);
        final String thumbnailUrl = item.getThumbnailImgUrl();
        if (thumbnailUrl == null || thumbnailUrl.length() < 4 || !thumbnailUrl.substring(0, 4).equals("http"))
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + thumbnailUrl, iv,
                    SampleApplicationLike.getApplicationLike().getOptions());
        else
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(thumbnailUrl, iv, SampleApplicationLike.getApplicationLike().getOptions());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                list.addAll(getData());
                // The holder position minus the header views gives the index into the list sent
                // with the intent.
                int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                mContext.startActivity(new Intent(mContext, LookBigImageDetailActivity.class)
                        .putExtra("position", pos).putExtra("isPreview", true)
                        .putParcelableArrayListExtra("photoList", list));
            }
        });
    }
}
