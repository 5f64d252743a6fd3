/*
 * Renders one group's options as text cells and styles each one from a shared map of position to
 * flag, where "1" means selected. The same flag is copied onto each TextView's tag. The adapter
 * keeps the selected option's id in selectId, which is updated both while binding and on clicks.
 * Each click is passed on to the listener supplied by the owner; BuyWorksSelectList_Adapter
 * supplies that listener and rewrites the map and the cell styles there. When the listener is
 * null, a click changes nothing.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.WorksSearchItem_Bean2;

import java.util.HashMap;
import java.util.List;

public class BuyWorksSelectGv_Adapter extends BaseAdapter {
    Context context;
    public  ClickListener clickListener;
    List<WorksSearchItem_Bean2.RsBean.ItemBean> item;
    /**
     * Keys are option positions written as strings, such as "2". A missing key counts as
     * unselected. The map is shared by reference with the list adapter.
     */
    HashMap<String,String> tags;//key 是位置 0=不选择1=选择
    /**
     * Id of the selected option, or 0 when none is selected; callers read it through getSelectId.
     */
    private  int selectId=0;
    private String parentTitle="";
    public int getSelectId(){
        return selectId;
    }
    public String getParentTitle(){
        return parentTitle;
    }
    class Hold{
       TextView tv;
    }
    interface ClickListener{
        void click (TextView tv ,int position);
    }
    public BuyWorksSelectGv_Adapter(Context context, String parentTitle, HashMap<String,String> tags, List<WorksSearchItem_Bean2.RsBean.ItemBean> item, ClickListener clickListener){
        this.context=context;
        this.clickListener=clickListener;
        this.item=item;
        this.tags=tags;

        this.parentTitle =parentTitle;
    }



    @Override
    public int getCount() {
        return  item.size();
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
        final Hold h;
        View v=null;
        if (convertView == null){
            h = new Hold();
            v = View.inflate(this.context, R.layout.item_pop_select_gv,null);
            h.tv= (TextView) v.findViewById(R.id.tv);
            v.setTag(h);
        }else {
            h= (Hold) convertView.getTag();
            v=convertView;
        }
        final WorksSearchItem_Bean2.RsBean.ItemBean bean=item.get(position);
        h.tv.setText(item.get(position).getTitle());
        // The position is turned into its decimal string so that it matches the map keys; position
        // 3 looks up "3".
        String selStatus=tags.get(""+position);
        if(selStatus!=null&&selStatus.equals("1")){
            // The tag copies the flag so the list adapter can read selection state from the view
            // itself when it clears sibling cells.
            h.tv.setTag("1");
            h.tv.setBackgroundResource(R.drawable.gv_bg_pressed);
            h.tv.setTextColor(Color.parseColor("#00B062"));
            // A selected cell sets selectId to its id; an unselected cell clears selectId only
            // when it currently holds that cell's id.
            selectId=item.get(position).getId();
        }else {
            h.tv.setTag("0");
            h.tv.setBackgroundResource(R.drawable.gv_bg_normal);
            h.tv.setTextColor(Color.parseColor("#333333"));
            if(selectId==item.get(position).getId()){
                selectId=0;
            }
        }
        h.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    // Clicking the option that is already selected resets selectId to 0, and any
                    // other option becomes the selection. This update happens before the listener
                    // is called.
                    if(selectId==item.get(position).getId()){
                        selectId=0;
                    }else {
                        selectId=item.get(position).getId();
                    }
                    clickListener.click(h.tv,position);
                }
            }
        });

        return v;
    }
    public void addImags(String[] imgs){

    }
}
