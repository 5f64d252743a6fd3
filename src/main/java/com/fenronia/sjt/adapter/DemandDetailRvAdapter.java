/*
 * Shows a list of image path strings in a RecyclerView, with one ImageViewHolder per item inflated
 * from item_demand_detail_gv_rv. setDatas replaces the list and addDatas extends it, and each is
 * followed by a full notifyDataSetChanged. onBindViewHolder passes each string to the
 * application's shared image loader with the shared display options. Remote URLs are passed on as
 * they are, and other strings are treated as local file paths.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class DemandDetailRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor overwrites this default with the caller's list, so addDatas appends to that
     * same list object.
     */
    private List<String> imagesList = new ArrayList<>();
    private Context mContext;
    public DemandDetailRvAdapter(Context context, List<String> imagesList) {
        this.mContext = context;
        this.imagesList = imagesList;
    }

    ///设置数据，全部刷新
    public void setDatas(List<String> datas) {
        if (datas != null) {
            // A different old list is emptied before being swapped out, so whoever passed it in
            // sees it cleared; afterwards the adapter holds the caller's list itself.
            if (this.imagesList != datas) {
                this.imagesList.clear();
            }
            this.imagesList = datas;
        }

        notifyDataSetChanged();
    }

    /////添加数据
    public void addDatas(List<String> msgList) {
        if (msgList != null) {
            // addAll appends after the current items, so existing images keep their positions.
            this.imagesList.addAll(msgList);
        }
        notifyDataSetChanged();
    }

    ///获取对应位置的数据
    public String getData(int position) {
        if (this.imagesList !=null) {
            // A position outside the list throws from List.get; the empty-string result covers
            // only a null list.
            return this.imagesList.get(position);
        }
        return "";
    }


    @Override
    public int getItemCount() {
        return imagesList.isEmpty() ? 0 : imagesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_demand_detail_gv_rv, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder h = (ImageViewHolder) holder;
            String img = imagesList.get(position);
            if (img.startsWith("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(img,h.image,SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+img,h.image,SampleApplicationLike.getApplicationLike().getOptions());
            }
        }

    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
