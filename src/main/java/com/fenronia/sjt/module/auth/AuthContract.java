/*
 * Pairs the certified-license screen with its presenter: the view learns GetUserCertify's outcome
 * through a success callback with the parsed bean, or a detail-free failure callback.
 */
package com.fenronia.sjt.module.auth;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.AuthBaseInfoBean;

public interface AuthContract {
    interface View extends BaseView{
        void getUserCertitySuccess(AuthBaseInfoBean authBaseInfoBean);
        // 获取失败
        void getUserCertityFail();

    }

    interface Presenter extends BasePresenter{
        void GetUserCertify();
    }
}
