/*
 * Shows a paged list of an enterprise's frozen-fund records, with pull-to-refresh, load-more
 * paging and a bottom dialog that filters by freeze type. initView builds the list and the dialog
 * and fires the first request. updateData turns a refresh or load-more into a page number and
 * calls getEnterpriseFreezeList. That call's callback parses the JSON, converts the records with
 * listToList and beanToBean, and feeds mData to the adapter. pageIndex, freezeType and
 * currentCompareBean persist between requests, so a load-more page continues where the previous
 * page stopped.
 */
package com.fenronia.sjt.activity.project;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.FreezeDetailAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.FreezeDetailBean;
import com.fenronia.sjt.bean.PayoutDetail_Bean;
import com.fenronia.sjt.dialog.BottomItemDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结详情
 */

public class FreezeDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_choose)
    LinearLayout llChoose;
    /**
     * Options shown by the freeze-type dialog; each item's position equals its id, which is sent
     * as the type filter.
     */
    private List<BottomItemBean> freezeTypeList = new ArrayList<>();
    private BottomItemDialog freezeDialog;
    private List<FreezeDetailBean> mData = new ArrayList<>();
    private FreezeDetailAdapter freezeDetailAdapter;
    /**
     * Page number of the latest request; reset to 1 on refresh and raised by one for each
     * load-more.
     */
    private int pageIndex = 1;
    private int mPageSize = 15;
    /**
     * Last record converted by listToList, kept across calls so that the first record of a new
     * page can be compared with the last record of the previous page.
     */
    PayoutDetail_Bean.RsBean.EnterpriseRecordListBean currentCompareBean;
    /**
     * Current type filter, as set up in initTypeData: 0 for all, 1 for recruitment freezes, 2 for
     * task freezes.
     */
    private int freezeType = 0;

    @Override
    protected int getView() {
        return R.layout.activity_freeze_detail;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("冻结明细");
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmpty();
        freezeDetailAdapter = new FreezeDetailAdapter(mData);
        mRecyclerView.setAdapter(freezeDetailAdapter);
        mLoadHelpView.showLoading("");
        updateData(true);
        initTypeData();
        // The dialog is built after initTypeData fills freezeTypeList, and it must exist before
        // initListerner registers its item listener on it.
        freezeDialog = new BottomItemDialog(this, freezeTypeList);
    }

    /**
     * 请求数据
     */
    private void updateData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        // isMore is true only for load-more, which tells the callback to append rather than
        // replace. For example, a second load-more after a refresh sends page "3" with page size
        // "15".
        getEnterpriseFreezeList(UserInfoManager.getInstance(context).getUserId(), "" + freezeType, "" + pageIndex, "" + mPageSize, true, !isRefresh);
    }

    private void initTypeData() {
        BottomItemBean bottomItemBean1 = new BottomItemBean(0, "全部");
        BottomItemBean bottomItemBean2 = new BottomItemBean(1, "招聘冻结");
        BottomItemBean bottomItemBean3 = new BottomItemBean(2, "任务冻结");
        freezeTypeList.add(bottomItemBean1);
        freezeTypeList.add(bottomItemBean2);
        freezeTypeList.add(bottomItemBean3);
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        llChoose.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty, since the empty and error
                // views offer their own retry; with data present, ViewUtil.booleanRefresh decides.
                if (mData != null && mData.size() > 0) {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        freezeDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
            @Override
            public void onItemm(int position, String itemStr) {
                // The dialog position doubles as the type id because freezeTypeList is ordered 0,
                // 1, 2; picking the third item sends type "2" and reloads from page 1.
                freezeType = position;
                updateData(true);
            }
        });
    }

    @OnClick({R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                if (freezeDialog != null) {
                    freezeDialog.show();
                }
                break;
        }
    }

    public void getEnterpriseFreezeList(String uid, String type, String pageIndex, String pageSize, boolean showLoad, final boolean isMore) {
        UserRequest.getEnterpriseFreezeList(context, uid, type, pageIndex, pageSize, showLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                stopLoadData();
                mLoadHelpView.dismiss();
                PayoutDetail_Bean payoutDetailBean = new Gson().fromJson(response, PayoutDetail_Bean.class);
                if (payoutDetailBean.getRs() != null && payoutDetailBean.getRs().getEnterpriseRecordList() != null && payoutDetailBean.getRs().getEnterpriseRecordList().size() != 0) {
                    List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> datas = payoutDetailBean.getRs().getEnterpriseRecordList();
                    // Puts the footer back into its loading state, so a list that previously hit
                    // its end can page again after a refresh.
                    mRecyclerView.setLoading();
                    if (isMore) {
                        mData.addAll(listToList(datas, true));
                    } else {
                        if (mData != null) {
                            mData.clear();
                        }
                        // Refresh replaces mData with a new list, so the new reference must be
                        // handed to the adapter next; otherwise the adapter would keep the cleared
                        // old list.
                        mData = listToList(datas, false);
                    }
                    freezeDetailAdapter.setNewData(mData);
                    freezeDetailAdapter.notifyDataSetChanged();
                    // A short page ends paging: with 15 per page, a reply of 9 records sets the
                    // end footer, while a reply of 15 records leaves load-more active.
                    if (datas.size() < mPageSize) {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                } else {
                    // An empty first page swaps the list for the empty view with a retry, while an
                    // empty later page only marks the footer as ended.
                    if (!isMore) {
                        mLoadHelpView.showEmpty("暂无冻结明细",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateData(true);
                                    }
                                });
                    } else {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataError(String response) {
                stopLoadData();
                // Any error, whether on refresh or load-more, shows the error view, and its retry
                // reloads from page 1.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateData(true);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String message) {
                stopLoadData();
                if (isMore) {
                    mRecyclerView.setEnd("没有更多数据了");
                    mRecyclerView.setEndTextPadding();
                    return;
                }
                mLoadHelpView.showEmpty("暂无冻结明细",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateData(true);
                            }
                        });
            }
        });
    }

    public void stopLoadData() {
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * Converts server records into list rows and marks which rows start a new year-month group. On
     * a refresh, the first record always starts a group. On load-more, the first record is
     * compared with currentCompareBean, the last record of the previous page, so a month split
     * across pages gets only one start mark. Example: the previous page ends in month 5 and the
     * new page starts with month 5, then 4; those rows get first=false, then first=true.
     */
    private List<FreezeDetailBean> listToList(List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> datas, boolean isMore) {
        List<FreezeDetailBean> freezeDetailBeans = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            FreezeDetailBean freezeDetailBean = new FreezeDetailBean();
            PayoutDetail_Bean.RsBean.EnterpriseRecordListBean datasBean = datas.get(i);
            if (i == 0 && isMore == false) {
                freezeDetailBean.setFirst(true);
                currentCompareBean = datasBean;
            } else {
                if (datasBean.getYear() == currentCompareBean.getYear() && datasBean.getMonth() == currentCompareBean.getMonth()) {
                    freezeDetailBean.setFirst(false);
                } else {
                    freezeDetailBean.setFirst(true);
                }
                currentCompareBean = datasBean;
            }
            // The group label joins year and month with the characters 年 and 月, so month 7 ends
            // the label as 7月.
            freezeDetailBean.setDate(datasBean.getYear() +
                    "年" +
                    datasBean.getMonth() + "月");
            freezeDetailBean = beanToBean(freezeDetailBean, datasBean);
            freezeDetailBeans.add(freezeDetailBean);
        }
        return freezeDetailBeans;
    }

    private FreezeDetailBean beanToBean(FreezeDetailBean freezeDetailBean, PayoutDetail_Bean.RsBean.EnterpriseRecordListBean datasBean) {
        freezeDetailBean.setType(datasBean.getType());
        freezeDetailBean.setRemark(datasBean.getRemark());
        freezeDetailBean.setAmount(datasBean.getAmount());
        freezeDetailBean.setCreateDt(datasBean.getCreateDt());
        freezeDetailBean.setPayUserName(datasBean.getPayUserName());
        freezeDetailBean.setTypeName(datasBean.getTypeName());
        freezeDetailBean.setCreateTime(datasBean.getCreateTime());
        freezeDetailBean.setYear(datasBean.getYear());
        freezeDetailBean.setMonth(datasBean.getMonth());
        return freezeDetailBean;
    }
}
