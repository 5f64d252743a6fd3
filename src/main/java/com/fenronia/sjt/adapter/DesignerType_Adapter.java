/*
 * Displays a list of text options with exactly one highlighted: the item at tempPosition, which
 * starts at 0. Clicks on an item's text are forwarded with its position to a registered listener.
 * setTempPosition only records the new highlight, so it appears after the adapter is notified of a
 * change.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;

import java.util.ArrayList;

public class DesignerType_Adapter extends BaseAdapter {

    private Context context;
    private OnMyItemClickListener onItemClickListener;
    /**
     * Index of the highlighted item. A value outside the list range leaves every item
     * unhighlighted.
     */
    private int tempPosition = 0;
    private ArrayList<String> texts;
    public DesignerType_Adapter(Context context, ArrayList<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_publishdemend_designer_type_gv, null);
            hold.tv_text = (TextView) convertView.findViewById(R.id.tv_text);

            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }

        /**数据绑定*/
        hold.tv_text.setText(texts.get(position));

        // Both styles are applied explicitly, because a recycled view may still carry the
        // highlight from another position.
        if(position == tempPosition){
            hold.tv_text.setBackgroundResource(R.drawable.gv_bg_pressed);
            hold.tv_text.setTextColor(Color.parseColor("#00B062"));
        } else {
            hold.tv_text.setBackgroundResource(R.drawable.gv_bg_normal);
            hold.tv_text.setTextColor(Color.parseColor("#333333"));
        }

        // A new listener is set on each bind so the captured position matches the row being shown.
        hold.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递键对象和位置
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(hold.tv_text, position);
                }
            }
        });

        return convertView;
    }


    private class Hold {
        //标题
        TextView tv_text;
    }

    /**
     * Replaces the backing list without refreshing the view.
     */
    public void addImags(ArrayList<String> texts) {
        this.texts = texts;
    }

    public void setTempPosition(int position) {
        tempPosition = position;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(TextView textView, int position);
    }
}
