/*
 * Sends the two feedback actions of the contract to the server through UserRequest and reports
 * each outcome to a single registered FeedbackListener. Every response body, success or not, is
 * parsed with Gson into CommonBean, and only its message text reaches the listener. dataSucceed
 * goes to onFeedbackSuccess, while both dataError and dataSucceedFlag0 go to onFeedbackFail. The
 * listener must be set with setFeedbackListener before a response arrives; with none set, results
 * are dropped.
 */
package com.fenronia.sjt.module.resume.feedback;

import android.content.Context;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    private Context mContext;
    /**
     * Sole receiver of request outcomes; stays null until setFeedbackListener is called, and each
     * callback checks it before use.
     */
    private FeedbackListener feedbackListener;

    public FeedbackPresenter(Context context) {
        mContext = context;
    }

    /**
     * No subscription work; requests are started only by inviteInterview and refuseDelivery.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void inviteInterview(String upid, String userId, String interviewTime, String contact, int call, String contactMobile,
                                String site, String interviewAddress) {
        // Arguments go to the request unchanged, with no checks here; OrderInterviewActivity
        // validates its form before calling.
        UserRequest.InviteInterview(mContext, upid, userId, interviewTime, contact, call, contactMobile,
                site, interviewAddress, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                        if (feedbackListener != null) {
                            feedbackListener.onFeedbackSuccess(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void dataError(String json) {
                        CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                        if (feedbackListener != null) {
                            feedbackListener.onFeedbackFail(commonBean.getMsg());
                        }
                    }

                    // A response flagged 0 still carries a message, but the listener sees it as a
                    // failure, the same as dataError.
                    @Override
                    public void dataSucceedFlag0(String json) {
                        CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                        if (feedbackListener != null) {
                            feedbackListener.onFeedbackFail(commonBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void refuseDelivery(String upid, String jobId, String reason) {
        // Same callback routing as inviteInterview, here for refusing a delivery with the given
        // reason.
        UserRequest.RefuseDelivery(mContext, upid, jobId, reason, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                if (feedbackListener != null) {
                    feedbackListener.onFeedbackSuccess(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String json) {
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                if (feedbackListener != null) {
                    feedbackListener.onFeedbackFail(commonBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                if (feedbackListener != null) {
                    feedbackListener.onFeedbackFail(commonBean.getMsg());
                }
            }
        });
    }


    /**
     * Replaces any earlier listener; only one can receive results at a time.
     */
    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }


    interface FeedbackListener {
        void onFeedbackSuccess(String data);

        void onFeedbackFail(String data);
    }
}
