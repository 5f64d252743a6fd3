/*
 * Declares the view and presenter interfaces for a resume-details screen. The presenter fetches
 * the resume, its contact data and a contact count, and sends a care request with a flag. Results
 * come back through paired success and fail callbacks.
 */
package com.fenronia.sjt.module.resume.details;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ContactCount_Bean;
import com.fenronia.sjt.bean.ContactResult_Bean;
import com.fenronia.sjt.bean.ResumePreviewBean;

public interface ResumeDetailsContract {
    /**
     * Each request has a success/fail pair. The success methods receive the parsed reply bean.
     */
    interface View extends BaseView {
        void getDetSuccess(ResumePreviewBean bean);
        void getDetFail();
        void careSuccess(CommonBean bean);
        void careFail();
        void getContactSuccess(ContactResult_Bean bean);
        void getContactFail();
        void getCountSuccess(ContactCount_Bean bean);
        void getCountFail();
    }
	
    /**
     * openMember has no view callback; the presenter starts another screen instead.
     */
    interface Presenter extends BasePresenter {
        void getDet(String userId,String resumeId);
        void getContact(String userId, String resumeId);
        void getContactCount(String userId);
        void openMember();
        void careResume(String userId,String resumeId,String flag);
    }
}
