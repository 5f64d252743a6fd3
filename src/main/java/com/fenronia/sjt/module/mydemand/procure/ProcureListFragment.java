/*
 * Shows one paged list of procure demands: the ones the user signed up for (type 0) or the ones
 * the user posted (type 1), chosen by the type argument. initView registers for events, builds the
 * adapter over the shared mData list and loads page 1. Pull-to-refresh reloads page 1 and
 * load-more fetches the next page, both through updateData. Responses replace or extend mData, end
 * load-more when a page is short, and show the empty or error screen through mLoadHelpView. Events
 * from other screens reload the matching type, and onDestroyView unbinds the views and
 * unregisters.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;
import com.fenronia.sjt.module.procurement.PublishProcurementDemandActivity;
import com.fenronia.sjt.module.trade.ProcureAndFindCompanyActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ProcureListFragment extends BaseFragment {
    /**
     * Argument key for the list type; if the key is missing, mType falls back to 1.
     */
    public static String TYPE = "type";//0 我报名的  1我发布的

    /**
     * The adapter renders this same list, so change it here and then notify the adapter.
     */
    List<ProcureDemandListBean.RsBean> mData = new ArrayList<ProcureDemandListBean.RsBean>();
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;//列表数据
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Default used until initView reads the argument.
     */
    private int mType = 1;//0 我报名的  1我发布的
    private ProcureListAdapter procureListAdapter;

    /**
     * Separate page counters for each type; only the one matching mType ever changes.
     */
    private int pageIndexApply = 1;//我报名的
    private int pageIndexDemand = 1;//我的采购
    /**
     * Also serves as the last-page test: a page with fewer than 15 rows ends load-more.
     */
    private int pageSize = 15;


    /**
     * The type goes into the arguments so it survives when the system recreates the fragment.
     */
    public static Fragment newInstance(int type) {
        ProcureListFragment fragment = new ProcureListFragment();
        Bundle b = new Bundle();
        b.putInt(TYPE, type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_demand;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        mType = getArguments().getInt(TYPE, 1);
        // Created before updateData runs, because every loader callback uses it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        // The adapter gets the same mData list and type, so it renders exactly the rows the
        // loaders write.
        procureListAdapter = new ProcureListAdapter(mData, mType);
        mRecyclerView.setAdapter(procureListAdapter);
        // First load: page 1 of whichever list mType selects.
        updateData(true);
    }

    /**
     * Routes to the loader for mType; a type other than 0 or 1 loads nothing. isRefresh true
     * restarts at page 1, false asks for the next page.
     */
    private void updateData(boolean isRefresh) {
        if (mType == 0) {
            getMyApplyList(isRefresh);//我报名的
        } else if (mType == 1) {
            getMyDemandList(isRefresh);//我的采购
        }
    }

    /**
     * EventBus delivers onEventMainThread on the UI thread. REFRESH_PROCURE_DEMAND_SUCCESS and
     * PUBLISH_PROCURE_DEMAND_SUCCESS reload 我发布的 and SIGN_UP_PROCURE_DEMAND_SUCCESS reloads
     * 我报名的; the fragment of the other type ignores each one.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.REFRESH_PROCURE_DEMAND_SUCCESS://刷新我的采购需求
                // A non-null adapter shows that initView has already run for this fragment.
                if (procureListAdapter != null && mType == 1) {
                    getMyDemandList(true);
                }
                break;
            case TagConfig.EventWhat.PUBLISH_PROCURE_DEMAND_SUCCESS:
                if (procureListAdapter != null && mType == 1) {
                    getMyDemandList(true);
                }
                break;
            case TagConfig.EventWhat.SIGN_UP_PROCURE_DEMAND_SUCCESS://刷新采购需求列表（我报名的）
                if (procureListAdapter != null && mType == 0) {
                    getMyApplyList(true);
                }
                break;
        }
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout peerRefreshLayout, View view1, View view2) {
                // With no rows the pull gesture is refused, so an empty or failed list reloads
                // only through the error screen's retry or an event.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout peerRefreshLayout) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The loader increments the page counter before sending the request.
                updateData(false);
            }
        });
        procureListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used as an index into mData to fetch the row's procure id.
                String attainCommodityIds = mData.get(position).getProcureId();
                if (mType == 0) {
                    ProcurementDemandDetailActivity.newInstance(context, attainCommodityIds);
                } else if (mType == 1) {
                    // An unread row clears its flag and dot, posts TAB_PROCUREMENT_RED_POINT
                    // with isShowPoint false, and opens the detail screen with a last argument of
                    // true. A read row passes false.
                    if (mData.get(position).isRead()) {
                        mData.get(position).setRead(false);
                        view.findViewById(R.id.iv_red_point).setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowPoint", false);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_PROCUREMENT_RED_POINT, bundle));
                        DetailAndProviderActivity.newInstance(context, attainCommodityIds, 0, false, true);
                    } else {
                        DetailAndProviderActivity.newInstance(context, attainCommodityIds, 0, false, false);
                    }
                }
            }
        });

    }

    /**
     * 我报名的
     */
    private void getMyApplyList(final boolean isRefresh) {
        // Refresh resets to page 1. Load-more increments first, so the failure callbacks step the
        // counter back.
        if (isRefresh) {
            pageIndexApply = 1;
        } else {
            pageIndexApply++;
        }
        UserRequest.GetMyProcureApplyList(context, UserInfoManager.getInstance(context).getUserId(), pageIndexApply, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // ptrLayout is null once the view is unbound; a reply that arrives after that is
                // dropped before it touches any view.
                if (ptrLayout == null) {
                    return;
                }
                hideSwipeLoading();//关闭刷新状态
                mLoadHelpView.dismiss();//隐藏Loading页
                Gson gson = new Gson();
                ProcureDemandListBean bean = gson.fromJson(json, ProcureDemandListBean.class);
                // A null parse or flag 0 shows the error screen.
                if (bean != null && bean.getFlag() != 0) {
                    List<ProcureDemandListBean.RsBean> rsBeen = bean
                            .getRs();
                    if (rsBeen != null && rsBeen.size() != 0) {
                        // Refresh replaces all rows and load-more appends. Either way setLoading
                        // resets the footer before the short-page check below may end it.
                        if (isRefresh) {
                            setItems(rsBeen);//设置刷新数据
                            setLoading();//设置开始加载更多数据
                        } else {
                            setLoading();//设置开始加载更多数据
                            addItems(rsBeen);
                        }

                        //判断是否是最后一页了
                        boolean noMoreData = rsBeen.size() < pageSize;
                        // Example: with pageSize 15, a page of 15 rows keeps load-more on, while a
                        // page of 9 sets the footer to its end text.
                        if (noMoreData) {
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        // An empty first page shows the empty screen; an empty later page only
                        // ends load-more and keeps the advanced counter.
                        if (isRefresh) {
                            setEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    }
                } else {
                    setError();
                }
            }

            @Override
            public void dataError(String error) {
                if (ptrLayout == null) {
                    return;
                }
                hideSwipeLoading();//关闭刷新状态
                // A page 1 failure shows the error screen. A later page rolls the counter back so
                // the next load-more asks for the same page again.
                if (pageIndexApply == 1) {
                    setError();
                } else if (pageIndexApply > 1) {
                    pageIndexApply--;
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                if (ptrLayout == null) {
                    return;
                }
                hideSwipeLoading();//关闭刷新状态
                // Flag 0 on page 1 shows the empty screen; on a later page the counter steps back
                // by one.
                if (pageIndexApply == 1) {
                    setEmpty();
                } else if (pageIndexApply > 1) {
                    pageIndexApply--;
                }
            }
        });
    }

    /**
     * 我的采购
     */
    private void getMyDemandList(final boolean isRefresh) {
        // Same paging rules as getMyApplyList, using its own counter.
        if (isRefresh) {
            pageIndexDemand = 1;
        } else {
            pageIndexDemand++;
        }
        UserRequest.GetMyProcureDemandList(context, UserInfoManager.getInstance(context).getUserId(), pageIndexDemand, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                if (ptrLayout == null) {
                    return;
                }
                hideSwipeLoading();//关闭刷新状态
                mLoadHelpView.dismiss();//隐藏Loading页
                Gson gson = new Gson();
                ProcureDemandListBean bean = gson.fromJson(json, ProcureDemandListBean.class);
                // A null parse or flag 0 shows the error screen, as in getMyApplyList.
                if (bean != null && bean.getFlag() != 0) {

                    // A response with code 1 posts TAB_PROCUREMENT_RED_POINT with isShowPoint
                    // true; any other code posts false. This runs on every successful page,
                    // whether from refresh or load-more.
                    if (bean.getCode() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowPoint", true);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_PROCUREMENT_RED_POINT, bundle));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShowPoint", false);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_PROCUREMENT_RED_POINT, bundle));
                    }


                    List<ProcureDemandListBean.RsBean> rsBeen = bean
                            .getRs();
                    // Refresh replaces the rows and load-more appends; a page shorter than
                    // pageSize ends load-more.
                    if (rsBeen != null && rsBeen.size() != 0) {
                        if (isRefresh) {
                            setItems(rsBeen);//设置刷新数据
                            setLoading();//设置开始加载更多数据
                        } else {
                            setLoading();//设置开始加载更多数据
                            addItems(rsBeen);
                        }

                        //判断是否是最后一页了
                        boolean noMoreData = rsBeen.size() < pageSize;
                        if (noMoreData) {
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        // An empty first page shows the publish prompt; an empty later page only
                        // ends load-more.
                        if (isRefresh) {
                            setEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    }
                } else {
                    setError();
                }
            }

            @Override
            public void dataError(String error) {
                if (ptrLayout == null) {
                    return;
                }
                hideSwipeLoading();//关闭刷新状态
                mLoadHelpView.dismiss();//隐藏Loading页
                // A page 1 failure shows the error screen; a later page rolls the counter back for
                // a retry.
                if (pageIndexDemand == 1) {
                    setError();
                } else if (pageIndexDemand > 1) {
                    pageIndexDemand--;
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                if (ptrLayout == null) {
                    return;
                }
                hideSwipeLoading();//关闭刷新状态
                mLoadHelpView.dismiss();//隐藏Loading页
                // Flag 0 on page 1 shows the empty screen; on a later page the counter steps back
                // by one.
                if (pageIndexDemand == 1) {
                    setEmpty();
                } else if (pageIndexDemand > 1) {
                    pageIndexDemand--;
                }
            }
        });
    }


    /**
     * Replaces every row and dismisses the loading page. Within this class it is called only for
     * refresh results.
     */
    public void setItems(List<ProcureDemandListBean.RsBean> rsBeen) {
        mData.clear();
        mData.addAll(rsBeen);
        procureListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();//隐藏Loading页
    }

    /**
     * 添加更多的数据
     */
    public void addItems(List<ProcureDemandListBean.RsBean> rsBeen) {
        // Appends without clearing or checking, so a page fetched twice would list its rows twice.
        mData.addAll(rsBeen);
        procureListAdapter.notifyDataSetChanged();
    }

    public void setLoading() {
        // Called before each non-empty page is shown, so the footer is reset before a possible
        // setEnd.
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        // Ends the pull-to-refresh animation; each loader callback calls it after the null check.
        ptrLayout.refreshComplete();
    }

    public void setEmpty() {
        // Type 0 links to the demand hall screen and type 1 to the publish screen; any other type
        // shows no empty screen.
        if (mType == 0) {
            mLoadHelpView.showSpecificEmpty(0, "暂无需求，去需求大厅看看吧", "前往需求大厅", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startNewActicty(new Intent(context, ProcureAndFindCompanyActivity.class));
                }
            });
        } else if (mType == 1) {
            mLoadHelpView.showSpecificEmpty(0, "您还没有发布采购/下单", "前往发布采购/下单", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startNewActicty(new Intent(context, PublishProcurementDemandActivity.class));
                }
            });
        }

    }

    public void setError() {
        mLoadHelpView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading page, then reloads page 1 of the current type.
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        // Switches the footer to its end text so no more pages are requested.
        mRecyclerView.setEnd("没有更多数据了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls ptrLayout, which the loader callbacks check before they touch any view.
        ButterKnife.unbind(this);
        // Stops event delivery, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
