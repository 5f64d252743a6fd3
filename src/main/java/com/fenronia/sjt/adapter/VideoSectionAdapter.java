/*
 * Lists the video sections of a course, showing each section's title, its duration as mm:ss and
 * its study status. The row at currentPosition is highlighted. setCurrentPosition stores the index
 * and redraws every row, and convert compares that index with each holder's adapter position.
 * currentPosition starts at -1, so no row is highlighted until it is set.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;

import java.util.List;

public class VideoSectionAdapter extends BaseQuickAdapter<CurriPlayDeatil_Bean.RsBean.VideoListBean, CustomerViewHold> {
    private int currentPosition= -1;

    public VideoSectionAdapter(List<CurriPlayDeatil_Bean.RsBean.VideoListBean> data) {
        super(R.layout.item_video_section, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CurriPlayDeatil_Bean.RsBean.VideoListBean item) {
        LinearLayout linearLayout=helper.getView(R.id.layout_item);
        TextView title=helper.getView(R.id.tv_title);
        TextView status=helper.getView(R.id.tv_status);

        // Both branches set the background and both text colors. This keeps a recycled row from
        // carrying over another row's highlight.
        if (currentPosition == helper.getAdapterPosition()) {
            linearLayout.setBackgroundColor(Color.parseColor("#dcf5e8"));
            title.setTextColor(Color.parseColor("#01b064"));
            status.setTextColor(Color.parseColor("#01b064"));
        }else {
            linearLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
            title.setTextColor(Color.parseColor("#545454"));
            status.setTextColor(Color.parseColor("#545454"));
        }
        helper.setText(R.id.tv_title,item.getVideoTitle());
        helper.setText(R.id.tv_duration,translate(item.getDuration()));

        int studyStatus = item.getStudyStatus();//0为未学习，1为学习中，2为已学习
        if (studyStatus==0){
            // An unstudied section that is currently selected reads as in progress rather than not
            // yet studied.
            if (currentPosition == helper.getAdapterPosition()) {
                status.setText("学习中");
            }else {
                status.setText("未学习");
            }
        }else if (studyStatus==1){
            status.setText("学习中");
        }else if (studyStatus==2){
            status.setText("已学习");
        }

    }
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
    /**
     * Hours are dropped from the result. For 3725 seconds, 3725 % 3600 = 125 and 125 / 60 = 2
     * minutes, while 3725 % 60 = 5 seconds, giving 02:05.
     */
    public String translate(int time) {
        int minute = time % 3600 / 60;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        int second = time % 60;
        String secondStr = second < 10 ? "0" + second : "" + second;
        return minuteStr + ":" + secondStr;
    }
}
