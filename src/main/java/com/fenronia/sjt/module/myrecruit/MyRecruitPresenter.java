/*
 * Loads paged job-post lists for one fragment and sends status changes and position refreshes to
 * the server. getItems keeps one page counter for both refresh and load-more. It turns each
 * response into view callbacks and rolls the counter back when a load-more fails. After a
 * successful status change or position refresh, the presenter posts REFRESH_RECRUIT_LIST through
 * EventBus instead of updating the view, so every registered list reloads.
 */
package com.fenronia.sjt.module.myrecruit;

import android.content.Context;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.Recruit_List_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyRecruitPresenter implements MyRecruitContract.Presenter {
    private MyRecruitContract.View mContractView;
    private Context context;
    /**
     * Requested page size; a page with fewer posts than this marks the last page.
     */
    private static int PAGE_SIZE = 15;
    /**
     * Page of the latest request, starting at 1.
     */
    private int mPage = 1;

    public MyRecruitPresenter(MyRecruitFragment view) {
        mContractView = view;
        context = view.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, final int type, String companyID) {
        if (isRefresh) {
            // For example, after one refresh and two load-mores mPage is 3, and the next refresh
            // sets it back to 1.
            mPage = 1;
        } else {
            mPage++;
        }

        // The page number and page size are sent as strings.
        UserRequest.GetRecruitList(context, companyID, type, "" + mPage, "" + PAGE_SIZE,
                false, new HttpTaskListener(){
                    @Override
                    public void dataSucceed(String json) {
                        // Every response, success or failure, ends the pull-to-refresh animation.
                        mContractView.hideSwipeLoading();

                        Recruit_List_Bean bean = new Gson().fromJson(json, Recruit_List_Bean.class);
                        if (bean == null) {
                            if (isRefresh) {
                                mContractView.setEmpty();
                                // A refresh that cannot parse the body reports 2, the same value
                                // the empty type-2 case sends below.
                                mContractView.isRefreshAll(2);
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                            return;
                        }
                        int mTotalCount = bean.getTotalCount();
                        // The total count is forwarded before the rows are checked. An empty
                        // refresh for type 2 then overrides it with 2.
                        mContractView.isRefreshAll(mTotalCount);
                        List<Recruit_List_Bean.RsBean> rs = bean.getRs();
                        if (rs == null || rs.size() == 0) {
                            if (isRefresh) {
                                mContractView.setEmpty();
                                if (type == 2) {
                                    mContractView.isRefreshAll(2);
                                }
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            if (isRefresh) {
                                mContractView.setItems(rs);
                                // setLoading runs in both branches before the last-page check, so
                                // a short page still ends with the end footer.
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(rs);
                            }

                            // Example with PAGE_SIZE 15: a page of 14 ends paging and a page of 15
                            // keeps it on. If the final page is full, the next request returns an
                            // empty page, and that empty page ends paging.
                            boolean isLastPage = rs.size() < PAGE_SIZE;
                            if (isLastPage) {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataError(String json) {
                        mContractView.hideSwipeLoading();
                        // Only a failed load-more rolls back, so a retry asks for the same page;
                        // for example, a failure on page 3 sets mPage to 2. The guard keeps it at
                        // 1 or more.
                        if (!isRefresh) {
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
                        mContractView.getItemsFail("");
                    }

            @Override
            public void dataSucceedFlag0(String json) {
                mContractView.hideSwipeLoading();
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage--;
                    }
                    mContractView.setLoadMoreIsLastPage();
                } else {
                    mContractView.setEmpty();
                }
            }
        });
    }

    @Override
    public void updPositionStatus(String UserID, String PID, String PStatus) {
        UserRequest.updPositionStatus(context, UserID, PID, PStatus, false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        // The toast appears only when the body parses, but the refresh event is
                        // posted either way.
                        CommonBean demoBean = new Gson().fromJson(json, CommonBean.class);
                        if (demoBean != null) {
                            ToastUtils.showBottomToast(demoBean.getMsg());
                        }
                        // REFRESH_RECRUIT_LIST makes every registered list fragment reload page 1,
                        // so the post moves to its new status tab.
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RECRUIT_LIST, null));
                    }

                    @Override
                    public void dataError(String json) {
                        CommonBean demoBean = new Gson().fromJson(json, CommonBean.class);
                        if (demoBean != null) {
                            ToastUtils.showBottomToast(demoBean.getMsg());
                        }
                    }

            @Override
            public void dataSucceedFlag0(String json) {
                CommonBean demoBean = new Gson().fromJson(json, CommonBean.class);
                if (demoBean != null) {
                    ToastUtils.showBottomToast(demoBean.getMsg());
                }
            }
        });
    }

    @Override
    public void refreshPosition(String UserID, String PID) {
        UserRequest.RefreshPosition(context, UserID, PID, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Success shows a fixed message without reading the response.
                ToastUtils.showBottomToast("刷新成功，职位排名上升");
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RECRUIT_LIST, null));
            }

            @Override
            public void dataError(String json) {
                // The failure paths only show the server message and post no event, so the lists
                // stay as they were.
                CommonBean demoBean = new Gson().fromJson(json, CommonBean.class);
                if (demoBean != null) {
                    ToastUtils.showBottomToast(demoBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                CommonBean demoBean = new Gson().fromJson(json, CommonBean.class);
                if (demoBean != null) {
                    ToastUtils.showBottomToast(demoBean.getMsg());
                }
            }
        });
    }

}
