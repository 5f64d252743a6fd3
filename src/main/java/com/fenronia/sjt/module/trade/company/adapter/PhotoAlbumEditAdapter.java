/*
 * Shows an editable grid of photo albums. While there are fewer than `MAX_ITEM_COUNT` items, a
 * single placeholder "add" entry is kept at the front. That placeholder is one bean built in the
 * constructor. `checkItemsAdd` inserts or removes it, and every mutator calls it before
 * refreshing. `convert` recognises the placeholder by its field values, not by identity, and draws
 * it as an add icon with no texts or delete button. Row taps report whether the placeholder was
 * tapped, along with the album id. Delete taps report the album id. `getParcelData` and
 * `getPureCount` leave the placeholder out.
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
import com.fenronia.sjt.bean.CompanyHomePageInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片专辑
 */

public class PhotoAlbumEditAdapter extends BaseQuickAdapter<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean, CustomerViewHold> {
    private Context mContext;
    /**
     * Holds the very list object passed to the constructor, which `checkItemsAdd` modifies in
     * place, so the caller's list gains the placeholder too.
     */
    private List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> mData;

    public PhotoAlbumEditAdapter(Context mContext, List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> data) {
        super(R.layout.item_photo_album_edit, data);
        this.mContext = mContext;
        this.mData = data;
        // Its name "新增", count 0 and empty URL are exactly the values `isItemFirstForAddAlbum`
        // checks for.
        addBean = new CompanyHomePageInfoBean.RsBean.PhotoAlbumBean();
        addBean.setCount(0);
        addBean.setName("新增");
        addBean.setImgUrl("");
        checkItemsAdd(mData);
    }

    @Override
    protected void convert(CustomerViewHold helper, final CompanyHomePageInfoBean.RsBean.PhotoAlbumBean item) {
        final int position = helper.getLayoutPosition()-getHeaderLayoutCount();
        // Any bean with those three values renders as the add tile, not only `addBean` itself.
        final boolean isFirstAddAlbum =isItemFirstForAddAlbum(mData,position);
        ImageView imvCover= helper.getView(R.id.imv_cover);
        //设置图片缩略图
        if(isFirstAddAlbum){
            imvCover.setImageResource(R.mipmap.ic_add_album);
            helper.getView(R.id.imv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_photo_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_photo_title).setVisibility(View.GONE);
        }else{
            // Visibility is set back explicitly because a recycled cell may have been used for the
            // add tile before.
            helper.getView(R.id.imv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_photo_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_photo_title).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(item.getImgUrl()))
                Glide.with(mContext).load(item.getImgUrl()).dontAnimate().into(imvCover);
            helper.setText(R.id.tv_photo_num,item.getCount()+"张");
            helper.setText(R.id.tv_photo_title,item.getName());
        }

        // The whole cell is clickable. The listener uses the `isAddAlbum` flag to tell an
        // add-album tap from opening an existing album.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPhotoAlbumClickListener!= null){
                    onPhotoAlbumClickListener.onAddAlbumListener(isFirstAddAlbum,item.getAlbumId());
                }
            }
        });
        helper.getView(R.id.imv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPhotoAlbumClickListener!= null){
                    onPhotoAlbumClickListener.onDeleteAlbumListener(item.getAlbumId());
                }
            }
        });
    }
    public interface OnPhotoAlbumClickListener{
       public void onAddAlbumListener(boolean isAddAlbum,String albumId);
        public void onDeleteAlbumListener(String albumId);
    }
    private OnPhotoAlbumClickListener onPhotoAlbumClickListener;
    private CompanyHomePageInfoBean.RsBean.PhotoAlbumBean addBean ;
    public void setOnPhotoAlbumClickListener(OnPhotoAlbumClickListener onPhotoAlbumClickListener) {
        this.onPhotoAlbumClickListener = onPhotoAlbumClickListener;
    }
    /**
     * Public, static and not final, so a change here affects the limit for every instance.
     */
    public static int MAX_ITEM_COUNT =10;

    private boolean isItemFirstForAddAlbum(List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> list, int position) {
        // The size check comes before `get`, so an out-of-range position simply returns false.
        return list!=null&&!list.isEmpty()&&list.size()>position
                &&TextUtils.equals(list.get(position).getName(),"新增")
                &&list.get(position).getCount()==0
                &&TextUtils.isEmpty(list.get(position).getImgUrl());
    }
    private void checkItemsAdd(List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> datas){
        //未达到上限时在首位加入新增条目
        if (datas.size() < MAX_ITEM_COUNT && !datas.contains(addBean)) {
            datas.add(0,addBean);
        //超出指定数量，移除新增条目
        } else if (datas.size() > MAX_ITEM_COUNT && datas.contains(addBean)) {
            datas.remove(addBean);
        }

    }
    public void removeItem(int index) {
        // `index` counts the placeholder at position 0. If the placeholder was missing and the
        // list is now below the limit, it is added back.
        mData.remove(index);
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }
    // 以下方法为自定义的常用方法
    /**
     * 删除所有条目
     */
    public void deleteItems() {
        // Clearing also drops the placeholder, which `checkItemsAdd` then restores, leaving one
        // item.
        mData.clear();
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }
    public void checkItems() {
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    public void setItems(List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> datas) {
        // The placeholder is cleared with everything else and re-added at the front if `datas` has
        // fewer than 10 items.
        mData.clear();
        mData.addAll(datas);
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> datas) {
        // The placeholder is taken out before appending, then put back at index 0 so it stays
        // first. Example: 8 albums plus the placeholder, plus 3 new ones, gives 12, and
        // `checkItemsAdd` then removes the placeholder.
        if(mData.contains(addBean)){
            mData.remove(addBean);
            mData.addAll(datas);
            mData.add(0,addBean);
        }
        checkItemsAdd(mData);
        notifyDataSetChanged();
    }

    public ArrayList<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> getParcelData() {
        ArrayList<CompanyHomePageInfoBean.RsBean.PhotoAlbumBean> items = new ArrayList<>();
        // The result is a copy, so removing the placeholder from it leaves `mData` untouched.
        items.addAll(mData);
        if(items.contains(addBean)){
            items.remove(addBean);
        }
        return items;
    }
    //获取除去第一个新增的数量
    public int getPureCount(){
        if (mData == null || mData.isEmpty()) return 0;
        // Example: 4 albums plus the placeholder return 4.
        if(mData.contains(addBean)){
            return mData.size()-1;
        }
        return mData.size();
    }

}
