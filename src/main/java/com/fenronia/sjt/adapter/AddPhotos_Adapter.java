/*
 * Feeds a grid with the chosen photo paths plus one trailing add-button cell, and loads each photo
 * through the application's shared image loader. addImags swaps in a new list by reference; the
 * grid redraws only when the adapter is notified of the change.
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

public class AddPhotos_Adapter  extends BaseAdapter {
   Context context;
   ArrayList<String> imags;
    public AddPhotos_Adapter(Context context, ArrayList imags){
        this.context=context;
        this.imags=imags;
    }
    public void addImags(ArrayList imags){
        this.imags=imags;
    }


    @Override
    public int getCount() {

        // The extra cell past the photos is the add button, so an empty list still shows exactly
        // one cell.
        return imags.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A fresh cell is inflated on every call and convertView is not reused.
        View v=View.inflate(context, R.layout.item_addphoto_gv,null);
           ImageView iv=(ImageView) v.findViewById(R.id.iv);
         iv.setScaleType(ImageView.ScaleType.CENTER);
        if(position==imags.size()){
            iv.setBackgroundResource(R.mipmap.ic_publish_add);
        }else {
            String imgUri=imags.get(position);
            if(imgUri.substring(0,4).equals("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imgUri, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+imgUri, iv,SampleApplicationLike.getApplicationLike().getOptions());
            }

        }
        return v;
    }



    @Override
    public long getItemId(int position) {
        return position;
    }
}
