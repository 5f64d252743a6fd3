/*
 * Shows a paged list of exhibition-picture report images for one report id, or a membership prompt
 * when the user lacks access. newInstance packs the report id, a soon-online flag and a picture
 * string into arguments, and initView reads them, sets up the list and loading view, then calls
 * updateData to check VIP status and report permission. With access, getFullReportList fetches
 * pages, using pageIndex as shared state that is advanced right after each request and stepped
 * back on failure, and load-more scrolling fetches the next page. A login-success event re-runs
 * updateData, and onDestroyView unbinds views and unregisters from the bus.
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

public class ExhibitionPictureFragment extends BaseFragment {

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
     * 1-based number of the next page to request; during a request it already points one past the
     * page being fetched.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server as the page length and also used as the last-page threshold: a page with
     * fewer rows ends loading.
     */
    private int pageSize = 20;
    private FullReportAdapter fullReportAdapter;
    private int reportId = 0;
    private boolean isSoonOnline = false;
    private String exhibitionPicture;

    /**
     * Values go into the arguments Bundle so they survive the fragment being re-created by the
     * system.
     */
    public static ExhibitionPictureFragment newInstance(int reportId, boolean isSoonOnline,String exhibitionPicture) {
        ExhibitionPictureFragment fragment = new ExhibitionPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("reportId", reportId);
        bundle.putBoolean("isSoonOnline", isSoonOnline);
        bundle.putString("exhibition_picture",exhibitionPicture);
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
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Without arguments the defaults remain: report id 0 and soon-online false.
        if (getArguments() != null) {
            reportId = getArguments().getInt("reportId");
            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            exhibitionPicture = getArguments().getString("exhibition_picture");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10.0F)));
        mRecyclerView.setEmpty();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The title string is handed on by the adapter to the picture viewer it opens.
        fullReportAdapter = new FullReportAdapter(context, getString(R.string.string_design_report_exhibition_picture));
        mRecyclerView.setAdapter(fullReportAdapter);

        // Must exist before updateData, which either shows its loading state or dismisses it.
        mLoadHelpView = new LoadHelpView(llPresent);
        updateData();
    }

    @Override
    protected void initListerne() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getFullReportList();
            }
        });
    }

    private void updateData() {
        // Both checks must pass; failing either one shows the member-rights grid instead of the
        // list.
        if (CommonUtil.isVip() && CommonUtil.isHasPermissionLook("report")) {
            llNoPermission.setVisibility(View.GONE);
            tvReportInfo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mLoadHelpView.showLoading("");
            getFullReportList();
        } else {
            showNoPermissionView();
            mLoadHelpView.dismiss();
        }
    }

    private void showNoPermissionView() {
        llNoPermission.setVisibility(View.VISIBLE);
        tvReportInfo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        tvWarnMsg.setText(String.format(getString(R.string.string_report_look_permission_warning), getString(R.string.string_design_report_exhibition_picture)));
        // Four columns; the layout manager and adapter are replaced on each call, so repeated
        // calls do not stack.
        GridLayoutManager manager = new GridLayoutManager(mRightsRecyclerView.getContext(), 4);
        mRightsRecyclerView.setLayoutManager(manager);
        mRightsRecyclerView.setNestedScrollingEnabled(false);
        mRightsRecyclerView.setHasFixedSize(true);
        List<TabHomeBtnBean> memberRightsData = CommonUtil.getMemberRightsData();
        MemberRightsAdapter adapter = new MemberRightsAdapter(memberRightsData);
        mRightsRecyclerView.setAdapter(adapter);
    }

    private void getFullReportList() {
        String userId = UserInfoManager.getInstance(context).getUserId();
        // Captured because pageIndex is incremented as soon as the request is issued; the
        // callbacks compare against the page this request asked for. E.g. first load: requestPage
        // is 1 while pageIndex becomes 2.
        final int requestPage = pageIndex;
        UserRequest.GetFullReportList(context, userId, reportId, 1, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // The view may already have been destroyed and its fields nulled by unbind.
                if (mRecyclerView == null) {
                    return;
                }
                mLoadHelpView.dismiss();
                List<FullReportBean.RsBean> rs = new Gson().fromJson(data, FullReportBean.class).getRs();
                if (rs != null && rs.size() != 0) {
                    // The first page replaces the list; later pages append to it.
                    if (requestPage == 1) {
                        setItems(rs);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rs);
                    }
                    // E.g. 20 rows with pageSize 20 leaves loading open, while 7 rows marks the
                    // end. An exactly full final page leads to one more request that comes back
                    // empty and then ends the list.
                    boolean lastPage = rs.size() < pageSize;
                    if (lastPage) {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // An empty first page is treated like no access and shows the membership
                    // prompt; an empty later page only ends the list.
                    if (requestPage == 1) {
                        showNoPermissionView();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String msg) {
                // Steps back so the failed page is asked for again; on page 1 the counter goes
                // from 2 back to 1, and the empty view's retry runs updateData for page 1.
                if (requestPage == 1) {
                    pageIndex--;
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                if (mRecyclerView == null) {
                    return;
                }
                mLoadHelpView.dismiss();
                if (requestPage == 1) {
                    showNoPermissionView();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
        // Every request advances the counter, including the first one from updateData, so the
        // load-more listener always asks for the following page.
        pageIndex++;
    }

    private void setItems(List<FullReportBean.RsBean> list) {
        fullReportAdapter.setDataList(list);
        fullReportAdapter.notifyDataSetChanged();
    }

    private void addItems(List<FullReportBean.RsBean> list) {
        fullReportAdapter.addDataList(list);
        fullReportAdapter.notifyDataSetChanged();
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    private void setLoadMoreIsLastPage() {
        // The list is made visible again because showNoPermissionView may have hidden it, and then
        // an end-of-list footer is shown.
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setEnd("没有更多数据了");
    }

    private void setEmpty() {
        mLoadHelpView.dismiss();
        // The retry click re-runs updateData, which checks access again before reloading.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
    }

    @OnClick(R.id.tv_open_member)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_open_member:
                CommonUtil.openMember(context);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventObject; only login success is
     * handled here.
     */
    public void onEventMainThread(EventObject obj) {
        switch (obj.what) {
            // member rights changed
            case TagConfig.EventWhat.LOGINSUCCESS:
                updateData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the callbacks' null checks detect.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
