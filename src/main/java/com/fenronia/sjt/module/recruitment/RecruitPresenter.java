/*
 * Sends recruitment requests through UserRequest and hands the parsed results to a listener.
 * publishRecruit posts a job posting and getPositionDetail loads one, each parsing the response
 * JSON with Gson. Results reach the caller only through the PresenterListener set with
 * setPresenterListener; if none is set when a response arrives, it is dropped. Both error paths
 * parse the error text into the same bean type as success and forward only its message to onFail.
 */
package com.fenronia.sjt.module.recruitment;

import android.content.Context;

import com.fenronia.sjt.bean.RecruitDetails_Bean;
import com.fenronia.sjt.bean.Recruit_result_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class RecruitPresenter implements RecruitContract.View {

    private Context mContext;

    public RecruitPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void publishRecruit(int id, String title, String wage, String workTime, String education, int workingEX, int age, String introduction, String welfare, int number, int sex, int stage, int endorsingState, int position, int isUrgent, String startTime, String endTime, String invoice) {
        UserRequest.PublishRecruit(mContext, id, title, wage, workTime, education, workingEX, age, introduction, welfare, number, sex, stage, endorsingState, position, isUrgent, startTime, endTime, invoice, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                // Success JSON becomes a Recruit_result_Bean for onSucceeded.
                Recruit_result_Bean bean = new Gson().fromJson(str, Recruit_result_Bean.class);
                if (presenterListener != null) {
                    presenterListener.onSucceeded(bean);
                }
            }

            @Override
            public void dataError(String str) {
                // The error string must be JSON of the same shape; only its msg field reaches the
                // caller.
                Recruit_result_Bean bean = new Gson().fromJson(str, Recruit_result_Bean.class);
                if (presenterListener != null) {
                    presenterListener.onFail(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String str) {

            }
        });
    }

    @Override
    public void getPositionDetail(String id,String userid) {
        // The posting ID and the user ID are passed to UserRequest together; detail results go to
        // getDetailsSucceeded rather than onSucceeded.
        UserRequest.getPositionDetail(mContext, id, userid,false,new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                RecruitDetails_Bean bean = new Gson().fromJson(str, RecruitDetails_Bean.class);
                if (presenterListener != null) {
                    presenterListener.getDetailsSucceeded(bean);
                }
            }

            @Override
            public void dataError(String str) {
                RecruitDetails_Bean bean = new Gson().fromJson(str, RecruitDetails_Bean.class);
                if (presenterListener != null) {
                    presenterListener.onFail(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String str) {

            }
        });
    }

    /**
     * One listener serves both requests, so the caller tells them apart by which method is called;
     * onFail is shared by both.
     */
    interface PresenterListener {
        void onSucceeded(Recruit_result_Bean bean);

        void getDetailsSucceeded(RecruitDetails_Bean bean);

        void onFail(String str);
    }

    /**
     * Read inside the callbacks when a response arrives, so a listener set after a request starts
     * still receives that response.
     */
    private PresenterListener presenterListener;

    public void setPresenterListener(PresenterListener presenterListener) {
        this.presenterListener = presenterListener;
    }
}
