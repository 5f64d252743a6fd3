package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;

import java.util.ArrayList;

/**
 * Single-choice grid of texts: the selected cell is green on the pressed background, and other
 * cells are grey on the normal one.
 */
public class Demand_DesignerType_Adapter extends BaseAdapter {
    Context context;
    ArrayList<String> texts;
    TextView previousTv;
    /**
     * previousTv is the selected cell's TextView; the next click resets its style, and
     * getSelectText reads currentText once a cell was preselected or clicked.
     */
    int previousSelect = 0;

    private String currentText = "";

    public Demand_DesignerType_Adapter(Context context, ArrayList texts) {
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
        //使用ViewHolder
        final Hold hold;
        View v;
        if(convertView == null){
            hold = new Hold();
            //下面表示的是获取 布局  与我们写的一致
            v = View.inflate(context,R.layout.item_publishdemend_designer_type_gv, null);
            hold.tv_text = (TextView) v.findViewById(R.id.tv_text);
            v.setTag(hold);
        }else{
            v = convertView;
            hold = (Hold) convertView.getTag();
        }

        // Rows are styled from currentText, which the click handler also updates, so a recycled
        // view shows the selection state of the position it is bound to.
        // With currentText empty, no row is styled here and the layout's defaults apply.
        if (!TextUtils.isEmpty(currentText)) {
            //显示初始化之前选择的专业类型
            if (currentText.equals(texts.get(position))) {
                //说明是选中状态
                hold.tv_text.setBackgroundResource(R.drawable.gv_bg_pressed);
                hold.tv_text.setTextColor(Color.parseColor("#00B062"));
                // Remembers the preselected cell so the first click can reset it.
                previousTv = hold.tv_text;
                previousSelect = position;
            } else {
                //说明没有选中
                hold.tv_text.setBackgroundResource(R.drawable.gv_bg_normal);
                hold.tv_text.setTextColor(Color.parseColor("#333333"));
            }
        }
        hold.tv_text.setText(texts.get(position));
        // A new listener is set on every bind because recycled views carry a different position
        // and holder.
        hold.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(previousTv != null) {
                    previousTv.setBackgroundResource(R.drawable.gv_bg_normal);
                    previousTv.setTextColor(Color.parseColor("#333333"));
                }

                hold.tv_text.setBackgroundResource(R.drawable.gv_bg_pressed);
                hold.tv_text.setTextColor(Color.parseColor("#00B062"));
                previousTv = hold.tv_text;
                previousSelect = position;
                currentText = texts.get(position);
            }
        });
        return v;
    }
    /**
     * Swaps the list without notifyDataSetChanged.
     */
    public void addImags(ArrayList list){
        this.texts = list;
    }

    /**
     * Returns the selected cell's text, or "" when nothing was preselected or clicked.
     */
    public String getSelectText(){
        if(previousTv != null){
            return currentText;
        }
        return "";
    }
    //ViewHolder提高效率
    private class Hold{
        TextView tv_text;
    }

    //初始化之前选择的专业类型
    public void setTexts(String text){
        currentText = text;
        notifyDataSetChanged();
    }

}
