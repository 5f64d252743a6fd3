/*
 * Feeds an AdapterView with designer rows built from item_designer_list, showing each entry's
 * userImg as a rounded avatar and userNm as its name. Row positions index straight into the held
 * list, which is the caller's own list, so the caller must call notifyDataSetChanged after
 * changing it. Rows are recycled through convertView, but the avatar and name views are looked up
 * again on every call.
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
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 策划案列表：每行一位设计师（头像和名字），行号与页面的 designerSearchList_beanRs 一一对应
 */
public class PlanCase_Adapter extends BaseAdapter {
    Context context;
    List<DesignerSearchList_Bean.RsBean> data;

    /**
     * Holds the caller's list by reference, so the rows follow the page's list.
     */
    public PlanCase_Adapter(Context context, List<DesignerSearchList_Bean.RsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes order or size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the layout; only a fresh row is inflated, with no parent.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_designer_list, null);
        }
        DesignerSearchList_Bean.RsBean rsBean = data.get(position);
        ImageView iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        // RoundedBitmapDisplayer(90) rounds the avatar corners with a 90-pixel radius; image and
        // name are set on every call because a recycled row may still show another designer.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getUserImg(), iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        tv_name.setText(rsBean.getUserNm());
        return convertView;
    }
}
