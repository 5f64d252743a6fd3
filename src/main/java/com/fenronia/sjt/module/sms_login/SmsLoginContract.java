/*
 * Pairs the SMS-login presenter and view: the presenter takes code and login requests, and the
 * view receives the success and failure callbacks.
 */
package com.fenronia.sjt.module.sms_login;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.bean.Vcode_Bean;

public interface SmsLoginContract {
    interface Presenter extends BasePresenter {

        void onLogin(String account, String sms,String key,String ip);

        /**
         * The activity passes 0 as typeGetcode for SMS and 1 for voice.
         */
        void getCode(String account, String type,int typeGetcode);
    }

    interface View extends BaseView {
        void loginSuccess(Login_Bean jsonResult, String mobile);

        void loginFail(Login_Bean jsonResult);

        void getCodeSuccess(Vcode_Bean jsonResult, String phone,int type);

        void  getCodeFail();
    }
}
