/*
 * Binds each work entry of a designer profile to one item_resume_preview_works row. It also owns
 * the period formatter that the training adapter calls.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.DesignerInstBean;

import java.util.List;

/**
 * 设计师资料 -- 工作经历，每行一条
 */
public class DesignerInstWorkAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.WorkExpBean, CustomerViewHold> {
    public DesignerInstWorkAdapter(List<DesignerInstBean.RsBean.WorkExpBean> data) {
        super(R.layout.item_resume_preview_works, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.WorkExpBean item) {
        helper.setText(R.id.tv_companyName, item.getCompany());
        helper.setText(R.id.tv_position, item.getPosition());
        helper.setText(R.id.tv_time, period(item.getStartTime(), item.getEndTime()));
        helper.setText(R.id.tv_content, item.getContent());
    }

    /**
     * 起止时间，与教育经历一样：两端都有时 "开始 - 结束"，只有一端时只显示那一端，都没有时为 ""
     */
    static String period(String startTime, String endTime) {
        // Both ends present: start "2015.03" and end "2018.06" give "2015.03 - 2018.06".
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            return startTime + " - " + endTime;
        }
        // TextUtils.isEmpty treats null like "". Start "2015" with no end gives "2015", and no
        // start with end "2018" gives "2018".
        return TextUtils.isEmpty(startTime) ? (TextUtils.isEmpty(endTime) ? "" : endTime) : startTime;
    }
}
