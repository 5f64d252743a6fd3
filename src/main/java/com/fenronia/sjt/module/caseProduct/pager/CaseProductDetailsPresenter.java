/*
 * Sends three network requests through UserRequest, each with the current user id from
 * UserInfoManager, and parses each JSON reply into a bean with Gson before calling back the view.
 * The constructor stores the fragment as the view and reads its Context once, so the fragment must
 * already have a context when it is built. Detail results reach getDetSuccess only when flag is 1
 * and rs is present. Follow and like replies may also show the server message as a bottom toast.
 */
package com.fenronia.sjt.module.caseProduct.pager;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.sjt.bean.CaseProductDetBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class CaseProductDetailsPresenter implements CaseProductDetailsContract.Presenter {
    private CaseProductDetailsContract.View mContractView;
    private Context mContext;

    public CaseProductDetailsPresenter(CaseProductDetailsFragment copyRightActivity) {
        mContractView = copyRightActivity;
        mContext = copyRightActivity.getContext();
    }

    @Override
    public void getDet(String productId) {
        // dataSucceed and dataSucceedFlag0 run the same parse-and-check path, so the view sees
        // identical handling whichever one the listener calls. A null parse result goes to the
        // no-argument getDetFail. A parsed reply whose flag is not 1, or whose rs is null, passes
        // its msg to getDetFail(String).
        UserRequest.GetDetail(mContext, UserInfoManager.getInstance(mContext).getUserId(), productId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseStrInfo) {
                CaseProductDetBean indexBean = new Gson().fromJson(responseStrInfo, CaseProductDetBean.class);
                if(indexBean==null){
                    mContractView.getDetFail();
                    return;
                }
                if (indexBean.getFlag()==1&&indexBean.getRs()!=null) {
                    mContractView.getDetSuccess(indexBean);
                } else {
                    mContractView.getDetFail(indexBean.getMsg());
                }
            }

            @Override
            public void dataError(String responseStrInfo) {
                // Errors carry no parsed message here, so the no-argument failure callback is
                // used.
                mContractView.getDetFail();
            }

            @Override
            public void dataSucceedFlag0(String responseStrInfo) {
                CaseProductDetBean indexBean = new Gson().fromJson(responseStrInfo, CaseProductDetBean.class);
                if(indexBean==null){
                    mContractView.getDetFail();
                    return;
                }
                if (indexBean.getFlag()==1&&indexBean.getRs()!=null) {
                    mContractView.getDetSuccess(indexBean);
                } else {
                    mContractView.getDetFail(indexBean.getMsg());
                }
            }
        });
    }

    @Override
    public void CareCreation(boolean isAdd, String creationId) {
        // The follow state reported to the view comes from the reply's rs, not from isAdd.
        UserRequest.CareCreation(mContext, UserInfoManager.getInstance(mContext).getUserId(), creationId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseStrInfo) {
                CommonRsBean rsBean=new Gson().fromJson(responseStrInfo,CommonRsBean.class);
                if(rsBean==null){
                    return;
                }
                // An rs of "1" calls CareCreationSuccess(true) and "0" calls it with false. Any
                // other non-empty rs, or a flag other than 1, reaches no view callback.
                if(rsBean.getFlag()==1&&!TextUtils.isEmpty(rsBean.getRs())){
                   if(TextUtils.equals("0",rsBean.getRs())){
                       mContractView.CareCreationSuccess(false);
                   }else if(TextUtils.equals("1",rsBean.getRs())){
                       mContractView.CareCreationSuccess(true);
                   }
                }
                // The message is toasted whatever the flag, so the user still sees the server's
                // text when the view is not notified.
                if(!TextUtils.isEmpty(rsBean.getMsg())){
                    ToastUtils.showBottomToast(rsBean.getMsg());
                }
            }

            @Override
            public void dataError(String responseStrInfo) {

            }

            @Override
            public void dataSucceedFlag0(String responseStrInfo) {

            }
        });
    }

    @Override
    public void AddLike(String creationId) {
        UserRequest.AddLike(mContext, UserInfoManager.getInstance(mContext).getUserId(), creationId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseStrInfo) {
                CommonBean rsBean=new Gson().fromJson(responseStrInfo,CommonBean.class);
                if(rsBean==null){
                    return;
                }
                // Only flag 1 calls AddLikeSuccess; the toast below runs for any flag with a
                // message.
                if(rsBean.getFlag()==1){
                    mContractView.AddLikeSuccess();
                }
                if(!TextUtils.isEmpty(rsBean.getMsg())){
                    ToastUtils.showBottomToast(rsBean.getMsg());
                }
            }

            @Override
            public void dataError(String responseStrInfo) {

            }

            @Override
            public void dataSucceedFlag0(String responseStrInfo) {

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
