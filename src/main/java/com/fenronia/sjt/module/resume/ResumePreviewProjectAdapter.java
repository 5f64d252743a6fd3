/*
 * Binds each project entry of a previewed resume to one row of item_resume_preview_project. Each
 * row shows the project name, company, time span, role and description.
 */
package com.fenronia.sjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ResumePreviewBean;

import java.util.List;

/**  简历预览 -- 项目经历
 */
public class ResumePreviewProjectAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.ProjectListBean, CustomerViewHold> {

    /**
     * Hands the given list to the base adapter as its data and uses the project row layout.
     */
    public ResumePreviewProjectAdapter(List<ResumePreviewBean.RsBean.ProjectListBean> projectListBeans) {
        super(R.layout.item_resume_preview_project,projectListBeans);

    }


    /**
     * Runs for each visible row. Five getters fill five text views, with no formatting or null
     * handling here.
     */
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.ProjectListBean projectListBean) {
        helper.setText(R.id.tv_name,projectListBean.getProject());
        helper.setText(R.id.tv_company,projectListBean.getCompany());
        helper.setText(R.id.tv_time,projectListBean.getProTime());
        helper.setText(R.id.tv_role,projectListBean.getRole());
        helper.setText(R.id.tv_content,projectListBean.getContent());
    }
}
