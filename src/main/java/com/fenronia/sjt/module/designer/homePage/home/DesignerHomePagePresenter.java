/*
 * Runs the designer home page's two requests through UserRequest and turns each reply callback
 * into one call on the view. getDet parses the details reply with Gson and passes it on. It maps
 * errors to getDetFail and flag-0 replies to getEmptyData. addCareDesigner treats a reply as
 * success only when it parses and its flag is 1.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import android.content.Context;

import com.fenronia.sjt.bean.CommonCodeBean;
import com.fenronia.sjt.bean.DesignerInfoBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class DesignerHomePagePresenter implements DesignerHomePageContract.Presenter {


    private DesignerHomePageContract.View mContractView;
    Context mContext;

    /**
     * Takes the activity as both the view and the Context, so the presenter keeps a reference to
     * the activity for as long as the presenter lives.
     */
    public DesignerHomePagePresenter(DesignerHomePageActivity view) {
        this.mContractView = view;
        this.mContext = view;
    }


    @Override
    public void getDet(boolean showDialog, String designerId) {
        // The current user id is read from UserInfoManager on every call rather than passed in,
        // and showDialog is forwarded to the request.
        UserRequest.DesignerIndex(mContext, UserInfoManager.getInstance(mContext).getUserId(), designerId, showDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                DesignerInfoBean bean = new Gson().fromJson(data, DesignerInfoBean.class);
                mContractView.getDetSuccess(bean);
            }

            @Override
            public void dataError(String e) {
                mContractView.getDetFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Flag-0 replies are reported as empty data, not as failure, so the view can tell
                // "no designer info" apart from an error.
                mContractView.getEmptyData();
            }
        });
    }


    @Override
    public void addCareDesigner(String useId,final String designerId) {
        UserRequest.AddCareDesigner(mContext, useId, designerId,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {

                CommonCodeBean confirmFriendBack = new Gson().fromJson(data, CommonCodeBean.class);
                // A null parse result or any flag other than 1 goes to careDesignerOrNoFail, the
                // same as errors and flag-0 replies.
                if (null != confirmFriendBack && confirmFriendBack.getFlag() == 1) {
                    mContractView.careDesignerOrNoSuccess(confirmFriendBack);
                } else {
                    mContractView.careDesignerOrNoFail();
                }
            }

            @Override
            public void dataError(String e) {
                mContractView.careDesignerOrNoFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.careDesignerOrNoFail();
            }
        });
    }

    /**
     * Both lifecycle hooks are empty; requests start only from getDet and addCareDesigner.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

}
