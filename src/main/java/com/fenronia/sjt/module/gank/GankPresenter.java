/*
 * Loads design articles page by page through UserRequest.GetArticleList for a fixed user, keeps
 * the current page in mPage and pushes the results to the GankContract.View. A refresh resets to
 * page 1 and answers with setItems or setEmpty. A load-more moves to the next page, answers with
 * addItems or marks the last page, and steps back on failure. toGankDetail fetches the server time
 * first and only then opens the article in BaseWebActivity. subscribe and unsubscribe do nothing.
 */
package com.fenronia.sjt.module.gank;

import android.content.Context;
import android.content.Intent;

import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.GankBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

/**
 * 设计干货文章列表：分页查询，点击打开文章网页
 */
public class GankPresenter implements GankContract.Presenter {

    private Context mContext;
    private GankContract.View mView;
    private String mUserId;
    //页面起始值
    private int mPage = 1;
    //页面size 值
    private int PAGE_SIZE = 15;

    public GankPresenter(Context context, GankContract.View view, String userId) {
        this.mContext = context;
        this.mView = view;
        this.mUserId = userId;
    }

    /**
     * params 是搜索关键字，type 是栏目id
     */
    @Override
    public void getItems(final boolean isPullDownRefresh, String params, int type) {
        // The page is changed before the request, so while the reply is handled mPage already
        // names the page that was fetched.
        if (isPullDownRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetArticleList(mContext, mUserId, type, params, mPage, PAGE_SIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Each of the three callbacks stops the refresh spinner before anything else.
                mView.hideSwipeLoading();
                GankBean gankBean = new Gson().fromJson(result, GankBean.class);
                List<GankBean.RsBean> items = gankBean == null ? null : gankBean.getRs();
                // A null or empty rs means "no items" on a refresh and "no further pages" on a
                // load-more, e.g. an empty third page after two full ones.
                if (items != null && items.size() != 0) {
                    if (isPullDownRefresh) {
                        mView.setItems(items);
                    } else {
                        mView.addItems(items);
                    }
                    // Reset the footer to loadable before it may be marked as the end just below.
                    mView.setLoading();
                    // 不足一页即最后一页
                    if (items.size() < PAGE_SIZE) {
                        mView.setLoadMoreIsLastPage();
                    }
                } else if (isPullDownRefresh) {
                    mView.setEmpty();
                } else {
                    mView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String result) {
                mView.hideSwipeLoading();
                // 加载更多失败时退回页码，下次重试同一页
                if (!isPullDownRefresh && mPage > 1) mPage--;
                mView.getItemsFail(result);
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mView.hideSwipeLoading();
                // A flag-0 reply on load-more only rolls back the page; apart from
                // hideSwipeLoading the view is not told.
                if (!isPullDownRefresh && mPage > 1) mPage--;
                if (isPullDownRefresh) {
                    mView.setEmpty();
                }
            }
        });
    }

    /**
     * 带服务器时间戳打开文章网页
     */
    @Override
    public void toGankDetail(final String linkUrl) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // The reply's rs.unixServiceTimeStamp travels with the link, and the same link is
                // passed as both url and suffix.
                String timeStamp = new Gson().fromJson(data, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", linkUrl)
                        .putExtra("suffix", linkUrl)
                        .putExtra("serviceTimeStamp", timeStamp));
            }

            // If the server time cannot be fetched, the tap opens nothing.
            @Override
            public void dataError(String message) {
            }

            @Override
            public void dataSucceedFlag0(String message) {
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
