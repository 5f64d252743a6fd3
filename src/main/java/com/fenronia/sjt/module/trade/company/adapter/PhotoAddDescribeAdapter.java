/*
 * Lists picked photos for captioning before they are submitted. Each row shows a thumbnail, a
 * delete button and a description label that opens a remark dialog. A confirmed remark is written
 * into the row's bean, so the copy from `getParcelData` carries the edited remarks. Deleting a row
 * removes it from `mData` and refreshes the whole list. Deleting the only remaining row also
 * finishes the hosting screen, which is why the context must be an `Activity`.
 */
package com.fenronia.sjt.module.trade.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.dialog.AddRemarkDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片添加描述
 */

public class PhotoAddDescribeAdapter extends BaseQuickAdapter<PhotoDetailBean.RsBean.PhotoBean, CustomerViewHold> {
    private Context mContext;
    public PhotoAddDescribeAdapter(Context mContext, List<PhotoDetailBean.RsBean.PhotoBean> data) {
        super(R.layout.item_photo_add_describe, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(CustomerViewHold helper, final PhotoDetailBean.RsBean.PhotoBean item) {
        // Subtracts header rows so the index points into `mData`. It is captured at bind time, but
        // every removal rebinds all rows through `notifyDataSetChanged`, so the captured values
        // are refreshed.
        final int position = helper.getLayoutPosition()-getHeaderLayoutCount();
        final TextView tvAddDesc = helper.getView(R.id.tv_add_desc);
        ImageView imageView = helper.getView(R.id.imv_photo);
        helper.getView(R.id.imv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked before removal, so a value of 1 means the row being deleted
                // is the last photo.
                if(getPureCount() ==1){
                    //关闭当前activity
                    removeItem(position);
                    ((Activity)mContext).finish();
                }else{
                    removeItem(position);
                }

            }
        });
        String url =item.getThumbnailImgUrl();
        if(url!=null&&url.length()>=4&&url.substring(0,4).equals("http")){
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, imageView, SampleApplicationLike.getApplicationLike().getOptions());
        }else{
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+url, imageView,SampleApplicationLike.getApplicationLike().getOptions());
        }
        tvAddDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens prefilled with the bean's current remark.
                final AddRemarkDialog dialog = new AddRemarkDialog(mContext,item.getRemark());
                dialog.setOnAddRemarkListener(new AddRemarkDialog.OnAddRemarkListener() {
                    @Override
                    public void onAddRemark(String remark) {
                        // Updates the label at once and also stores the remark in the bean, so it
                        // survives the row being rebound.
                        tvAddDesc.setText(remark);
                        item.setRemark(remark);
                    }
                });
                dialog.showDialog();
            }
        });





    }
    public void removeItem(int index) {
        // `index` must be a valid position in `mData`; this uses the by-index `remove`.
        mData.remove(index);
        notifyDataSetChanged();
    }
    // 以下方法为自定义的常用方法
    /**
     * 删除所有条目
     */
    public void deleteItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<PhotoDetailBean.RsBean.PhotoBean> datas) {
        // The contents of `datas` are copied into the existing list, so later changes to the
        // caller's list do not show here.
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<PhotoDetailBean.RsBean.PhotoBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }
    public int getPureCount(){
        // Returns 0 for a null or empty list.
        if (mData == null || mData.isEmpty()) return 0;
        return mData.size();
    }
    public ArrayList<PhotoDetailBean.RsBean.PhotoBean> getParcelData() {
        // A new list is returned so callers can hold it independently, but the photo beans inside
        // are shared with the adapter.
        ArrayList<PhotoDetailBean.RsBean.PhotoBean> items = new ArrayList<>();
        items.addAll(mData);
        return items;
    }

}
