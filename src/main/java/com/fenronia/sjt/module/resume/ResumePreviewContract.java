/*
 * Declares the callback pair a resume-preview screen and its presenter use. The presenter sends
 * the requests and reports each result back through a matching success or fail method on the view.
 */
package com.fenronia.sjt.module.resume;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.ApplyInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ResumePreviewBean;

public interface ResumePreviewContract {
    /**
     * Result callbacks: getDet answers through getDetSuccess or getDetFail, the status update
     * through updStatus*, and getApplyInfo through getApplyInfo*.
     */
    interface View extends BaseView {
        void getDetSuccess(ResumePreviewBean bean);
        void getDetFail();
        void updStatusSuccess(CommonBean bean);
        void updStatusFail(String msg);
        void getApplyInfoSuccess(ApplyInfo_Bean bean);
        void getApplyInfoFail(String msg);
    }
    /**
     * Requests the screen triggers. setResumeRead and openMember have no matching view callback.
     */
    interface Presenter extends BasePresenter {
        void getDet(String userId,String resumeId);
        void setResumeRead(String userId, String resumeId);
        void updDeliveryStatus(String deliveryStatus, String deliveryId);
        void getApplyInfo(String deliveryId, String deliveryStatus);
        void openMember();
    }
}
