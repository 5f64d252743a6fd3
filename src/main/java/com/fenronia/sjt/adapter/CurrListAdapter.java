/*
 * Shows course-lesson rows with the update time, the title, labelled comment and like counts, the
 * period text, a Glide-loaded cover, a study-status label and a free badge. The badge is shown
 * when isFree equals 1 and hidden otherwise, so recycled rows do not keep it.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.NewCurriList_Bean;

import java.util.List;

public class CurrListAdapter extends BaseQuickAdapter<NewCurriList_Bean.RsBean, CustomerViewHold> {
    public CurrListAdapter(List<NewCurriList_Bean.RsBean> mDatas) {
        super(R.layout.item_newcurri_list, mDatas);
    }

    @Override
    protected void convert(CustomerViewHold helper, NewCurriList_Bean.RsBean item) {
        // Counts are appended after their labels, for example a comment count of 5 gives "评论 5".
        helper.setText(R.id.tv_time, item.getUpdTime())
                .setText(R.id.tv_desc, item.getLessonTitle())
                .setText(R.id.tv_comment_num, "评论 " + item.getCommentNum())
                .setText(R.id.tv_zan, "点赞 " + item.getLikeNum())
                .setText(R.id.tv_periods, item.getPeriods());

        ImageView iv_img=helper.getView(R.id.iv_photo);
        // Glide is bound to the adapter's mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item.getLessonImg()).into(iv_img);
        // The status text is set through the helper and its colour on this fetched view; both
        // refer to tv_stutas.
        TextView tv_stutas=helper.getView(R.id.tv_stutas);
        int studyStatus = item.getStudyStatus();
        // Only statuses 0–2 are handled. For other values, such as 3, which CourseStudyAdapter
        // shows as 已考试, the status text is cleared.
        if (studyStatus==0){
            helper.setText(R.id.tv_stutas,"未学习");
            tv_stutas.setTextColor(Color.parseColor("#00b060"));
        }else if (studyStatus==1){
            helper.setText(R.id.tv_stutas,"学习中");
            tv_stutas.setTextColor(Color.parseColor("#333333"));
        }else if (studyStatus==2){
            helper.setText(R.id.tv_stutas,"已学习");
            tv_stutas.setTextColor(Color.parseColor("#999999"));
        }else {
            helper.setText(R.id.tv_stutas,"");
        }

        ImageView ivCurriMian = helper.getView(R.id.iv_curri_mian);
       // The badge is shown only when isFree is exactly 1. Any other value hides it.
       if (item.getIsFree() == 1){
           ivCurriMian.setVisibility(View.VISIBLE);
       }else {
           ivCurriMian.setVisibility(View.GONE);
       }

    }
}
