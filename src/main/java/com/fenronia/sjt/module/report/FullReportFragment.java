/*
 * Shows a paged list of full-report entries for one report id to members allowed to see reports,
 * and a member-rights panel with an upgrade button to everyone else. initView reads the arguments,
 * sets up the list and calls updateData, which picks one of the two panels and requests page 1.
 * getFullReportList shares pageIndex with its callbacks: the index is advanced when a request is
 * issued and stepped back when a request fails. Paging continues through the list's load-more
 * listener until a short or empty page marks the end.
 */
package com.fenronia.sjt.module.report;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.MemberRightsAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.FullReportBean;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FullReportFragment extends BaseFragment {


    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @Bind(R.id.tv_warn_msg)
    TextView tvWarnMsg;
    @Bind(R.id.rights_recycler_view)
    RecyclerView mRightsRecyclerView;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;
    @Bind(R.id.tv_report_info)
    TextView tvReportInfo;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    /**
     * Next page to request, starting at 1; getFullReportList increments it once per call, and the
     * failure callbacks undo that step.
     */
    private int pageIndex = 1;
    /**
     * Rows per request; a response with fewer rows than this is treated as the last page.
     */
    private int pageSize = 20;
    private int reportId = 0;
    private boolean isSoonOnline = false;

    private FullReportAdapter fullReportAdapter;
    private String fullReportInfo;

    /**
     * The bundle keys used here must match the ones read back in initView.
     */
    public static FullReportFragment newInstance(int reportId, boolean isSoonOnline, String fullReportInfo) {
        FullReportFragment fragment = new FullReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("reportId", reportId);
        bundle.putBoolean("isSoonOnline", isSoonOnline);
        bundle.putString("full_report", fullReportInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_full_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            reportId = getArguments().getInt("reportId");
            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            fullReportInfo = getArguments().getString("full_report");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Spacing between rows is 10 dp converted to pixels.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        fullReportAdapter = new FullReportAdapter(context, getString(R.string.string_design_report_full_report));
        mRecyclerView.setAdapter(fullReportAdapter);
        // Loading, empty and retry states are drawn over llPresent; updateData and the callbacks
        // below need this object to be set first.
        mLoadHelpView = new LoadHelpView(llPresent);
        updateData();

    }

    @Override
    protected void initListerne() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                    // Uses pageIndex as the previous call left it, which is already one past the
                    // last page requested.
                    getFullReportList();
            }
        });
    }

    /**
     * Runs on first display, from the empty-state retry, and when LOGINSUCCESS arrives.
     */
    private void updateData() {
        boolean isVip = CommonUtil.isVip();
        // The permission lookup runs only for VIP users, and the list is shown only when both
        // checks pass.
        boolean isHasPermission = isVip && CommonUtil.isHasPermissionLook("report");
        if (!isVip || !isHasPermission) {
            showNoPermissionView();
        } else {
            llNoPermission.setVisibility(View.GONE);
            tvReportInfo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mLoadHelpView.showLoading("");
            // Resets paging so the first response replaces the adapter contents instead of
            // appending to them.
            pageIndex = 1;
            getFullReportList();
        }
    }

    private void showNoPermissionView() {
        llNoPermission.setVisibility(View.VISIBLE);
        tvReportInfo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        tvWarnMsg.setText(String.format(getString(R.string.string_report_look_permission_warning), getString(R.string.string_design_report_full_report)));
        // Rights icons are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(mRightsRecyclerView.getContext(), 4);
        mRightsRecyclerView.setLayoutManager(manager);
        mRightsRecyclerView.setNestedScrollingEnabled(false);
        mRightsRecyclerView.setHasFixedSize(true);
        List<TabHomeBtnBean> iconAndTextBeans = CommonUtil.getMemberRightsData();
        MemberRightsAdapter iconAndTextAdapter = new MemberRightsAdapter(iconAndTextBeans);
        mRightsRecyclerView.setAdapter(iconAndTextAdapter);
    }


    private void getFullReportList() {
        String userId = UserInfoManager.getInstance(context).getUserId();
        // Captured before the pageIndex++ below, so each callback knows which page it answers even
        // though the shared index has already moved on.
        final int requestPage = pageIndex;
        UserRequest.GetFullReportList(context, userId, reportId, 0, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // ButterKnife.unbind in onDestroyView nulls the views, so a response that arrives
                // after the view is gone is dropped here.
                if (mRecyclerView == null) {
                    return;
                }
                mLoadHelpView.dismiss();
                FullReportBean bean = new Gson().fromJson(result, FullReportBean.class);
                List<FullReportBean.RsBean> rsBeans = bean.getRs();
                if (null != rsBeans && rsBeans.size() != 0) {
                    //回显
                    if (requestPage == 1) {
                        setItems(rsBeans);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rsBeans);
                    }
                    //防止数据有但是不足一页并且分页了。
                    boolean isLastPager = false;
                    // With pageSize 20, a page of 20 rows leaves load-more open, while a page of 7
                    // rows sets the end marker.
                    if (rsBeans.size() >= pageSize) {
                        isLastPager = false;
                    } else {
                        isLastPager = true;
                    }
                    //是否到结尾
                    if (isLastPager) {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // An empty first page shows the rights panel; an empty later page only marks
                    // the end of the list.
                    if (requestPage == 1) {
                        showNoPermissionView();
                    } else {
                        setLoadMoreIsLastPage();
                    }

                }

            }

            @Override
            public void dataError(String result) {
                if (requestPage == 1) {
                    // Page 1 failed, so pageIndex goes from 2 back to 1 and the retry view is
                    // shown; its click reruns updateData.
                    pageIndex--;
                    setEmpty();
                } else {
                    // For later pages the index is stepped back so the next load-more asks for the
                    // failed page again; the guard keeps it from dropping below 1.
                    if (pageIndex>1){
                        pageIndex--;
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (mRecyclerView == null) {
                    return;
                }
                // A flag-0 reply to page 1 hides the loading view and shows the rights panel, just
                // as an empty first page does.
                if (requestPage == 1) {
                    mLoadHelpView.dismiss();
                    showNoPermissionView();
                } else {
                    if (pageIndex>1){
                        pageIndex--;
                    }
                }
            }
        });
        // Runs right after the request is issued, not inside a callback.
        pageIndex++;

    }


    private void setItems(List<FullReportBean.RsBean> rsBeans) {
        fullReportAdapter.setDataList(rsBeans);
        fullReportAdapter.notifyDataSetChanged();
    }

    private void addItems(List<FullReportBean.RsBean> rsBeans) {
        fullReportAdapter.addDataList(rsBeans);
        fullReportAdapter.notifyDataSetChanged();
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Also forces the list to be visible before it shows the end text in its footer.
     */
    private void setLoadMoreIsLastPage() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setEnd("没有更多数据了");
    }


    /**
     * Dismisses the loading view before showing the empty state, whose retry handler reruns
     * updateData from page 1.
     */
    private void setEmpty() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
    }


    @OnClick({R.id.tv_open_member})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_open_member:
                CommonUtil.openMember(context);
                break;
        }
    }

    /**
     * EventBus delivers methods with this name on the main thread, so updateData can touch views
     * here. Only LOGINSUCCESS is handled; other codes are ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                updateData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first; the null checks in the list callbacks depend on this.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
