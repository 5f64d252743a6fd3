package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;

import java.util.ArrayList;

public class SeeResult_Adapter extends BaseAdapter{
    Context context;
    ArrayList<String> imags;

    public SeeResult_Adapter(Context context, ArrayList imags) {
        this.context = context;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        return imags.size();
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
        // A new view is inflated on every call, so recycled convertViews are discarded rather than
        // reused.
        convertView = View.inflate(context, R.layout.item_addphoto_gv, null);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        if (position == imags.size()) {//添加按钮
            iv.setBackgroundResource(R.mipmap.ic_addimags);
        } else {
            String s=imags.get(position);
            if (s.startsWith("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(s, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+s, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return convertView;
    }

    public void addImags(ArrayList imags1) {
        this.imags=imags1;
    }
}
