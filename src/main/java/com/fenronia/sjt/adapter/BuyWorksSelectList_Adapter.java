/*
 * Lists filter groups, each with a title and a non-scrolling grid of options backed by a nested
 * BuyWorksSelectGv_Adapter, and keeps at most one selected option per group. Selection state lives
 * in tags, a map from group position to that group's option map. getView hands this map to each
 * grid, and the click callback rewrites it. A click first clears the other selected options in the
 * same grid and then toggles the clicked one, updating the map, the cell style and the view tag
 * together.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.WorksSearchItem_Bean2;
import com.fenronia.sjt.widget.NoScrollGridView;

import java.util.HashMap;
import java.util.List;

public class BuyWorksSelectList_Adapter extends BaseAdapter {
    Context context;
    public  ClickListener clickListener;
    List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen;
    /**
     * Outer keys are group positions as strings, and each value maps option positions to "0" or
     * "1". setTags replaces the whole map.
     */
    HashMap<String,HashMap<String,String>> tags;//key 是最外层的位置 0=不选择1=选择
    class Hold{
        TextView tv_title;
        NoScrollGridView gv_select;
    }
    public  interface ClickListener{
        /**
         * isClick is true when an option in group parentPosition became selected and false when
         * one was deselected.
         */
        void click (TextView tv , int parentPosition,boolean isClick);
    }
    public BuyWorksSelectList_Adapter(Context context, List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen, ClickListener clickListener){
        this.context=context;
        this.clickListener=clickListener;
        this.worksSearchItemRsBeen=worksSearchItemRsBeen;
        tags=new HashMap<>();
    }

    public void setTags(HashMap<String,HashMap<String,String>> tags){
        this.tags=tags;
    }


    @Override
    public int getCount() {
        return   worksSearchItemRsBeen.size();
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
            v = View.inflate(this.context, R.layout.item_pop_select_lv,null);
            h.tv_title= (TextView) v.findViewById(R.id.tv_title);
            h.gv_select= (NoScrollGridView) v.findViewById(R.id.gv_select);
            v.setTag(h);
        }else {
            h= (Hold) convertView.getTag();
            v=convertView;
        }
        // A group with no stored state gets an empty map, so all of its options render unselected.
        // This fallback map is not put into tags; the click handler stores its own map when it
        // needs one.
        HashMap<String,String> tag =tags.get(position+"");
        if(tag==null){
            tag=new HashMap<>();
        }
        final WorksSearchItem_Bean2.RsBean bean=worksSearchItemRsBeen.get(position);
        h.tv_title.setText(bean.getParentTitle());
        // A new grid adapter is built on every bind, recycled rows included, so the grid matches
        // the current group.
        BuyWorksSelectGv_Adapter adapter=new BuyWorksSelectGv_Adapter(context, worksSearchItemRsBeen.get(position).getParentTitle(), tag, bean.getItem(), new BuyWorksSelectGv_Adapter.ClickListener() {
            @Override
            public void click(TextView tv, int position2) {
                //清空其他在选择
                int childCount=h.gv_select.getChildCount();
                // Each visible child of the grid is cast to a LinearLayout whose first child is
                // the option TextView.
                for (int i = 0; i <childCount ; i++) {
                    if(i!=position2){
                        LinearLayout ll= (LinearLayout) h.gv_select.getChildAt(i);
                        TextView childAt = (TextView) ll.getChildAt(0);
                        String selStatus =childAt.getTag().toString();
                        // A sibling that was selected is reported as deselected before it is
                        // cleared, and the clicked view tv is what gets passed.
                        if(selStatus.equals("1")&&BuyWorksSelectList_Adapter.this.clickListener!=null){
                           BuyWorksSelectList_Adapter.this. clickListener.click(tv,position,false);
                        }

                        HashMap<String,String> tags2=null;
                        if(BuyWorksSelectList_Adapter.this.tags.get(position+"")==null){
                            tags2=new HashMap<>();
                        }else {
                            tags2=BuyWorksSelectList_Adapter.this.tags.get(position+"");
                        }
                        tags2.put(i+"","0");//改变该position位置的数据
                        BuyWorksSelectList_Adapter.this.tags.put(position+"",tags2);
                        childAt.setBackgroundResource(R.drawable.gv_bg_normal);
                        childAt.setTextColor(Color.parseColor("#333333"));
                        childAt.setTag("0");

                    }
                }
                // The clicked cell's tag, not the map, decides the toggle. For example, tapping
                // option 2 in group 1 while its tag is "0" stores tags["1"]["2"]="1" and reports
                // (tv, 1, true).
                String selStatus =tv.getTag().toString();
                if(selStatus.equals("0")){

                    HashMap<String,String> tags2=null;
                    if(tags.get(position+"")==null){
                        tags2=new HashMap<>();

                    }else {
                        tags2=tags.get(position+"");
                    }
                    tags2.put(position2+"","1");//改变该position位置的数据
                    tags.put(position+"",tags2);

                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    tv.setTextColor(Color.parseColor("#00B062"));
                    tv.setTag("1");
                    if(clickListener!=null){
                       clickListener.click(tv,position,true);
                    } ;
                }else {
                    // Tapping a cell that is already selected deselects it and reports false, so a
                    // group can end up with no selection.
                    HashMap<String,String> tags2=null;
                    if(tags.get(position+"")==null){
                        tags2=new HashMap<>();

                    }else {
                        tags2=tags.get(position+"");
                    }
                    tags2.put(position2+"","0");//改变该position位置的数据
                    tags.put(position+"",tags2);

                    tv.setBackgroundResource(R.drawable.gv_bg_normal);
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setTag("0");

                    if(clickListener!=null){
                        clickListener.click(tv,position,false);
                    }
                }

            }
        });
        h.gv_select.setAdapter(adapter);
        return v;
    }
    /**
     * Replaces the group list by reference and leaves tags as it is, so each position keeps its
     * old selection flags.
     */
    public void  setData(List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen){
        this.worksSearchItemRsBeen=worksSearchItemRsBeen;
    }
}
