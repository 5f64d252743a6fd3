/*
 * Binds project message records to rows of item_projectmsg_lv, showing title, message, a relative
 * time string and an unread-style tip icon. Rows are reused through a Hold tag, and setData swaps
 * the list without redrawing.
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
import com.fenronia.sjt.bean.ProjectMsgList_Bean;
import com.prirara.cube.utils.TimeUtil;

import java.util.List;

/**
 * 项目消息列表适配器
 */
public class ProjectMsgList_Adapter extends BaseAdapter {

    Context context;
    /**
     * Read directly by getCount and getView, so it must be non-null.
     */
    List<ProjectMsgList_Bean.RsBean> rsBeanList;

    public ProjectMsgList_Adapter(Context context,List<ProjectMsgList_Bean.RsBean> rsBeanList){
        this.context = context;
        this.rsBeanList = rsBeanList;
    }


    @Override
    public int getCount() {
        return rsBeanList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        View view;
        // A new row caches its four child views in a Hold set as the tag. A recycled row reads
        // that tag back.
        if(convertView==null){
            hold= new Hold();
            view = View.inflate(context, R.layout.item_projectmsg_lv,null);
            hold.tv_title = (TextView)view.findViewById(R.id.tv_title);
            hold.tv_desc = (TextView)view.findViewById(R.id.tv_desc);
            hold.tv_time = (TextView)view.findViewById(R.id.tv_time);
            hold.iv_tip = (ImageView) view.findViewById(R.id.iv_tip);
            view.setTag(hold);
        }else{
            hold = (Hold) convertView.getTag();
            view = convertView;
        }
        ProjectMsgList_Bean.RsBean bean = rsBeanList.get(position);
        hold.tv_title.setText(bean.getTitle());
        hold.tv_desc.setText(bean.getMsg());
        // The add time is treated as seconds and multiplied by 1000L to give milliseconds. For
        // example, 1000000 seconds becomes 1000000000 ms. The result is formatted, then passed to
        // TimeUtil.getTimeStr for display.
        String time = TimeUtil.getStringByFormat(Long.valueOf(bean.getAddTime())*1000L,"yyyy-MM-dd HH:mm:ss");
        Log.i("dev","stringByFormat:"+time);
        hold.tv_time.setText(TimeUtil.getTimeStr(time));
        // The tip icon shows only for state 0. Both branches set visibility because rows are
        // recycled.
        if(bean.getState()==0){
            hold.iv_tip.setVisibility(View.VISIBLE);
        }else{
            hold.iv_tip.setVisibility(View.GONE);
        }
        return view;
    }
    private class Hold{
        TextView tv_title,tv_desc,tv_time;
        ImageView iv_tip;
    }

    /**
     * Swaps the list reference only; call notifyDataSetChanged afterwards to redraw.
     */
    public void setData(List<ProjectMsgList_Bean.RsBean> rsBeanList){
        this.rsBeanList = rsBeanList;
    }
}
