/*
 * Lists a course's videos during playback and marks one row as current. currentPosition starts at
 * -1, so no row matches until setCurrentPosition is called. That call rebinds every row, giving
 * the current one the highlight colour and the rest the normal colour. A not-yet-studied video at
 * the current position is labelled 学习中, as if study had begun.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CurriPlayDeatil_Bean;

import java.util.List;

/**
 * 在线课程播放列表adapter
 */
public class CurriListPlayPractiseAdapter extends BaseQuickAdapter<CurriPlayDeatil_Bean.RsBean.VideoListBean, CustomerViewHold> {
    /**
     * -1 never equals an adapter position, so no row is highlighted at first.
     */
    private int currentPosition = -1;

    public CurriListPlayPractiseAdapter(List<CurriPlayDeatil_Bean.RsBean.VideoListBean> videolist) {
        super(R.layout.item_curri_play_practise, videolist);
    }

    @Override
    protected void convert(CustomerViewHold helper, CurriPlayDeatil_Bean.RsBean.VideoListBean item) {
        helper.setText(R.id.tv_title, item.getVideoTitle());

        TextView tv_title_info = helper.getView(R.id.tv_title);
        TextView tv_state = helper.getView(R.id.tv_state);
        int state = item.getStudyStatus();
        if (state == 0) { // 未学习
            // Current is decided by comparing with the holder's adapter position, so the same
            // check is used for both the label and the colours.
            if (currentPosition == helper.getAdapterPosition()){
                tv_state.setText("学习中");

            }else {
                tv_state.setText("未学习");

            }
        } else if (state == 1) {//学习中
            tv_state.setText("学习中");

        } else if (state == 2) {//已学习
            tv_state.setText("已学习");

        }

        // The title and the state label are coloured together, in the highlight colour for the
        // current row and the normal colour for every other row.
        if (currentPosition == helper.getAdapterPosition()) {
            tv_title_info.setTextColor(Color.parseColor("#01b064"));
            tv_state.setTextColor(Color.parseColor("#01b064"));
        } else {
            tv_title_info.setTextColor(Color.parseColor("#545454"));
            tv_state.setTextColor(Color.parseColor("#545454"));
        }
    }

    /**
     * Uses a full notifyDataSetChanged so the previously current row is also rebound and loses its
     * highlight. A position outside the list simply highlights no row.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
