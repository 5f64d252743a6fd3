/*
 * Runs the resume-details screen's network requests through UserRequest and maps each JSON reply
 * to the view's success or fail callbacks. The activity serves as both Context and view and is set
 * once in the constructor. Each request supplies an HttpTaskListener whose dataError, dataSucceed
 * and dataSucceedFlag0 branches parse the reply with Gson and choose the callback. careResume and
 * getContact accept a dataSucceedFlag0 reply as success when its flag is 1. openMember reports
 * nothing to the view and instead starts the membership screen with the server time.
 */
package com.fenronia.sjt.module.resume.details;

import android.content.Context;
import android.content.Intent;

import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ContactCount_Bean;
import com.fenronia.sjt.bean.ContactResult_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.ResumePreviewBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class ResumeDetailsPresenter implements ResumeDetailsContract.Presenter{
    /**
     * The same object as mContractView. It is used for requests and for starting activities.
     */
    private Context mContext;
    private ResumeDetailsContract.View mContractView;

    public ResumeDetailsPresenter(ResumeDetailsActivity resumeDetailsActivity) {
        mContractView = resumeDetailsActivity;
        mContext = resumeDetailsActivity;
    }

    @Override
    public void getDet(String userId, String resumeId) {
        // Success requires a parsed bean with a non-null rs. dataError and dataSucceedFlag0 both
        // give getDetFail.
        UserRequest.ResumePreview(mContext, userId, resumeId, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
                mContractView.getDetFail();

            }

            @Override
            public void dataSucceed(String bean) {
                ResumePreviewBean resumePreviewBean = new Gson().fromJson(bean, ResumePreviewBean.class);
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
    public void careResume(String userId,String resumeId, String flag) {
        // The flag argument goes to UserRequest.CareResume unchanged; this presenter does not
        // interpret it.
        UserRequest.CareResume(mContext, userId, resumeId, flag, false, new HttpTaskListener() {
            @Override
            public void dataError(String error) {
                mContractView.careFail();
            }

            @Override
            public void dataSucceed(String bean) {
                CommonBean commonBean = new Gson().fromJson(bean, CommonBean.class);
                // The reply's flag field decides the result, not which branch fired. Flag 1 gives
                // careSuccess; any other value gives careFail.
                if (commonBean.getFlag()==1){
                    mContractView.careSuccess(commonBean);
                }else {
                    mContractView.careFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String bean) {
                // Handled exactly like dataSucceed, so a dataSucceedFlag0 reply whose body carries
                // flag 1 still counts as success.
                CommonBean commonBean = new Gson().fromJson(bean, CommonBean.class);
                if (commonBean.getFlag()==1){
                    mContractView.careSuccess(commonBean);
                }else {
                    mContractView.careFail();
                }
            }


        });
    }

    @Override
    public void getContactCount(String userId) {
        // The count is forwarded only when the reply parses and has rs. dataSucceedFlag0 always
        // reports getCountFail here.
        UserRequest.GetContactCount(mContext, userId, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
                mContractView.getCountFail();

            }

            @Override
            public void dataSucceed(String bean) {
                ContactCount_Bean contactCount_bean = new Gson().fromJson(bean, ContactCount_Bean.class);
                if (contactCount_bean != null && contactCount_bean.getRs()!=null){
                    mContractView.getCountSuccess(contactCount_bean);
                }else {
                    mContractView.getCountFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String bean) {
                mContractView.getCountFail();

            }


        });
    }

    @Override
    public void getContact(String userId, String resumeId) {
        UserRequest.GetContact(mContext, userId, resumeId, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
                mContractView.getContactFail();

            }

            @Override
            public void dataSucceed(String bean) {
                // dataSucceed accepts any parsed reply that has rs, without checking its flag.
                ContactResult_Bean contactResult_bean = new Gson().fromJson(bean, ContactResult_Bean.class);
                if (contactResult_bean != null && contactResult_bean.getRs()!=null){
                    mContractView.getContactSuccess(contactResult_bean);
                }else {
                    mContractView.getContactFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String bean) {
                ContactResult_Bean contactResult_bean = new Gson().fromJson(bean, ContactResult_Bean.class);
                // dataSucceedFlag0 also requires flag == 1, checked after the null test. For
                // example, flag 1 with rs present gives getContactSuccess, while flag 0 or a
                // missing rs gives getContactFail.
                if (contactResult_bean != null && contactResult_bean.getFlag()==1 && contactResult_bean.getRs()!=null){
                    mContractView.getContactSuccess(contactResult_bean);
                }else {
                    mContractView.getContactFail();
                }

            }


        });
    }

    @Override
    public void openMember() {
        // Only dataSucceed acts. The other replies leave the user on this screen with no feedback.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataError(String bean) {
            }

            @Override
            public void dataSucceed(String bean) {//获取系统时间,去OpenMember_Activity
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(bean, GetServiceTime_Bean.class);
                // The timestamp string comes from rs and is passed on unchanged under the extra
                // key serviceTimeStamp.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                mContext.startActivity(new Intent(mContext, OpenMember_Activity2.class).putExtra("serviceTimeStamp", serviceTimeStamp));
            }
			@Override
            public void dataSucceedFlag0(String bean) {

            }
        });
    }

    /**
     * Empty lifecycle hooks: this presenter holds no subscriptions, so there is nothing to start
     * or release.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
