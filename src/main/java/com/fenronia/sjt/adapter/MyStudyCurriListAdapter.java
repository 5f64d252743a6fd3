/*
 * Binds each course in the study list to an item_newcurri_list row. convert loads the lesson image
 * through the application's shared image loader and fills time, title, comment and like counts and
 * the period text. It also shows the new-lesson badge when isupdateLesson is true and writes a
 * colored study-status label.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.MyStudyCourseBean;

import java.util.List;

/**
 * 课程（我的学习）列表data
 */
public class MyStudyCurriListAdapter extends BaseQuickAdapter<MyStudyCourseBean.RsBean, CustomerViewHold> {

    public MyStudyCurriListAdapter(List<MyStudyCourseBean.RsBean> dataList) {
        super(R.layout.item_newcurri_list, dataList);
    }

    @Override
    protected void convert(CustomerViewHold helper, MyStudyCourseBean.RsBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                item.getLessonImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_time, item.getUpdTime());//课程时间
        helper.setText(R.id.tv_desc, item.getLessonTitle());//课程标题
        // Counts are appended to a fixed prefix, so 12 comments gives "评论 12", and the likes line
        // works the same way.
        helper.setText(R.id.tv_comment_num, "评论 " + item.getCommentNum());//评论
        helper.setText(R.id.tv_zan, "点赞 " + item.getLikeNum());//点赞
        helper.setText(R.id.tv_periods, item.getPeriods());//课程节数
        // Both visibility states are set because the row may be recycled from a course that had an
        // update.
        helper.getView(R.id.iv_curri_new).setVisibility(item.isupdateLesson() ? View.VISIBLE : View.GONE);//课程更新
        TextView tvStutas = helper.getView(R.id.tv_stutas);
        // Each known status sets its own text and color. Values outside 0–2 clear the text.
        switch (item.getStudyStatus()) {
            case 0://未学习
                helper.setText(R.id.tv_stutas, "未学习");
                tvStutas.setTextColor(Color.parseColor("#00b060"));
                break;
            case 1://学习中
                helper.setText(R.id.tv_stutas, "学习中");
                tvStutas.setTextColor(Color.parseColor("#333333"));
                break;
            case 2://已学习
                helper.setText(R.id.tv_stutas, "已学习");
                tvStutas.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                helper.setText(R.id.tv_stutas, "");
                break;
        }
    }
}
