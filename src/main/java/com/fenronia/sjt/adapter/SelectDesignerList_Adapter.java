/*
 * Feeds an AdapterView with designer rows built from item_designer_list, showing each entry's
 * headerImg as a rounded avatar and userName as its name. setData swaps in a new list, and rows
 * read from whichever list is held at the time getView runs. Rows are recycled through convertView
 * and rebound on every call.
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
import com.fenronia.sjt.bean.FindsList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 选择设计师列表：头像和名字
 */
public class SelectDesignerList_Adapter extends BaseAdapter {
    Context context;
    List<FindsList_Bean.RsBean> data;

    public SelectDesignerList_Adapter(Context context, List<FindsList_Bean.RsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only the reference changes; the list shows the new rows after notifyDataSetChanged is called
     * on this adapter.
     */
    public void setData(List<FindsList_Bean.RsBean> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its layout; only a fresh row is inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_designer_list, null);
        }
        FindsList_Bean.RsBean rsBean = data.get(position);
        ImageView iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        // The avatar gets a 90-pixel corner radius, and both views are rebound each time since the
        // row may have shown another entry.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeaderImg(), iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        tv_name.setText(rsBean.getUserName());
        return convertView;
    }
}
