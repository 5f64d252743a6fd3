/*
 * Shows an array of province names as a single-column list and highlights one selected row with
 * its own background and text colours. A tap records the index and reports it to an optional
 * OnTextItemClickListner. notify moves the highlight and redraws the list.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;

/**
 * 省份列表适配器
 */
public class ProvinceList_Adapter extends BaseAdapter {

    Context context;
    String[] texts;
    /**
     * Starts at 0, so the first row is highlighted until another index is chosen.
     */
    int selectPosition = 0;
    OnTextItemClickListner onTextItemClickListner;
    public ProvinceList_Adapter(Context context,String[] texts ){
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.length;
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
    public View getView(final int position, View contentView, ViewGroup parent) {
        // Inflates a new row on every call instead of reusing contentView, so the text, listener
        // and colours are always set from scratch.
        View view = View.inflate(context, R.layout.item_province_lv,null);
        final TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(texts[position]);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only records the index. The highlight changes when the list next redraws, for
                // example after notify.
                selectPosition = position;
                if(onTextItemClickListner!=null){
                    onTextItemClickListner.click(tv_text,position);
                }
            }

        });
        // The row matching selectPosition gets the highlight colours, and every other row gets the
        // default white background and dark text.
        if(position==selectPosition){
            tv_text.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tv_text.setTextColor(Color.parseColor("#00b062"));
        }else{
            tv_text.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_text.setTextColor(Color.parseColor("#323232"));
        }
        return view;
    }
    /**
     * Replaces the array without redrawing; the caller must trigger notifyDataSetChanged.
     */
    public void  addImags(String[] texts){
        this.texts = texts;
    }
    /**
     * Sets the highlighted index and redraws every row so the colours follow it.
     */
    public void notify(int selectPosition){
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public interface OnTextItemClickListner{
        void click(TextView tv_text,int position);
    }
    public void setOnTextItemClickListner(OnTextItemClickListner onTextItemClickListner){
        this.onTextItemClickListner = onTextItemClickListner;
    }
}
