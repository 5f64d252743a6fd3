/*
 * Shows a company's photo albums read-only. Each cell shows a cover, a photo count with the "张"
 * suffix and the album name. It reuses the editable album cell layout, hiding that layout's delete
 * button on every bind. Tapping a cover opens `PhotoLookDetailActivity` for that album's id.
 */
package com.fenronia.sjt.module.trade.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CompanyHomeDetailBean;
import com.fenronia.sjt.module.trade.company.photo.PhotoLookDetailActivity;

import java.util.List;

/**
 * 图片专辑详情
 */

public class PhotoAlbumDetailAdapter extends BaseQuickAdapter<CompanyHomeDetailBean.RsBean.PhotoBean, CustomerViewHold> {

    public PhotoAlbumDetailAdapter(Context mContext, List<CompanyHomeDetailBean.RsBean.PhotoBean> data) {
        super(R.layout.item_photo_album_edit, data);
        // Sets the context and list fields inherited from the base adapter, since this class
        // declares none of its own.
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    protected void convert(CustomerViewHold helper, final CompanyHomeDetailBean.RsBean.PhotoBean item) {
        helper.getView(R.id.imv_delete).setVisibility(View.GONE);
        //设置图片缩略图
        ImageView imvCover = helper.getView(R.id.imv_cover);
        // Without a cover URL no image is requested, and the layout's own cover image stays in
        // place.
        if (!TextUtils.isEmpty(item.getImgUrl()))
            Glide.with(mContext).load(item.getImgUrl()).dontAnimate().into(imvCover);

        helper.setText(R.id.tv_photo_num, item.getCount() + "张");
        helper.setText(R.id.tv_photo_title, item.getName());
        imvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoLookDetailActivity.newInstance(mContext, item.getAlbumId());
            }
        });
    }


}
