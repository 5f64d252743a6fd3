/*
 * Shows recommended cases in a ListView through a BaseAdapter using the view-holder pattern. Each
 * row gets a title, author, view count, price, a cover image and a rounded avatar, filled from the
 * backing list by position.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GetHomeRecommendCase_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeCase_Adapter extends BaseAdapter {


    /**
     * Backing list, held by reference; setData swaps it, and getCount and getView read it.
     */
    List<GetHomeRecommendCase_Bean.RsBean> GetHomeRecommendCase_ListBean;
    Context context;

    public HomeCase_Adapter(Context context, List<GetHomeRecommendCase_Bean.RsBean> rs) {
        this.context = context;
        this.GetHomeRecommendCase_ListBean = rs;

    }

    @Override
    public int getCount() {
        return GetHomeRecommendCase_ListBean.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, as does getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        // A new row is inflated and its child views are looked up once, then cached in the tag.
        // Recycled rows reuse that holder, so findViewById is skipped.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_tabhome_recycler, null);
            hold.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            hold.tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
            hold.tv_browserCount = (TextView) convertView.findViewById(R.id.tv_browserCount);
            hold.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            hold.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            hold.iv_itemAvatar = (ImageView) convertView.findViewById(R.id.iv_itemAvatar);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        Log.i("kun", "getView:" + position);
        GetHomeRecommendCase_Bean.RsBean rsBean = GetHomeRecommendCase_ListBean.get(position);
        hold.tv_title.setText(rsBean.getTitle());
        hold.tv_userName.setText(rsBean.getUserName());
        hold.tv_browserCount.setText(String.valueOf(rsBean.getViewTimes()));
        // The price is formatted behind a currency sign; a price of 12.5 shows as "￥12.5".
        hold.tv_price.setText(String.format("￥%s", rsBean.getBuyPrice()));
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBigImg(), hold.iv_photo, SampleApplicationLike.getApplicationLike().getOptions());
        // The avatar goes through a RoundedBitmapDisplayer with radius 90, which gives it rounded
        // corners, unlike the cover image.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(), hold.iv_itemAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        return convertView;
    }

    /**
     * Replaces the list reference only; the view refreshes once the adapter is notified.
     */
    public void setData(List<GetHomeRecommendCase_Bean.RsBean> rs) {
        this.GetHomeRecommendCase_ListBean = rs;
    }

    /**
     * Caches the six row views so recycled rows skip the lookups.
     */
    class Hold {
        TextView tv_title, tv_userName, tv_browserCount, tv_price;
        ImageView iv_photo, iv_itemAvatar;

    }
}
