/*
 * Fills a grid with one image cell per path in imags, inflating item_demanddetail_gv for each cell
 * and loading the image through the application's shared image loader. getItem and getItemId both
 * return the position itself. addImags only swaps the list reference and leaves redrawing to the
 * caller.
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

public class DemandDetail_gv_Adapter extends BaseAdapter {
    Context context;
    ArrayList<String> imags;
    public DemandDetail_gv_Adapter(Context context, ArrayList imags) {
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
        // A new row is inflated on each call and convertView is not reused, so no state carries
        // over from an earlier cell.
        View v = View.inflate(context, R.layout.item_demanddetail_gv, null);
        ImageView image = (ImageView) v.findViewById(R.id.image);
        if(position==imags.size()){//如果是最后一个位置,就让它等于这个张图片
            image.setBackgroundResource(R.mipmap.ic_addimags);
        }else{
            String img = imags.get(position);
            if (img.startsWith("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(img,image,SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+img,image,SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return v;
    }
    public void addImags(ArrayList imags){
        this.imags = imags;
    }
}
