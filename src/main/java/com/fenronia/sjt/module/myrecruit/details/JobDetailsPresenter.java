/*
 * Makes the three network calls of the job details page through UserRequest and parses each JSON
 * reply into a bean with Gson before passing it to the single PresenterListener. Load replies are
 * routed by their flag field, and status updates report either success or failure to the listener.
 * Refresh failures are only shown as a toast here and never reach the listener. Every callback
 * checks that a listener is set, so replies that arrive before setPresenterListener are dropped.
 */
package com.fenronia.sjt.module.myrecruit.details;

import android.content.Context;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.JobDetails_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

public class JobDetailsPresenter implements JobDetailsContract.Presenter {

    /**
     * Taken from the fragment at construction and used for every request this presenter sends.
     */
    private Context context;
    private PresenterListener presenterListener;

    public JobDetailsPresenter(JobDetailsFragment view) {
        context = view.getContext();
    }

    @Override
    public void getPositionInfo(String pid, String uid) {
        UserRequest.GetPositionInfo(context, pid, uid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String obj) {
                // Both success callbacks route the reply the same way: flag 0 goes to onFail with
                // the server message, and any other flag goes to onSucceeded.
                JobDetails_Bean jobDetailsBean = new Gson().fromJson(obj, JobDetails_Bean.class);
                if (presenterListener != null) {
                    if (jobDetailsBean.getFlag() == 0) {
                        presenterListener.onFail(jobDetailsBean.getMsg());
                    } else {
                        presenterListener.onSucceeded(jobDetailsBean);
                    }

                }

            }

            @Override
            public void dataSucceedFlag0(String obj) {
                JobDetails_Bean jobDetailsBean = new Gson().fromJson(obj, JobDetails_Bean.class);
                if (presenterListener != null) {
                    if (jobDetailsBean.getFlag() == 0) {
                        presenterListener.onFail(jobDetailsBean.getMsg());
                    } else {
                        presenterListener.onSucceeded(jobDetailsBean);
                    }

                }

            }

            @Override
            public void dataError(String error) {
                // The error text is parsed as the same bean so that its msg can be passed on to
                // onFail.
                JobDetails_Bean jobDetailsBean = new Gson().fromJson(error, JobDetails_Bean.class);
                if (presenterListener != null) {
                    presenterListener.onFail(jobDetailsBean.getMsg());
                }
            }

        });

    }

    @Override
    public void updPositionStatus(String uid, String pid, String status) {

        // Success goes to updPosSucceed. A flag-0 reply and an error both go to onFail, the same
        // callback a failed load uses.
        UserRequest.updPositionStatus(context, uid, pid, status, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String obj) {
                CommonBean commonBean = new Gson().fromJson(obj, CommonBean.class);
                if (presenterListener != null) {
                    presenterListener.updPosSucceed(commonBean);
                }
            }

            @Override
            public void dataSucceedFlag0(String obj) {
                CommonBean commonBean = new Gson().fromJson(obj, CommonBean.class);
                if (presenterListener != null) {
                    presenterListener.onFail(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                CommonBean commonBean = new Gson().fromJson(error, CommonBean.class);
                if (presenterListener != null) {
                    presenterListener.onFail(commonBean.getMsg());
                }
            }

        });
    }

    @Override
    public void refreshPosition(String uid, String pid) {
        // Success goes to onRefreshSuccess. A flag-0 reply or an error is only toasted in the
        // callbacks below, so the page keeps its current state and buttons.
        UserRequest.RefreshPosition(context, uid, pid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String obj) {
                CommonBean commonBean = new Gson().fromJson(obj, CommonBean.class);
                if (presenterListener != null) {
                    presenterListener.onRefreshSuccess(commonBean);

                }
            }

            @Override
            public void dataSucceedFlag0(String obj) {
                CommonBean commonBean = new Gson().fromJson(obj, CommonBean.class);
                if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                CommonBean commonBean = new Gson().fromJson(error, CommonBean.class);
                if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

        });
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void setPresenterListener(PresenterListener viewListener) {
        this.presenterListener = viewListener;
    }

    /**
     * Package-private, so only classes in this package, such as JobDetailsFragment, can implement
     * it.
     */
    interface PresenterListener {
        void onSucceeded(JobDetails_Bean jobDetailsBean);

        void onFail(String data);

        void updPosSucceed(CommonBean commonBean);

        void onRefreshSuccess(CommonBean commonBean);
    }

}
