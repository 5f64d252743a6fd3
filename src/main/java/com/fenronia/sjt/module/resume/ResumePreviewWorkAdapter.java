/*
 * Turns each work-history entry of a previewed resume into one row of item_resume_preview_works.
 * Each row shows the company, position, working time and job content.
 */
package com.fenronia.sjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ResumePreviewBean;

import java.util.List;

/** 简历预览 -- 工作经历
 */
public class ResumePreviewWorkAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.WorkListBean, CustomerViewHold> {

    /**
     * Hands the list and the work row layout to the base adapter.
     */
    public ResumePreviewWorkAdapter(List<ResumePreviewBean.RsBean.WorkListBean> workListBeans) {
        super(R.layout.item_resume_preview_works,workListBeans);

    }


    /**
     * Called for each row by the base adapter. Text is set straight from the entry, in the order
     * company, position, time, content.
     */
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.WorkListBean workListBean) {
        helper.setText(R.id.tv_companyName,workListBean.getCompany());
        helper.setText(R.id.tv_position,workListBean.getPosition());
        helper.setText(R.id.tv_time,workListBean.getWorkTime());
        helper.setText(R.id.tv_content,workListBean.getContent());
    }

}
