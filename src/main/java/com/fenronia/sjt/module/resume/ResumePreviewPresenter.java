/*
 * Carries out the resume-preview screen's requests through UserRequest and turns each JSON reply
 * into view callbacks. Every request passes the stored context and false, plus an HttpTaskListener
 * whose dataError, dataSucceed and dataSucceedFlag0 branches decide what the view hears. Replies
 * are parsed with Gson into bean classes before the view sees them. The activity is both the
 * context and the view, so it must be passed to the constructor before any request runs.
 * openMember never touches the view: it fetches the server time and starts the membership screen
 * with it.
 */
package com.fenronia.sjt.module.resume;

import android.content.Context;
import android.content.Intent;

import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.ApplyInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.ResumePreviewBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class ResumePreviewPresenter implements ResumePreviewContract.Presenter {
    /**
     * Used both to issue requests and to start activities. It is the same object as mContractView.
     */
    Context mContext;
    private ResumePreviewContract.View mContractView;

    /**
     * The activity is stored twice, as view and as context. Assigning it to the view field
     * requires it to implement ResumePreviewContract.View.
     */
    public ResumePreviewPresenter(ResumePreviewActivity resumePreview_activity) {
        mContractView = resumePreview_activity;
        mContext = resumePreview_activity;
    }

    /**
     * Empty, because this presenter holds no subscriptions to set up or release.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
    @Override
    public void getDet(String userId, String resumeId) {
        // Both dataError and dataSucceedFlag0 report getDetFail without reading the reply.
        UserRequest.ResumePreview(mContext, userId, resumeId, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
                mContractView.getDetFail();

            }

            @Override
            public void dataSucceed(String bean) {
                ResumePreviewBean resumePreviewBean = new Gson().fromJson(bean, ResumePreviewBean.class);
                // fromJson gives null for empty input, and a reply with no rs part cannot be
                // shown. Both a null bean and a null rs are therefore reported as getDetFail
                // instead of being passed on.
                if (resumePreviewBean != null && resumePreviewBean.getRs()!=null){
                    mContractView.getDetSuccess(resumePreviewBean);
                }else {
                    mContractView.getDetFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String bean) {
                mContractView.getDetFail();

            }
        });
    }

    @Override
    public void setResumeRead(String userId, String resumeId) {
        // Marks the resume as read. All three callbacks are empty, so the view never learns the
        // outcome.
        UserRequest.SetResumeRead(mContext, userId, resumeId, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {

            }

            @Override
            public void dataSucceed(String bean) {

            }

            @Override
            public void dataSucceedFlag0(String bean) {

            }


        });
    }

    @Override
    public void openMember() {
        // dataError and dataSucceedFlag0 do nothing, so the membership screen opens only after a
        // dataSucceed reply.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
            }

            @Override
            public void dataSucceed(String bean) {//获取系统时间,去OpenMember_Activity
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(bean, GetServiceTime_Bean.class);
                // The server's Unix timestamp is read from the rs part as a string.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                // Starts the screen from the stored context and carries the timestamp under the
                // extra key serviceTimeStamp.
                mContext.startActivity(new Intent(mContext, OpenMember_Activity2.class).putExtra("serviceTimeStamp", serviceTimeStamp));
            }
			@Override
            public void dataSucceedFlag0(String bean) {

            }
        });
    }

    @Override
    public void getApplyInfo(String deliveryId, String companyId) {
        // Each branch checks mContractView before calling it. dataError and dataSucceedFlag0 both
        // report an empty message.
        UserRequest.GetApplyInfo(mContext, deliveryId, companyId, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
                if (mContractView!=null){
                    mContractView.getApplyInfoFail("");
                }
            }

            @Override
            public void dataSucceed(String bean) {
                // The parsed bean is forwarded without a null check, so getApplyInfoSuccess
                // receives whatever fromJson returned.
                ApplyInfo_Bean applyInfo_bean = new Gson().fromJson(bean, ApplyInfo_Bean.class);
                if (mContractView!=null){
                    mContractView.getApplyInfoSuccess(applyInfo_bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String bean) {
                if (mContractView!=null){
                    mContractView.getApplyInfoFail("");
                }
            }

        });
    }

    @Override
    public void updDeliveryStatus(String deliveryStatus, String deliveryId) {
        // All three branches parse the reply as a CommonBean. When parsing gives null, the branch
        // returns early and the view hears nothing.
        UserRequest.UpdDeliveryStatus(mContext, deliveryStatus, deliveryId, false, new HttpTaskListener() {
            @Override
            public void dataError(String s) {
                // dataError parses the reply text itself, so the server's msg field becomes the
                // failure message.
                CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                if (commonBean == null){
                    return;
                }
                if (mContractView!=null){
                    mContractView.updStatusFail(commonBean.getMsg());
                }
            }

            @Override
            public void dataSucceed(String s) {
                CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                if (commonBean == null){
                    return;
                }
                if (mContractView!=null){
                    // dataSucceed forwards the whole bean so the view can read its fields.
                    mContractView.updStatusSuccess(commonBean);
                }
            }

            @Override
            public void dataSucceedFlag0(String s) {
                // dataSucceedFlag0 is handled like dataError: the parsed msg goes to
                // updStatusFail.
                CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                if (commonBean == null){
                    return;
                }
                if (mContractView!=null){
                    mContractView.updStatusFail(commonBean.getMsg());
                }
            }

        });
    }
}
