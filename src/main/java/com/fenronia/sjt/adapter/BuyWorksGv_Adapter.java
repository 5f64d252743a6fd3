/*
 * Shows a grid of image cells with a fixed cell count. Recycled cell views are reused through a
 * holder kept in the view tag, and each cell loads one URL from the given array through the
 * application's shared image loader.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;

public class BuyWorksGv_Adapter extends BaseAdapter {
    Context context;
    String [] imgs;
    class Hold{
        ImageView iv;
        TextView tv_name;
    }

    public  BuyWorksGv_Adapter(Context context, String [] imgs){
        this.context=context;
        this.imgs=imgs;
    }



    @Override
    public int getCount() {
        return 30;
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
        Hold h=null;
        View v=null;
        if (convertView == null){
            h= new Hold();
            v = View.inflate(this.context, R.layout.item_buyworke_gv,null);
            h.tv_name= (TextView) v.findViewById(R.id.tv_name);
            h.iv= (ImageView) v.findViewById(R.id.iv);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups.
            v.setTag(h);
        }else {
            h= (Hold) convertView.getTag();
            v=convertView;
        }

        // Positions wrap around the array, so with 4 URLs position 9 shows imgs[1]. An empty array
        // gives a division by zero here.
        String urlImg= imgs[position%imgs.length];
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(urlImg, h.iv, SampleApplicationLike.getApplicationLike().getOptions());



        return v;
    }
    public void addImags(String[] newImgs){

    }
}
