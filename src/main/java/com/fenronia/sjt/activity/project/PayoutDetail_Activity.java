/*
 * Shows a paged list of financial records for the current user, filtered by a record type picked
 * from a drop-down popup. updateData chooses the page number and calls getEnterpriseRecordList.
 * That call's callback converts each server record into a FreezeDetailBean through listToList and
 * beanToBean, then replaces or extends mData before refreshing the adapter. Pull-to-refresh, the
 * type popup and the retry buttons all restart from page one, while the footer's load-more
 * listener asks for the next page. currentCompareBean is shared between pages so that month groups
 * stay correct across page boundaries.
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
import com.fenronia.sjt.pop.ItemGirdPopUp;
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

public class PayoutDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_choose)
    LinearLayout llChoose;
    @Bind(R.id.title)
    RelativeLayout titleRl;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    private BottomItemDialog typeDialog;
    /**
     * Filter choices shown in the popup, each a number paired with a label; initTypeData fills it
     * once.
     */
    private List<BottomItemBean> typeList = new ArrayList<>();
    private ItemGirdPopUp itemGirdPopUp;

    private FreezeDetailAdapter freezeDetailAdapter;
    private List<FreezeDetailBean> mData = new ArrayList<>();
    /**
     * pageIndex is 1-based and holds the page last requested. mPageSize is both the request size
     * and the threshold for detecting the last page.
     */
    private int pageIndex = 1;
    private int mPageSize = 15;
    /**
     * Type filter sent with every request; it starts at 0, the value of the first entry added by
     * initTypeData.
     */
    private int type = 0;
    /**
     * Last record converted by listToList, kept between calls so the first record of a following
     * page can be compared with the last record of the page before.
     */
    PayoutDetail_Bean.RsBean.EnterpriseRecordListBean currentCompareBean;

    @Override
    protected int getView() {
        return R.layout.activity_payout_detail_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("\u8d22\u52a1\u660e\u7ec6");
        rlRight.setVisibility(View.GONE);
        llChoose.setVisibility(View.VISIBLE);
        // LoadHelpView wraps ptrLayout to show the loading, empty and error states that the
        // network callbacks below switch between.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //set header
        MaterialHeader header = new MaterialHeader(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        //设置recycle
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PayoutDetail_Activity.this));
        mRecyclerView.setEmpty();
        freezeDetailAdapter = new FreezeDetailAdapter(mData);

        mRecyclerView.setAdapter(freezeDetailAdapter);
        // The first request starts right away from page one; stopLoadData clears the loading view
        // when any callback arrives.
        mLoadHelpView.showLoading("");
        updateData(true);

        // initTypeData fills typeList before BottomItemDialog receives it on the next line.
        initTypeData();
        typeDialog = new BottomItemDialog(this, typeList);
    }

    /**
     * Refresh (true) resets to page 1, while load more (false) advances one page. Example: after
     * the first load pageIndex is 1, one load-more asks for page 2, another for page 3, and a
     * pull-to-refresh goes back to 1. The flag is inverted into isLoadMore so the callback knows
     * whether to replace or append.
     */
    private void updateData(boolean isSetData) {
        if (isSetData) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Every number is sent as a string, and the loading flag is always true from here.
        getEnterpriseRecordList(UserInfoManager.getInstance(context).getUserId(),
                "" + type, "" + pageIndex, "" + mPageSize, true, !isSetData);
    }

    @Override
    protected void initData() {

    }

    /**
     * Entries appear in the order added; the numbers given with them are 0, 7, 9, 4, 5, 1 and 8,
     * not a running sequence.
     */
    private void initTypeData() {
        typeList.add(new BottomItemBean(0, "\u5168\u90e8"));
        typeList.add(new BottomItemBean(7, "\u5145\u503c"));
        typeList.add(new BottomItemBean(9, "\u5408\u4f19\u4eba\u4f63\u91d1"));
        typeList.add(new BottomItemBean(4, "\u4f5c\u54c1\u4e70\u65ad"));
        typeList.add(new BottomItemBean(5, "\u4efb\u52a1\u7ed3\u7b97"));
        typeList.add(new BottomItemBean(1, "\u62db\u8058\u7ed3\u7b97"));
        typeList.add(new BottomItemBean(8, "\u4f1a\u5458\u7ed3\u7b97"));
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so an empty list reloads
                // only through the retry on the empty or error view. Otherwise
                // ViewUtil.booleanRefresh decides from the RecyclerView.
                return mData != null && mData.size() > 0 ?
                        ViewUtil.booleanRefresh(mRecyclerView) : false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        // The footer RecyclerView fires this to fetch the next page, which updateData(false)
        // appends.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
    }

    @OnClick(R.id.ll_choose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                // The popup is built on the first tap and reused afterwards, so typeList must
                // already hold its entries.
                if (itemGirdPopUp == null) {
                    itemGirdPopUp = new ItemGirdPopUp(context, typeList, new ItemGirdPopUp.Callback() {
                        @Override
                        public void onItemResult(int index, String name) {
                            // The reported index becomes the type filter, and the list reloads
                            // from page one, replacing the current rows.
                            type = index;
                            updateData(true);
                        }

                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }
                itemGirdPopUp.showAsDropDown(titleRl);
                break;
        }
    }


    /**
     * 查询财务明细
     */
    public void getEnterpriseRecordList(String userId, String type,String pageIndex,
                                      String pageSize, boolean isShowLoad, final boolean isLoadMore) {
        // Each callback first calls stopLoadData, so the loading view and the pull-to-refresh
        // header are cleared whatever the outcome. dataSucceedFlag0 is treated like an empty
        // result.
        UserRequest.getEnterpriseRecordList(context, userId,type,pageIndex, pageSize, isShowLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                stopLoadData();
                mLoadHelpView.dismiss();
                // Gson parses the whole response. The record list is used only when rs and its
                // list both exist and the list is non-empty.
                PayoutDetail_Bean payroutDetail_bean = new Gson().fromJson(response, PayoutDetail_Bean.class);
                if (payroutDetail_bean.getRs() != null && payroutDetail_bean.getRs().getEnterpriseRecordList() != null &&
                        payroutDetail_bean.getRs().getEnterpriseRecordList().size() != 0) {
                    List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> responseList = payroutDetail_bean.getRs().getEnterpriseRecordList();
                    // Puts the footer back into its loading state before the end check below may
                    // switch it to the end message.
                    mRecyclerView.setLoading();
                    if (isLoadMore) {
                        // Appending relies on currentCompareBean from the previous page. The first
                        // new record starts a month group only if its year or month differs from
                        // the last row already shown.
                        mData.addAll(listToList(responseList,true));
                    } else {
                        if (mData != null){
                            mData.clear();
                        }
                        // On refresh the list is rebuilt with isLoadMore false, so its first
                        // record always starts a month group. mData then points at the new list,
                        // which is why setNewData hands it to the adapter again.
                        mData = listToList(responseList,false);
                    }
                    freezeDetailAdapter.setNewData(mData);
                    freezeDetailAdapter.notifyDataSetChanged();
                    boolean isEnd = false;
                    // A short page means nothing is left. With mPageSize 15, a page of 15 keeps
                    // load-more on, while a page of 9 shows the end footer. A last page of exactly
                    // 15 needs one more request, which comes back empty and takes the else branch.
                    isEnd = responseList.size() < mPageSize ? true : false;
                    if (isEnd) {
                        mRecyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        mRecyclerView.setEndTextPadding();
                    }
                } else {
                    // An empty first page shows the empty view with a retry that reloads page one.
                    // An empty later page only marks the footer as ended and keeps the rows
                    // already shown.
                    if (!isLoadMore) {
                        mLoadHelpView.showEmpty("\u6682\u65e0\u4ea4\u6613\u660e\u7ec6", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateData(true);
                            }
                        });
                    } else {
                        mRecyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataError(String response) {
                stopLoadData();
                // A failure on any page shows the error view, and its retry always restarts from
                // page one.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateData(true);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String response) {
                stopLoadData();
                // During load more, flag 0 only ends the list; on a first page it shows the same
                // empty view as an empty result.
                if (isLoadMore) {
                    mRecyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    mRecyclerView.setEndTextPadding();
                    return;
                }
                mLoadHelpView.showEmpty("\u6682\u65e0\u4ea4\u6613\u660e\u7ec6", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateData(true);
                    }
                });
            }

        });
    }

    /**
     * Called at the start of every callback. The null check on ptrLayout covers a callback that
     * arrives after the views have been unbound.
     */
    public void stopLoadData() {
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * Marks which rows begin a new year-month group. A row is first when it is the first row of a
     * fresh list, or when its year or month differs from the row before it. Example: records from
     * March, March and April get first flags true, false, true. Each row gets a date label built
     * from year and month, and currentCompareBean ends on the last record for use by the next
     * page.
     */
    private  List<FreezeDetailBean> listToList (List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> oldList,boolean isLoadMore){
        List<FreezeDetailBean> freezeDetailBeanList = new ArrayList<>();
        for (int i = 0 ; i < oldList.size() ; i++){
            FreezeDetailBean freezeDetailBean = new FreezeDetailBean();
            PayoutDetail_Bean.RsBean.EnterpriseRecordListBean enterpriseRecordListBean = oldList.get(i);
            if (i == 0 && !isLoadMore){//第一次进入
                freezeDetailBean.setFirst(true);
                currentCompareBean = enterpriseRecordListBean;
            }else {//第二更多类型判断是不是同一个月
                if (enterpriseRecordListBean.getYear() == currentCompareBean.getYear() &&
                        enterpriseRecordListBean.getMonth() == currentCompareBean.getMonth()){
                    freezeDetailBean.setFirst(false);
                }else{
                    freezeDetailBean.setFirst(true);
                }
                currentCompareBean = enterpriseRecordListBean;
            }
            freezeDetailBean.setDate(enterpriseRecordListBean.getYear() + "\u5e74" + enterpriseRecordListBean.getMonth() + "\u6708");
            freezeDetailBeanList.add(beanToBean(freezeDetailBean,enterpriseRecordListBean));
        }

        return freezeDetailBeanList;
    }

    /**
     * Copies the display fields from the server record onto a bean that already carries its first
     * flag and date. The same bean is returned so listToList can add it directly.
     */
    private FreezeDetailBean beanToBean(FreezeDetailBean freezeDetailBean, PayoutDetail_Bean.RsBean.EnterpriseRecordListBean enterpriseRecordListBean){
        freezeDetailBean.setType(enterpriseRecordListBean.getType());
        freezeDetailBean.setRemark(enterpriseRecordListBean.getRemark());
        freezeDetailBean.setAmount(enterpriseRecordListBean.getAmount());
        freezeDetailBean.setCreateDt(enterpriseRecordListBean.getCreateDt());
        freezeDetailBean.setPayUserName(enterpriseRecordListBean.getPayUserName());
        freezeDetailBean.setTypeName(enterpriseRecordListBean.getTypeName());
        freezeDetailBean.setCreateTime(enterpriseRecordListBean.getCreateTime());
        freezeDetailBean.setYear(enterpriseRecordListBean.getYear());
        freezeDetailBean.setMonth(enterpriseRecordListBean.getMonth());
        return freezeDetailBean;
    }

}
