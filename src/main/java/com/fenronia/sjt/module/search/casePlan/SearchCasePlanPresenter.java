/*
 * Loads case pages for a keyword through UserRequest, 15 per page, parses the JSON answer with
 * Gson and drives the View callbacks. A refresh restarts at page one. A load-more moves to the
 * next page and steps back on failure, so the retry asks for the same page. mRequestSeq drops
 * answers to requests sent before a newer refresh.
 */
package com.fenronia.sjt.module.search.casePlan;

import android.content.Context;

import com.fenronia.sjt.bean.CaseListBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchCasePlanPresenter implements SearchCasePlanContract.Presenter {

    private SearchCasePlanContract.View mContractView;

    Context mContext;

    private int mPage=1;

    private int PAGESIZE=15;

    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int mRequestSeq=0;

    public SearchCasePlanPresenter(SearchCasePlanActivity mAty) {
        this.mContractView=mAty;
        this.mContext=mAty;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, String key) {
        if(isRefresh){
            //刷新
            mPage=1;
            // A load-more keeps the sequence number. For example, a load-more sent at seq 1 whose
            // answer arrives after a refresh raised it to 2 is ignored.
            mRequestSeq++;
        }else{
            //加载
            mPage++;
        }
        final int seq=mRequestSeq;
        UserRequest.GetThemeList(mContext,0,"0","0","0",mPage,PAGESIZE,key,false,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                if(seq!=mRequestSeq){
                    return;
                }
                CaseListBean data = new Gson().fromJson(result, CaseListBean.class);
                mContractView.hideSwipeLoading();
                if(data!=null&&data.getRs()!=null&&data.getRs().size()!=0){
                    //设置数据
                    if (isRefresh) {
                        mContractView.setItems(data);
                        // After a first page, the footer goes back to loading so that reaching it
                        // asks for page two.
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(data);
                    }

                    // A short page ends the list: 15 rows keeps load-more on, while 7 rows shows
                    // the end text.
                    boolean isEnd=data.getRs().size()< PAGESIZE?true:false;
                    if(isEnd){
                        mContractView.setLoadMoreIsLastPage();
                    }
                }else{
                    if(isRefresh){
                        mContractView.setEmpty();
                    }else{
                        // An empty load-more page ends the list and leaves the shown rows as they
                        // are.
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }
            @Override
            public void dataError(String result) {
                if(seq!=mRequestSeq){
                    return;
                }
                mContractView.hideSwipeLoading();

                if(!isRefresh){
                    // Stepping back lets the next load-more ask again for the failed page. If page
                    // 3 fails, mPage returns to 2, and the next call moves it to 3 again.
                    if(mPage>1){
                        mPage--;
                    }
                }

                // A failed refresh shows the empty view with its retry.
                if(isRefresh){
                    mContractView.setEmpty();
                }else{
                    mContractView.getItemsFail("");
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if(seq!=mRequestSeq){
                    return;
                }
                mContractView.hideSwipeLoading();
                if(!isRefresh){
                    if(mPage>1){
                        mPage--;
                    }
                }
                // A flag-0 answer shows the empty state for a refresh and fails a load-more.
                if(isRefresh){
                    mContractView.setEmpty();
                }else{
                    mContractView.getItemsFail("");
                }
            }
        });
    }
}
