/*
 * Binds each recruit posting to a list row, filling in date, status, name, counts, salary and
 * education. The numeric curstate then decides which of the one-click, refresh and view buttons
 * show. The refresh button's look follows isFresh, and the red dot and divider read the button
 * visibility just set, so those steps must stay after the switch. Button clicks go to the
 * registered OneMoreOrLookRecruitListener and are dropped while none is set.
 */
package com.fenronia.sjt.module.myrecruit;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.Recruit_List_Bean;
import com.fenronia.sjt.utils.DateUtil;

import java.util.List;

/**
 * 我的招聘Adapter
 */

public class MyRecruitAdapter extends BaseQuickAdapter<Recruit_List_Bean.RsBean, CustomerViewHold> {

    private OneMoreOrLookRecruitListener oneMoreOrLookRecruitListener;

    /**
     * Implemented by the list's owner; ids arrive as the posting pid converted to a string.
     */
    public interface OneMoreOrLookRecruitListener {
        //一键招聘
        void oneMoreRecruit(String id, String state);

        //刷新招聘
        void onRefreshRecruit(String id);

        //查看招聘（招聘,可查看应聘人员）
        void onLookRecruit(Recruit_List_Bean.RsBean item);
    }

    public void setOneMoreOrLookRecruitListener(OneMoreOrLookRecruitListener oneMoreOrLookRecruitListener) {
        this.oneMoreOrLookRecruitListener = oneMoreOrLookRecruitListener;
    }

    public MyRecruitAdapter(List<Recruit_List_Bean.RsBean> data) {
        super(R.layout.item_my_recruit, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, final Recruit_List_Bean.RsBean item) {
        // addTime is in seconds; multiplying by the long literal 1000L turns it into milliseconds
        // in long arithmetic before formatting.
        helper.setText(R.id.tv_publish_date, DateUtil.getDateTo3String(item.getAddTime() * 1000L));
        helper.setText(R.id.tv_status, item.getStateName());
        helper.setText(R.id.tv_job_name, item.getPostName());
        helper.setText(R.id.tv_recruit_num, item.getRecruitmentNum() + "人");
        helper.setText(R.id.tv_apply_num, item.getApplyNum() + "人");
        helper.setText(R.id.tv_salary_range, item.getSalaryRange());
        helper.setText(R.id.tv_education, item.getEducation());

        //curstate
        int state = Integer.parseInt(item.getCurstate());
        // curstate must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // for anything else, including null.
        switch (state) {
            case -1://一键招聘
                helper.setVisiable(R.id.tv_once_recruit, true);
                helper.setVisiable(R.id.tv_refresh_recruit, false);
                helper.setVisiable(R.id.tv_look_recruit, false);
                break;
            case 1://待审核
                helper.setVisiable(R.id.tv_once_recruit, false);
                helper.setVisiable(R.id.tv_refresh_recruit, false);
                helper.setVisiable(R.id.tv_look_recruit, false);
                break;
            case 2://招聘中
                helper.setVisiable(R.id.tv_once_recruit, false);
                helper.setVisiable(R.id.tv_refresh_recruit, true);
                helper.setVisiable(R.id.tv_look_recruit, true);
                break;
            case 3://结束招聘，招聘重新上线
                helper.setVisiable(R.id.tv_once_recruit, true);
                helper.setVisiable(R.id.tv_refresh_recruit, false);
                helper.setVisiable(R.id.tv_look_recruit, false);
                break;
            case 4://审核失败
            // Code 4 and any unlisted code hide all three buttons.
            default:
                helper.setVisiable(R.id.tv_once_recruit, false);
                helper.setVisiable(R.id.tv_refresh_recruit, false);
                helper.setVisiable(R.id.tv_look_recruit, false);
                break;
        }

        // The refresh button is restyled even when it is hidden, so a recycled row never keeps the
        // previous item's label or enabled state.
        if (item.isFresh()) {
            helper.setText(R.id.tv_refresh_recruit, "今日已刷");
            helper.setTextColor(R.id.tv_refresh_recruit, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_refresh_recruit, R.drawable.shape_gray_with_radius);

            helper.getView(R.id.tv_refresh_recruit).setEnabled(false);
        } else {
            helper.setText(R.id.tv_refresh_recruit, "刷新招聘");
            helper.setTextColor(R.id.tv_refresh_recruit, Color.parseColor("#00b062"));
            helper.setBackgroundRes(R.id.tv_refresh_recruit, R.drawable.shape_green_bg_circle);

            helper.getView(R.id.tv_refresh_recruit).setEnabled(true);
        }

        // tv_look_recruit is visible only in case 2, so for example unRead 3 with curstate "3"
        // shows no dot.
        if (item.getUnRead() > 0 && helper.getVisiable(R.id.tv_look_recruit))//只有招聘中状态并且未读数大于0才有右上角红点
            helper.setVisiable(R.id.iv_msgPoint, true);
        else
            helper.setVisiable(R.id.iv_msgPoint, false);

        // The divider shows for states -1, 2 and 3, where the one-click or view button is visible,
        // and is hidden for 1, 4 and any other code.
        if (helper.getVisiable(R.id.tv_once_recruit) || helper.getVisiable(R.id.tv_look_recruit)) {
            helper.setVisiable(R.id.line, true);
        } else {
            helper.setVisiable(R.id.line, false);
        }

        // The id is captured as a final string so the handlers below send this row's id; the
        // listeners are reset on every bind for the same reason.
        final String pid = "" + item.getPid();

        //刷新招聘
        helper.getView(R.id.tv_refresh_recruit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oneMoreOrLookRecruitListener != null)
                    oneMoreOrLookRecruitListener.onRefreshRecruit(pid);
            }
        });

        //查看招聘（可查看应聘人员）
        helper.getView(R.id.tv_look_recruit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oneMoreOrLookRecruitListener != null)
                    oneMoreOrLookRecruitListener.onLookRecruit(item);
            }
        });

        //一键招聘
        helper.getView(R.id.tv_once_recruit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // oneMoreRecruit always passes the state "new", whether the row's code was -1 or
                // 3.
                if (oneMoreOrLookRecruitListener != null)
                    oneMoreOrLookRecruitListener.oneMoreRecruit(pid, "new");
            }
        });
    }
}
