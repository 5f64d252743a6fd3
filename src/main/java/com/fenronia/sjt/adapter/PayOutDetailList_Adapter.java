/*
 * A ListView adapter for payout records, one item_payout row per record showing type name, amount
 * and creation time. getView inflates a row and caches its three text views in a Hold tag only
 * when no recycled view is supplied, and reuses the cached views otherwise. setData replaces the
 * list reference without notifying the view, so a notifyDataSetChanged call is needed before
 * visible rows change.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.PayoutDetail_Bean;

import java.util.List;

public class PayOutDetailList_Adapter extends BaseAdapter {

    private Context context;
    private List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList;

    public PayOutDetailList_Adapter(Context context, List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList) {
        this.context = context;
        this.enterpriseRecordList = enterpriseRecordList;
    }

    @Override
    public int getCount() {
        return enterpriseRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the record; the record has to be read from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Hold hold = null;
        // Only a fresh row creates a Hold, and recycled rows fetch it back from their tag.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_payout, null);

            hold.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            hold.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            hold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }

        // Every text field is set on each bind, so recycled rows never show a previous record's
        // values.
        PayoutDetail_Bean.RsBean.EnterpriseRecordListBean enterpriseRecordListBean = enterpriseRecordList.get(position);
        hold.tv_time.setText(enterpriseRecordListBean.getCreateTime());
        hold.tv_price.setText(enterpriseRecordListBean.getAmount());
        hold.tv_desc.setText(enterpriseRecordListBean.getTypeName());

        return convertView;
    }


    class Hold {
        TextView tv_desc;
        TextView tv_price;
        TextView tv_time;
    }

    public void setData(List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList) {
        this.enterpriseRecordList = enterpriseRecordList;
    }

}
