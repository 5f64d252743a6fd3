/*
 * Feeds a grid of subscribe items: getView builds a new cell per position, shows the item's title,
 * and styles it green when the item is checked and gray otherwise. The caller's list is held by
 * reference and changed through addItem, setChecked, setUnChecked and remove, each of which calls
 * notifyDataSetChanged so the grid redraws. Removal takes two calls in order: setRemove hides the
 * cell at a position, then remove deletes that entry and clears the marker.
 */
package com.fenronia.sjt.widget.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.SubscribeBean;

import java.util.List;

public class OtherAdapter extends BaseAdapter {
    private TextView item_text;
    public List<SubscribeBean.RsBean.SubscribeItemBean> channelList;
    private Context context;
    /**
     * When false, getView hides the cell at the last position; setVisible itself does not trigger
     * a redraw.
     */
    boolean isVisible = true;
    /**
     * Position whose cell is hidden ahead of removal; -1 means no cell is hidden.
     */
    public int remove_position = -1;

    public OtherAdapter(Context context, List<SubscribeBean.RsBean.SubscribeItemBean> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return (null == channelList ? 0 : channelList.size());
    }

    @Override
    public SubscribeBean.RsBean.SubscribeItemBean getItem(int position) {
        // A null or empty list yields null; otherwise List.get throws for a position outside the
        // list.
        if (null != channelList && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and the layout is inflated without a parent on every call, so
        // each cell is a fresh view.
        convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_other, null);
        item_text = (TextView) convertView.findViewById(R.id.text_item);
        SubscribeBean.RsBean.SubscribeItemBean item = getItem(position);
        item_text.setText(item.getTitle());
        // For a list of 5 items, position 4 is hidden while isVisible is false.
        if (!isVisible && (position == -1 + channelList.size())) {
            convertView.setVisibility(View.GONE);
        }
        if (remove_position == position) {
            convertView.setVisibility(View.GONE);
        }
        changeTextView(item_text,item.isChecked());
        return convertView;
    }

    private void changeTextView(TextView textView,boolean isChecked) {
        if (isChecked) {
            textView.setBackgroundResource(R.drawable.shape_corners_green1);
            textView.setTextColor(Color.parseColor("#00B062"));
        }else {
            textView.setBackgroundResource(R.drawable.shape_corners_gray);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 获取频道列表
     */
    public List<SubscribeBean.RsBean.SubscribeItemBean> getChannnelLst() {
        return channelList;
    }

    /**
     * 添加频道列表
     */
    public void addItem(SubscribeBean.RsBean.SubscribeItemBean channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        channelList.get(position).setChecked(true);
        notifyDataSetChanged();
    }

    public void setUnChecked(SubscribeBean.RsBean.SubscribeItemBean channel) {
        for (int i = 0; i < channelList.size(); i++) {
            // Items are matched by title, so every item whose title equals the channel's title is
            // cleared.
            if (channelList.get(i).getTitle().equals(channel.getTitle())) {
                channelList.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    public void remove() {
        // Requires a prior setRemove; with the marker at -1 List.remove throws.
        channelList.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifyDataSetChanged, so the grid shows it only after a later
     * notify.
     */
    public void setListDate(List<SubscribeBean.RsBean.SubscribeItemBean> list) {
        channelList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


}
