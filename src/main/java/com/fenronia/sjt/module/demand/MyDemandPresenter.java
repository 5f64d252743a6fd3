package com.fenronia.sjt.module.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.DemandList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Pages through the demand list. mPage persists between calls, so load-more continues from the
 * last page that loaded.
 */
public class MyDemandPresenter implements MyDemandContract.Presenter {

    private Context mContext;
    private MyDemandContract.View mContractView;
    //页面起始值
    private int mPage = 1;
    //页面size 值
    private int PAGE_SIZE = 15;

    public MyDemandPresenter(MyDemandFragment mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView.getContext();
    }

    @Override
    public void getItems(final boolean isRefresh, int showData, String projectId) {
        // Refresh restarts at page 1. Load-more advances first, and the error callbacks step back
        // so the same page can be retried.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.getDemandList(mContext, projectId, showData, mPage + "", PAGE_SIZE + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mContractView.hideSwipeLoading();
                Gson gson = new Gson();
                DemandList_Bean demandList_bean = gson.fromJson(result, DemandList_Bean.class);
                final DemandList_Bean.RsBean rs = demandList_bean.getRs();
                if (rs == null) {
                    mContractView.setEmpty();
                } else {
                    // The unread flag is posted on every successful page, whether it is true or
                    // false, so listeners always receive the latest value.
                    boolean unRead = rs.isUnRead();
                    // 35: show or hide the unread point
                    if (unRead) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowPoint", true);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_DESIGN_DEMAND_RED_POINT, bundle));
                    } else {
                        Bundle rank = new Bundle();
                        rank.putBoolean("isShowPoint", false);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_DESIGN_DEMAND_RED_POINT, rank));
                    }

                    List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList = rs.getDemandInfoList();
                    if (demandInfoList != null && demandInfoList.size() != 0) {
                        // Refresh replaces the list and load-more appends to it. setLoading runs
                        // on both paths to reset the footer.
                        if (isRefresh) {
                            mContractView.setItems(demandInfoList);
                            mContractView.setLoading();
                        } else {
                            mContractView.setLoading();
                            mContractView.addItems(demandInfoList);
                        }
                        // A page shorter than PAGE_SIZE is the last one: 9 items when 15 were
                        // asked for ends paging. An exact 15 leaves load-more open, and the next,
                        // empty page ends it.
                        boolean lastPage = demandInfoList.size() < PAGE_SIZE;
                        if (lastPage) {
                            mContractView.setLoadMoreIsLastPage();
                        }
                    } else {
                        // An empty page on refresh means there is no data at all. On load-more it
                        // only means paging has ended.
                        if (isRefresh) {
                            mContractView.setEmptyData();
                        } else {
                            mContractView.setLoadMoreIsLastPage();
                        }
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // Undo the increment made in getItems. The guard keeps mPage at 1 or above.
                if (!isRefresh)
                    if (mPage > 1) mPage--;
                if (isRefresh) mContractView.setEmpty();
                else mContractView.getItemsFail("");
            }

            // A flag-0 reply on refresh shows the empty state. On load-more only the page is
            // rolled back and the view is left as it is.
            @Override
            public void dataSucceedFlag0(String result) {
                if (!isRefresh)
                    if (mPage > 1) mPage--;
                if (isRefresh) {
                    mContractView.setEmpty();
                }
            }
        });
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }


    /**
     * position is returned to the view so it can update that row. Only flag 1 counts as success;
     * any other reply shows the server message, if it has one.
     */
    @Override
    public void onRefreshDemand(int demandId, final int position) {
        UserRequest.RefreshDemand(mContext, "" + demandId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    mContractView.onRefreshSuccess(position);
                } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String result) {
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }
}
