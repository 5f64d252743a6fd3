/*
 * Sends the profile form to UserRequest.FinishInfo and maps the reply onto the view: flag 1 calls
 * submitSuccess with the caller's showTost, and every other reply calls submitFail. For error and
 * flag-0 replies, a fallback failure toast appears only when the reply carries no message.
 */
package com.fenronia.sjt.module.perfectinfo;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

public class PerfectInformationPresenter implements PerfectInformationContract.Presenter {
    private PerfectInformationContract.View mContractView;
    Context mContext;

    /**
     * Takes the activity itself, which serves both as the view and as the request context.
     */
    public PerfectInformationPresenter(PerfectInformationActivity contractView) {
        this.mContractView = contractView;
        mContext = contractView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void submit(String USER_ID, String userName, String HeaderImg, String vCode,final boolean showTost) {
        // The fixed true passed here is separate from showTost, which only travels to
        // submitSuccess.
        UserRequest.FinishInfo(mContext, USER_ID, userName, HeaderImg, vCode, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null && bean.getFlag() == 1) {
                    mContractView.submitSuccess(showTost);
                } else {
                    mContractView.submitFail();
                }
            }

            @Override
            public void dataError(String data) {
                // submitFail runs before the reply is parsed, so the view hears of the failure
                // first.
                mContractView.submitFail();
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                // With a non-empty message no toast is shown here; only a missing bean or message
                // gets the fallback toast.
                if (bean == null||TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast("保存失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.submitFail();
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean == null||TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast("保存失败");
                }
            }
        });
    }


}
