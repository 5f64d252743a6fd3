/*
 * Binds each education entry of a previewed resume to one row of item_resume_preview_edu. Each row
 * shows the school, study time, education level and major, read from the entry's getters.
 */
package com.fenronia.sjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ResumePreviewBean;

import java.util.List;

/** 简历预览 -- 教育经历
 */
public class ResumePreviewEduAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.EduListBean, CustomerViewHold> {

    /**
     * Hands the given list to the base adapter as its data and builds rows from the education row
     * layout.
     */
    public ResumePreviewEduAdapter(List<ResumePreviewBean.RsBean.EduListBean> eduListBeans) {
        super(R.layout.item_resume_preview_edu,eduListBeans);

    }


    /**
     * Called by the base adapter for each row as it is shown. It only sets text, so each getter's
     * result goes to setText unchanged.
     */
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.EduListBean eduListBean) {
        helper.setText(R.id.tv_school,eduListBean.getSchool());
        helper.setText(R.id.tv_time,eduListBean.getStudyTime());
        helper.setText(R.id.tv_edu,eduListBean.getEducation());
        helper.setText(R.id.tv_zy,eduListBean.getMajor());
    }

}
