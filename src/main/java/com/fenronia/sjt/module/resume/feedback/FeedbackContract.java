/*
 * Declares the presenter contract for feedback on a delivered resume: sending an interview
 * invitation with its time, contact and place, or refusing the delivery with a reason.
 */
package com.fenronia.sjt.module.resume.feedback;

import com.fenronia.sjt.base.BasePresenter;

public interface FeedbackContract {
    interface Presenter extends BasePresenter {

        /**
         * 邀约面试
         */
        void inviteInterview(String upid, String userId, String interviewTime,
                             String contact, int call, String contactMobile,
                             String site, String interviewAddress);

        /**
         * 拒绝投递
         */
        void refuseDelivery(String upid, String jobId, String reason);
    }

}
