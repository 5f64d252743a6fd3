/*
 * Fetches the current user's certification record for AuthContract.View. GetUserCertify sends the
 * stored user id through UserRequest, parses a success reply with Gson into AuthBaseInfoBean and
 * reports it. A parse that yields null, a request error and a flag-0 reply each end in
 * getUserCertityFail. subscribe and unsubscribe do nothing.
 */
package com.fenronia.sjt.module.auth;

import android.content.Context;

import com.fenronia.sjt.bean.AuthBaseInfoBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class AuthPresenter implements AuthContract.Presenter {
    Context mContext;
    private AuthContract.View mContractView;

    /**
     * The activity serves both as the callback view and as the Context for the request and user
     * info.
     */
    public AuthPresenter(AuthActivity authActivity) {
        this.mContractView = authActivity;
        this.mContext = authActivity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void GetUserCertify() {
        UserRequest.GetUserCertify(mContext, UserInfoManager.getInstance(mContext).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                AuthBaseInfoBean authBaseInfoBean = new Gson().fromJson(result, AuthBaseInfoBean.class);
                if (authBaseInfoBean == null || authBaseInfoBean == null) {
                    mContractView.getUserCertityFail();
                } else {
                    mContractView.getUserCertitySuccess(authBaseInfoBean);
                }
            }

            @Override
            public void dataError(String errorCode) {
                mContractView.getUserCertityFail();
            }

            @Override
            public void dataSucceedFlag0(String resulet) {
                mContractView.getUserCertityFail();
            }
        });
    }
}
