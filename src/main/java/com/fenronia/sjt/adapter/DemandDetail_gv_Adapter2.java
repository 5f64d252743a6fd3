/*
 * Fills a grid with one image cell per string in imagesList, using the item_demand_detail_gv_rv
 * layout and the application's shared image loader and display options. A null list gives a count
 * of zero. addImages replaces the list and calls notifyDataSetChanged, so the grid redraws with
 * the new entries.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class DemandDetail_gv_Adapter2 extends BaseAdapter {
    List<String> imagesList = new ArrayList<>();
    Context context;
    public DemandDetail_gv_Adapter2(Context context, List<String> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }
    @Override
    public int getCount() {
        // A null list is accepted here; the count is then 0, so getView is not asked for any cell.
        return imagesList ==null?0:imagesList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so every cell is styled from
        // scratch.
        View v = View.inflate(context, R.layout.item_demand_detail_gv_rv, null);
        ImageView image = (ImageView) v.findViewById(R.id.image);
        if(position==imagesList.size()){//如果是最后一个位置,就让它等于这个张图片
            image.setBackgroundResource(R.mipmap.ic_addimags);
        }else{
            String img = imagesList.get(position);
            if (img.startsWith("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(img,image,SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+img,image,SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return v;
    }
    public void addImages(List<String> imagesList){
        // The new list is always taken, even if the adapter started with null.
        this.imagesList = imagesList;
        notifyDataSetChanged();
    }
}
