/*
 * Shows the signed-in user's own published procurement demands as a paged list with
 * pull-to-refresh and load-more. initView builds the list, the loading overlay and the adapter,
 * then requests the first page. initListerne wires pull-to-refresh, load-more and item taps; it
 * needs initView to have run first, since it uses procureListAdapter. Refresh and load-more both
 * reach getMyDemandList, which moves the shared page counter and, on response, replaces or appends
 * mData, shows the empty or error state, or marks the last page. setUserVisibleHint shows a notice
 * to VIP users at most once per stored date when a populated type-1 list becomes visible.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.module.procurement.PublishProcurementDemandActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取自己发布的采购需求列表
 */

public class ProcureMyPublishListFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;


    /**
     * Item clicks and the refresh check read this list by position; setItems and addItems change
     * it in place rather than reassigning it, then notify the adapter it was given to.
     */
    List<ProcureDemandListBean.RsBean> mData = new ArrayList<>();

    private ProcureListAdapter procureListAdapter;

    /**
     * Read from the arguments in initView, defaulting to 1, and passed to the adapter; only type 1
     * can trigger the VIP notice.
     */
    private int mType = 1;

    /**
     * One-based page number shared by refresh and load-more. A refresh resets it to 1, and a
     * load-more increments it before requesting. A failed load-more steps it back so the next
     * scroll asks for the same page again.
     */
    private int pageIndexDemand = 1;
    private int pageSize = 15;


    /**
     * The type travels in the arguments bundle so initView can read it whenever the fragment's
     * view is built.
     */
    public static Fragment newInstance(int type) {
        ProcureMyPublishListFragment pf = new ProcureMyPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ProcureListFragment.TYPE, type);
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt(ProcureListFragment.TYPE, 1);

        // The helper attaches to ptrLayout and shows loading, empty and error states over the
        // list.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        procureListAdapter = new ProcureListAdapter(mData, mType);
        mRecyclerView.setAdapter(procureListAdapter);

        // The loading overlay stays up until the first response callback dismisses it.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh) {
        getMyDemandList(isRefresh);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_demand;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shows the notice only when the fragment becomes visible, is type 1, already holds items
        // and the user is a VIP.
        if (isVisibleToUser && mType == 1 && mData.size() > 0 && CommonUtil.isVip()) {
            //当前日期
            String current_date = DateUtil.getCurrentDate();
            String savedData = SpUtil.getString(context, "currentDate");
            long daySub = DateUtil.getDaySub(savedData, current_date);
            //首次显示或距上次提示超过一天
            if (TextUtils.isEmpty(savedData) || Math.abs(daySub) > 1) {
                ToastUtils.showBottomToast("尊贵的开发通会员，您发布的需求已自动刷新，将在列表中靠前显示");
                SpUtil.setString(context, "currentDate", current_date);
            }
        }
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty; in that state the empty or
                // error view's button reloads instead.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        procureListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String uuid = mData.get(position).getProcureId();

                // Opens the detail on page 0, not marked as coming from publishing, and passes the
                // item's read flag as the new-provider flag.
                DetailAndProviderActivity.newInstance(context, uuid, 0, false, mData.get(position).isRead());
            }
        });
    }

    private void getMyDemandList(final boolean isRefresh) {
        // Refresh always starts again at page 1, and load-more asks for the page after the last
        // one requested.
        if (isRefresh) {
            pageIndexDemand = 1;
        } else {
            pageIndexDemand++;
        }
        UserRequest.GetMyProcureDemandList(context, UserInfoManager.getInstance(context).getUserId(),
                pageIndexDemand, pageSize, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        // Each callback first ends any pull-to-refresh animation and removes the
                        // loading overlay, so neither stays up whatever the outcome.
                        hideSwipeLoading();
                        mLoadHelpView.dismiss();
                        ProcureDemandListBean bean = new Gson().fromJson(json, ProcureDemandListBean.class);
                        // A body that does not parse to a bean, or that carries flag 0, is shown
                        // as an error with a retry button.
                        if (bean == null || bean.getFlag()==0) {
                            setError();
                            return;
                        }
                        List<ProcureDemandListBean.RsBean> list = bean.getRs();
                        // An empty page means nothing was published when refreshing, so the
                        // publish prompt appears. During load-more it means no further pages, so
                        // the footer shows its end text.
                        if (list == null || list.size() == 0) {
                            if (isRefresh) {
                                setEmpty();
                            } else {
                                setLoadMoreIsLastPage();
                            }
                            return;
                        }
                        // A refresh replaces the items and then resets the footer to loading,
                        // which clears any earlier end state. Load-more resets the footer before
                        // appending.
                        if (isRefresh) {
                            setItems(list);
                            setLoading();
                        } else {
                            setLoading();
                            addItems(list);
                        }
                        // A short page is taken as the last one. With pageSize 15, a page of 9
                        // items sets the end footer; a full page of 15 leaves the footer loading,
                        // so the next scroll requests another page.
                        if (list.size() < pageSize) {
                            setLoadMoreIsLastPage();
                        }
                    }

                    @Override
                    public void dataError(String errorMsg) {
                        hideSwipeLoading();
                        mLoadHelpView.dismiss();
                        // Only a failed first page shows the error view. A failed later page only
                        // rolls the counter back, and the items already shown stay in place.
                        if (pageIndexDemand == 1) {
                            setError();
                        } else if (pageIndexDemand > 1) {
                            --pageIndexDemand;
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String msg) {
                        hideSwipeLoading();
                        mLoadHelpView.dismiss();
                        // A flag-0 answer on the first page is shown as the empty publish prompt.
                        // On later pages the counter is rolled back as in dataError.
                        if (pageIndexDemand == 1) {
                            setEmpty();
                        } else if (pageIndexDemand > 1) {
                            --pageIndexDemand;
                        }
                    }
                });
    }

    /**
     * Replaces the whole list and also hides the loading overlay, so a retry from the error view
     * ends with the list showing.
     */
    public void setItems(List<ProcureDemandListBean.RsBean> items) {
        mData.clear();
        mData.addAll(items);
        procureListAdapter.notifyDataSetChanged();

        mLoadHelpView.dismiss();
    }

    public void addItems(List<ProcureDemandListBean.RsBean> items) {
        mData.addAll(items);
        procureListAdapter.notifyDataSetChanged();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

    public void setEmpty() {
        // The empty view's button opens the publish screen for a new procurement demand.
        mLoadHelpView.showSpecificEmpty(0, "暂无需求，赶紧去发布采购需求吧", "发布需求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, PublishProcurementDemandActivity.class));
            }
        });
    }

    public void setError() {
        mLoadHelpView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading overlay again and reloads from page 1.
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in the generated binder once the fragment's view is gone.
        ButterKnife.unbind(this);
    }
}
