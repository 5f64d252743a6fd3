/*
 * Loads the applicant list a page at a time and fetches the server time before opening the
 * membership screen. getApplyList owns the page counter: a refresh resets it to 1, a load-more
 * increments it, and a failed load-more steps it back so that page is asked for again next time.
 * Each response is turned into calls on the view.
 */
package com.fenronia.sjt.module.myrecruit.apply;

import android.content.Context;
import android.content.Intent;

import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.ApplyPeopleList_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ApplyPeoplePresenter implements ApplyPeopleContract.Presenter {
    private int mPage = 1;
    /**
     * Not sent with the request. It is only used to decide whether the page just received was the
     * last one.
     */
    private int pageSize = 20;
    private ApplyPeopleContract.View mContractView;
    private Context mContext;

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
    }

    public ApplyPeoplePresenter(ApplyPeopleFragment applyPeopleFragment) {
        this.mContractView = applyPeopleFragment;
        this.mContext = applyPeopleFragment.getContext();
    }

    @Override
    public void getApplyList(final boolean isRefresh, String serviceID, String userId) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // The page number is already updated before the request goes out, so every branch below
        // that gives up on a load-more must undo the increment itself.
        UserRequest.GetApplyList(mContext, serviceID, userId, mPage, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ArrayList<ApplyPeopleList_Bean.RsBean> rs = new Gson().fromJson(json, ApplyPeopleList_Bean.class).getRs();
                // The loader and pull indicator are closed before any branch, so they close
                // whether items, empty or end follows.
                mContractView.hideSwipeLoading();
                // An empty refresh shows the empty state. An empty load-more only marks the end,
                // and mPage stays advanced.
                if (rs == null || rs.size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }

                // On a refresh the items replace the list, and load-more is re-armed because an
                // earlier refresh may have marked the end.
                if (isRefresh) {
                    mContractView.setItems(rs);
                    mContractView.setLoading();
                } else {
                    mContractView.setLoading();
                    mContractView.addItems(rs);
                }
                // For example, a page of 20 keeps load-more active and a page of 7 marks the end.
                // A page of exactly 20 that is the last one costs one more request, which then
                // comes back empty.
                boolean isLastPage = rs.size() < pageSize;
                if (isLastPage) {
                    mContractView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                mContractView.hideSwipeLoading();
                if (!isRefresh){
                    // For example, a failed load-more of page 3 moves mPage back to 2, so the next
                    // attempt asks for page 3 again. It never goes below 1.
                    if (mPage > 1)
                        mPage--;
                    mContractView.setLoadMoreIsLastPage();
                } else {
                    mContractView.setEmpty();
                }

            }

            @Override
            public void dataError(String json) {
                mContractView.hideSwipeLoading();
                if (!isRefresh){
                    if (mPage > 1)
                        mPage--;
                }
                // Both refresh and load-more failures report with an empty message.
                mContractView.getItemsFail("");
            }
        });
    }


    @Override
    public void openMember() {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String json) {
                GetServiceTime_Bean GetServiceTime_Bean = new Gson().fromJson(json, GetServiceTime_Bean.class);
                // The server timestamp is passed on as a string extra. Nothing opens if this
                // request fails.
                String time = GetServiceTime_Bean.getRs().getUnixServiceTimeStamp();

                mContext.startActivity(new Intent(mContext, OpenMember_Activity2.class).putExtra("serviceTimeStamp", time));
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String json) {

            }
        });

    }

}
