package com.fenronia.sjt.module.copyright;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CopyRightPresenter implements CopyRightContract.Presenter {
    private CopyRightContract.View mContractView;
    Context mContext;

    /**
     * The activity is stored twice: as the contract view that receives results, and as the Context
     * that UserRequest and UserInfoManager need.
     */
    public CopyRightPresenter(CopyRightActivity activity) {
        mContractView = activity;
        mContext = activity;
    }

    @Override
    public void addComplain(int type, String name, String idCard, String phone, String address, List<String> pics, boolean is) {
        // The user id is read from UserInfoManager when the call is made, not cached. A reply
        // counts as success only when it parses to a non-null bean with flag 1. Any other parsed
        // reply reports failure and, if the server gave a non-empty message, shows it in a toast.
        UserRequest.AddComplain(mContext, UserInfoManager.getInstance(mContext).getUserId(), type, name, idCard, phone
                , address, pics, is, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                        if (null != bean && bean.getFlag() == 1) {
                            mContractView.addComplainSuccess();
                        } else {
                            mContractView.addComplainFail();
                            if (null != bean && !TextUtils.isEmpty(bean.getMsg()))
                                ToastUtils.showBottomToast(bean.getMsg());
                        }
                    }

                    // Transport errors and flag-0 replies report failure without a toast, unlike
                    // the parsed-failure branch above.
                    @Override
                    public void dataError(String result) {
                        mContractView.addComplainFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        mContractView.addComplainFail();
                    }
                });
    }

    @Override
    public void uploadFile(List<String> file) {
        // The list is cast to ArrayList, so a caller must pass an ArrayList or a
        // ClassCastException is thrown before any request is sent.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(),
                (ArrayList<String>) file, false, new UpLoadListener() {
                    @Override
                    public void dataSucceed(String result) {
                        UpLoadImag_Bean bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                        // An upload succeeds only with flag 1 and at least one entry in rs, and
                        // that rs list is passed to the view. A null or empty rs is handled the
                        // same way as a bad flag: failure plus the same toast.
                        if ((null != bean) && (bean.getFlag() == 1)) {
                            List<String> rs = bean.getRs();
                            if (null != rs && rs.size() > 0) {
                                mContractView.uploadFile(rs);
                            } else {
                                mContractView.uploadFileFail();
                                ToastUtils.showBottomToast("提交失败");
                            }
                        } else {
                            ToastUtils.showBottomToast("提交失败");
                            mContractView.uploadFileFail();
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("提交失败");
                        mContractView.uploadFileFail();
                    }

                    // Upload progress is ignored.
                    @Override
                    public void onLoading(long p1, long p2, boolean p4) {
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
