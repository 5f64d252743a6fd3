/*
 * A plain ListView adapter that shows demand entries, one item_mydemand2 row each. getView
 * inflates a row only when no recycled view is passed in and caches its text views in a Hold
 * stored as the view tag. It then fills category, title, time, count, budget, publish time and a
 * status label from the entry at that position. setData swaps the backing list without notifying
 * the view.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.DemandList_Bean;

import java.util.List;

public class MyDemandList_Adapter extends BaseAdapter {

    Context context;
    List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;

    public MyDemandList_Adapter(Context context, List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
        this.context = context;
        this.demandInfoList = demandInfoList;
    }

    @Override
    public int getCount() {
        return demandInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers that need the bean must
        // read the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Hold hold = null;

        // A recycled row already carries its Hold in its tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_mydemand2, null);

            hold.tv_designeCategory = (TextView) convertView.findViewById(R.id.tv_designeCategory);
            hold.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            hold.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            hold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            hold.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            hold.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            hold.tv_publishTime = (TextView) convertView.findViewById(R.id.tv_publishTime);

            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }

        DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
        hold.tv_designeCategory.setText(demandInfoListBean.getTaskDesignType());
        hold.tv_title.setText(demandInfoListBean.getTaskTitle());
        hold.tv_time.setText("时间："+demandInfoListBean.getTaskTime());
        hold.tv_price.setText("预算："+demandInfoListBean.getTaskBudget());
        hold.tv_publishTime.setText("发布时间："+demandInfoListBean.getTaskAddTime());
        hold.tv_count.setText("数量："+demandInfoListBean.getTaskCount());
        // The status color is reset on every bind because only status 1 overrides it. Without the
        // reset, a row recycled from a status-1 entry would keep that color.
        hold.tv_status.setTextColor(Color.parseColor("#D82A2C"));
        String status = "";
        // Statuses 0 to 5 map to fixed labels, and any other value leaves the label empty.
        switch (demandInfoListBean.getTaskStatus()) {
            case 0:
                status = "未审核";
                break;
            case 1:
                status = "审核通过";
                hold.tv_status.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                status = "审核失败";
                break;
            case 3:
                status = "跟进中";
                break;
            case 4:
                status = "跟进结束";
                break;
            case 5:
                status = "需求过期";
                break;
        }

        hold.tv_status.setText(status);

        return convertView;
    }

    /**
     * A view holder kept as the row's tag so getView can skip view lookups on recycled rows.
     */
    class Hold {
        TextView tv_designeCategory;//设计类目
        TextView tv_status;//审核状态
        TextView tv_title;//标题
        TextView tv_time;//时间
        TextView tv_count;//数量
        TextView tv_price;//预算
        TextView tv_publishTime;//发布时间
    }

    /**
     * Only the reference is replaced; notifyDataSetChanged must follow before visible rows or the
     * row count update.
     */
    public void setData(List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
        this.demandInfoList = demandInfoList;
    }

}
