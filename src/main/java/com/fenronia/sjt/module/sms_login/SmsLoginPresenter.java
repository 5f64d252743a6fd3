/*
 * Forwards SMS login and verification-code requests from the login screen to UserRequest, parses
 * each JSON reply with Gson, and reports the outcome to the contract view. Both requests use an
 * HttpTaskListener, whose three callbacks split a server success, an error and a success reply
 * with flag 0. Only a success whose parsed bean has a non-null rs counts as a result; every other
 * outcome is reported as a failure. Code failures also show a bottom toast, which prefers the
 * server's msg text.
 */
package com.fenronia.sjt.module.sms_login;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.bean.Vcode_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

public class SmsLoginPresenter implements SmsLoginContract.Presenter {
    private SmsLoginContract.View mContractView;

    Context mContext;

    /**
     * The activity serves as both the contract view and the Context handed to UserRequest, so one
     * object must fill both roles.
     */
    public SmsLoginPresenter(SmsLoginActivity contractView) {
        this.mContractView = contractView;
        this.mContext = contractView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onLogin(final String phone, String vcode, String utoken, String loginToken) {
        // The phone number is captured as final so the listener can pass it to loginSuccess along
        // with the parsed bean.
        UserRequest.LoginByPhone(mContext, phone, vcode, utoken, loginToken, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // A reply that parses to null or lacks rs still reaches loginFail, possibly with a
                // null bean, while the two failure callbacks below stay silent when parsing yields
                // null.
                Login_Bean login_bean = new Gson().fromJson(json, Login_Bean.class);
                if (null != login_bean && null != login_bean.getRs()) {
                    mContractView.loginSuccess(login_bean, phone);
                } else {
                    mContractView.loginFail(login_bean);
                }
            }

            @Override
            public void dataError(String json) {
                Login_Bean login_bean = new Gson().fromJson(json, Login_Bean.class);
                if (null != login_bean) {
                    mContractView.loginFail(login_bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                Login_Bean login_bean = new Gson().fromJson(json, Login_Bean.class);
                if (null != login_bean) {
                    mContractView.loginFail(login_bean);
                }
            }
        });
    }


    @Override
    public void getCode(final String phone, String utoken, final int codeWay) {
        UserRequest.getVcode(mContext, phone, utoken, codeWay, new HttpTaskListener() {

            @Override
            public void dataSucceed(String json) {
                Vcode_Bean vcode_bean = new Gson().fromJson(json, Vcode_Bean.class);
                if (null != vcode_bean && null != vcode_bean.getRs()) {
                    mContractView.getCodeSuccess(vcode_bean, phone, codeWay);
                } else {
                    mContractView.getCodeFail();
                }

            }

            @Override
            public void dataError(String json) {
                // getCodeFail runs before parsing, so the view is told of the failure even when
                // the body does not parse into a bean.
                mContractView.getCodeFail();
                Vcode_Bean vcode_bean = new Gson().fromJson(json, Vcode_Bean.class);
                if (null != vcode_bean && !TextUtils.isEmpty(vcode_bean.getMsg())) {
                    ToastUtils.showBottomToast(vcode_bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("获取验证码失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                mContractView.getCodeFail();
                Vcode_Bean vcode_bean = new Gson().fromJson(json, Vcode_Bean.class);
                if (null != vcode_bean && !TextUtils.isEmpty(vcode_bean.getMsg())) {
                    ToastUtils.showBottomToast(vcode_bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("获取验证码失败");
                }
            }
        });
    }


}
