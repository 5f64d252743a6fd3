/*
 * Binds each message-list entry to an item_sub_msg row; BaseQuickAdapter calls convert once per
 * bound row and passes in a recycled holder. convert formats the send time, shows or hides the
 * unread dot from the read state, and sets a type label. It then shows either a "查看详情" prompt with
 * its arrow icon or a line of text pointing to the website. The choice depends first on the jump
 * flag, then on the message type, and within a type on the content type.
 */
package com.fenronia.sjt.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.MsgListBean;
import com.fenronia.sjt.config.TagConfig;
import com.prirara.cube.utils.TimeUtil;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean.RsBean, CustomerViewHold> {

    public MsgListAdapter(List<MsgListBean.RsBean> data) {
        super(R.layout.item_sub_msg, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, MsgListBean.RsBean item) {
        // addTime is treated as a count of seconds in a string and multiplied by 1000 for the
        // formatter, so "90" becomes 90000 ms. A value that is not a whole number makes
        // Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getAddTime())) {
            helper.setText(R.id.tv_time,
                    TimeUtil.getStringByFormat(Long.valueOf(item.getAddTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
        } else {
            // The time is cleared explicitly because rows are recycled; skipping this would leave
            // the previous item's time on screen.
            helper.setText(R.id.tv_time, "");
        }
        TextView tvType = (TextView) helper.getView(R.id.tv_msg_type);
        TextView tvSubTitle = ((TextView) helper.getView(R.id.tv_sub_title));
        ImageView iv = ((ImageView) helper.getView(R.id.imageView8));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getMsg());
        // State 1 hides the unread dot, and any other value, including 0, shows it. Both branches
        // set visibility so a recycled row never keeps the old state.
        View view = helper.getView(R.id.redview);
        if (item.getState() == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // With the jump flag at 1, every message type gets the details prompt and arrow, and only
        // the label differs. Type 10 reads 项目消息, and unlisted types fall back to 系统通知.
        if (item.getIsUrl() == 1) {//设置跳转状态 0 不跳转 1 跳转
            tvType.setText(item.getMessageType() == TagConfig.MESSAGE_TYPE.JOP ? "招聘通知"
                    : item.getMessageType() == TagConfig.MESSAGE_TYPE.TASK ? "项目通知"
                    : item.getMessageType() == 10 ? "项目消息"
                    : item.getMessageType() == TagConfig.MESSAGE_TYPE.SUB ? "订阅通知" : "系统通知");
            tvSubTitle.setText("查看详情");
            iv.setVisibility(View.VISIBLE);
        } else {
            // Without the jump flag, the content type decides: listed content types show the
            // details prompt and arrow, and all others show the website text and hide the arrow.
            // Every branch sets both views, since a recycled row would otherwise keep the previous
            // item's prompt or icon.
            if (item.getMessageType() == TagConfig.MESSAGE_TYPE.JOP) {//招聘
                tvType.setText("招聘通知");
                if (item.getContentType() == 35) {// 移动端-职位详情
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getContentType() == 56) {//其他位置
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tvSubTitle.setText("请前往彩虹设计官网查看详情");
                    iv.setVisibility(View.GONE);
                }
            } else if (item.getMessageType() == TagConfig.MESSAGE_TYPE.TASK) {//项目通知
                tvType.setText("项目通知");
                if (item.getContentType() == 16) {//其他位置
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getContentType() == 57 || item.getContentType() == 59 || item.getContentType() == 61) {//资料页面（57资料详情；59杂志详情；61灵感详情；）
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getContentType() == 35) {// 移动端-职位详情
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getContentType() == 56) {//其他位置
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getContentType() == 101) {//灵感投稿审核结果
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tvSubTitle.setText("请前往彩虹设计官网查看详情");
                    iv.setVisibility(View.GONE);
                }
            } else if (item.getMessageType() == 10) {//项目消息
                // Type 10 never offers details on this path, whatever its content type.
                tvType.setText("项目消息");
                tvSubTitle.setText("请前往彩虹设计官网查看详情");
                iv.setVisibility(View.GONE);
            } else if (item.getMessageType() == TagConfig.MESSAGE_TYPE.SUB) {//订阅通知
                tvType.setText("订阅通知");
                if (item.getContentType() == 24) {//课程详情
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getContentType() == 100) {//职工答疑有新回复
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tvSubTitle.setText("请前往彩虹设计官网查看详情");
                    iv.setVisibility(View.GONE);
                }
            } else if (item.getMessageType() == TagConfig.MESSAGE_TYPE.SYS) {//系统通知
                // System notices reverse the pattern: every content type shows details except 71
                // and 72.
                tvType.setText("系统通知");
                if (item.getContentType() == 71 || item.getContentType() == 72) {//交易成功、失败
                    tvSubTitle.setText("请前往彩虹设计官网查看详情");
                    iv.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setText("查看详情");
                    iv.setVisibility(View.VISIBLE);
                }
            } else {
                // Message types not matched above get the system label with the details prompt and
                // arrow.
                tvType.setText("系统通知");
                tvSubTitle.setText("查看详情");
                iv.setVisibility(View.VISIBLE);
            }
        }
    }
}
