/*
 * Fetches one designer's profile through UserRequest.DesignerIntro, parses the reply with Gson
 * into DesignerInstBean and passes it to the view through getInstSuccess. A reply without rs, an
 * error and a flag-0 reply all go to geInstfFail. subscribe and unsubscribe do nothing, so
 * getItems can be called at any point after construction.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import android.content.Context;

import com.fenronia.sjt.bean.DesignerInstBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

/**
 * Loads one designer's profile (/Designer/DesignerIntro) for DesignerInstFragment.
 */
public class DesignerInstPresenter implements DesignerInstContract.Presenter {
    private DesignerInstContract.View mContractView;
    Context mContext;

    /**
     * The context is read from the fragment once, here, and reused for every later request, so
     * build the presenter only after the fragment is attached.
     */
    public DesignerInstPresenter(DesignerInstFragment mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView.getContext();
    }

    @Override
    public void getItems(String designerId) {
        UserRequest.DesignerIntro(mContext, designerId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DesignerInstBean bean = new Gson().fromJson(result, DesignerInstBean.class);
                // getInstSuccess reads every section from rs, so a reply without rs counts as a failure.
                if (bean != null && bean.getRs() != null) {
                    mContractView.getInstSuccess(bean);
                } else {
                    mContractView.geInstfFail();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.geInstfFail();
            }

            // A flag-0 reply gets the same failure view as a network error, so the view has a
            // single failure path.
            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.geInstfFail();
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
