/*
 * Fills each training row of a previewed resume from one training entry. Each row shows the
 * getJigou text, the training time, the labelled subject and the certificate in
 * item_resume_preview_train.
 */
package com.fenronia.sjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ResumePreviewBean;

import java.util.List;

/**  简历预览 -- 培训经历
 */
public class ResumePreviewTrainAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.TrainListBean, CustomerViewHold> {

    /**
     * Hands the given list to the base adapter as its data and uses the training row layout.
     */
    public ResumePreviewTrainAdapter(List<ResumePreviewBean.RsBean.TrainListBean> trainListBeans) {
        super(R.layout.item_resume_preview_train,trainListBeans);

    }


    /**
     * Called by the base adapter once for each row shown. Only the subject line is built rather
     * than copied.
     */
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.TrainListBean trainListBean) {
        helper.setText(R.id.tv_name,trainListBean.getJigou());
        helper.setText(R.id.tv_time,trainListBean.getTrainTime());
        // The subject is prefixed with the label 培训科目: . Java string concatenation turns a null
        // subject into the text null after the label.
        helper.setText(R.id.tv_subject,"培训科目: "+trainListBean.getSubject());
        helper.setText(R.id.tv_cel,trainListBean.getCertificate());
    }
}
