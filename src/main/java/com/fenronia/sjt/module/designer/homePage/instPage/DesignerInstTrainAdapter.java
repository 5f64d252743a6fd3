/*
 * Binds each training entry of a designer profile to one item_resume_preview_train row, showing
 * jigou, the period, the subject and the certificate.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.DesignerInstBean;

import java.util.List;

/**
 * 设计师资料 -- 培训经历，每行一条
 */
public class DesignerInstTrainAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.TrainExpBean, CustomerViewHold> {
    public DesignerInstTrainAdapter(List<DesignerInstBean.RsBean.TrainExpBean> data) {
        super(R.layout.item_resume_preview_train, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.TrainExpBean item) {
        helper.setText(R.id.tv_name, item.getJigou());
        // The period comes from DesignerInstWorkAdapter.period, so training rows and work rows
        // format their dates the same way.
        helper.setText(R.id.tv_time, DesignerInstWorkAdapter.period(item.getStartTime(), item.getEndTime()));
        // A null or empty subject leaves the line blank instead of showing a bare label; subject
        // "PS" becomes "培训科目: PS".
        helper.setText(R.id.tv_subject, TextUtils.isEmpty(item.getSubject()) ? "" : "培训科目: " + item.getSubject());
        helper.setText(R.id.tv_cel, item.getCertificate());
    }
}
