/*
 * Feeds the grid one cell per subscribe item, styled by the item's checked flag. During a drag,
 * exchange moves the dragged item inside the shared list and hides the cell at its new position.
 * setShowDropItem does not redraw on its own, so its value takes effect only at the next
 * notifyDataSetChanged.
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

/**
 * Adapter for the draggable channel grid (DragGrid). While an item is being dragged its cell
 * stays empty until setShowDropItem(true); exchange moves an item to its drop position.
 */
public class DragAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and changed in place by exchange, so any holder of this list reference sees the new
     * order.
     */
    public List<SubscribeBean.RsBean.SubscribeItemBean> channelList;
    /** Position of the dragged item's cell, hidden while showDropItem is false. */
    private int holdPosition = -1;
    private boolean isItemShow = true;
    private boolean isEdit = false;

    public DragAdapter(Context context, List<SubscribeBean.RsBean.SubscribeItemBean> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public SubscribeBean.RsBean.SubscribeItemBean getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so each cell starts visible and only the hidden
        // position is made invisible.
        convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_other, null);
        TextView item_text = (TextView) convertView.findViewById(R.id.text_item);
        SubscribeBean.RsBean.SubscribeItemBean item = getItem(position);
        item_text.setText(item.getTitle());
        if (item.isChecked()) {
            item_text.setBackgroundResource(R.drawable.shape_corners_green1);
            item_text.setTextColor(Color.parseColor("#00B062"));
        } else {
            item_text.setBackgroundResource(R.drawable.shape_corners_gray);
            item_text.setTextColor(Color.parseColor("#666666"));
        }
        // A cell is hidden only while a drag is shown, and only at the last drop position.
        if (!isItemShow && position == holdPosition) {
            convertView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Moves the item at dragPosition to dropPosition, shifting the ones between.
     */
    public void exchange(int dragPosition, int dropPosition) {
        // Example: exchange(1, 4) on [A,B,C,D,E,F] removes B, giving [A,C,D,E,F], then inserts it
        // at 4, giving [A,C,D,E,B,F]; cell 4 is hidden.
        holdPosition = dropPosition;
        SubscribeBean.RsBean.SubscribeItemBean dragItem = getItem(dragPosition);
        channelList.remove(dragPosition);
        channelList.add(dropPosition, dragItem);
        isItemShow = false;
        notifyDataSetChanged();
    }

    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }

    public boolean getEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
