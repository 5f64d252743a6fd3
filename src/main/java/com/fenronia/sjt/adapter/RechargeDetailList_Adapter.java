/*
 * Binds recharge log entries to list rows, each showing the time, the amount, a status label and a
 * payment-type label. getView inflates a row only when no recycled view is offered, caches its
 * four TextViews in a Hold stored as the view's tag, and reuses them for later rows. setData swaps
 * the backing list, but it does not redraw anything, so the caller must notify the adapter
 * afterwards.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.RechargeDetail_Bean;

import java.util.List;

public class RechargeDetailList_Adapter extends BaseAdapter{
    Context context;
    List<RechargeDetail_Bean.RsBean.RechargeLogListBean> rechargeLogList;

    public RechargeDetailList_Adapter(Context context, List<RechargeDetail_Bean.RsBean.RechargeLogListBean> rechargeLogList) {
        this.context = context;
        this.rechargeLogList = rechargeLogList;
    }
    @Override
    public int getCount() {
        // The row count follows whichever list was last given to the constructor or to setData.
        return rechargeLogList.size();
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
        // The Hold is stored with setTag when a row is first inflated, and later calls read it
        // back from getTag. The setTag call must stay in the inflate branch, or the cast in the
        // else branch finds no holder.
        Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_recharge_detail, null);
            hold.tv_payType = (TextView) convertView.findViewById(R.id.tv_payType);
            hold.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            hold.tv_payState = (TextView) convertView.findViewById(R.id.tv_payState);
            hold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        RechargeDetail_Bean.RsBean.RechargeLogListBean rechargeLogListBean=rechargeLogList.get(position);
        hold.tv_time.setText(rechargeLogListBean.getAddTime());
        // The amount always gets a leading plus sign, so a balance of 50 reads as +50.
        hold.tv_price.setText("+" + rechargeLogListBean.getCBalance());
        int curstate = rechargeLogListBean.getCurstate();//1：未充值，2：充值成功，3：充值失败，4：加款，5：支付异常
        // Any state outside 1 to 5 falls through the switch and leaves this empty. That empty text
        // also clears whatever a recycled row showed before.
        String state = "";
        switch (curstate) {
            case 1:
                state = "未充值";
                break;
            case 2:
                state = "充值成功";
                break;
            case 3:
                state = "充值失败";
                break;
            case 4:
                state = "加款";
                break;
            case 5:
                state = "支付异常";
                break;
        }
        hold.tv_payState.setText(state);
        //1支付宝支付  2加款  其他为微信支付
        if (rechargeLogListBean.getPayType()==1){
            hold.tv_payType.setText("支付宝支付充值金额:");
        }else if (rechargeLogListBean.getPayType()==2){
            hold.tv_payType.setText("加款金额:");
        }else {
            hold.tv_payType.setText("微信支付充值金额:");
        }
        return convertView;
    }

    class Hold {
        TextView tv_payType, tv_price, tv_payState, tv_time;
    }

    public void setData(List<RechargeDetail_Bean.RsBean.RechargeLogListBean> data) {
        // This only replaces the list reference, so nothing changes on screen until the adapter is
        // notified.
        this.rechargeLogList=data;
    }
}
