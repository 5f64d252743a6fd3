/*
 * Runs a keyword search for design reports and shows the paged results in a list with
 * pull-to-refresh and load-more. The keyword comes from the launch intent and later from the
 * search box's editor action. Each search, pull-down and retry calls updateData(true), which
 * restarts at page 1, while load-more calls updateData(false) for the next page. Every callback
 * compares a captured sequence number with requestSeq, so answers issued before the latest refresh
 * are dropped. Results replace or extend mData, the list the adapter shows. An empty first page
 * shows a no-result view offering to submit a report demand, and a short or empty later page ends
 * the list with a footer offering the same.
 */
package com.fenronia.sjt.module.search.searchReport;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.DesignReportListBean;
import com.fenronia.sjt.module.report.CommitReportDemandActivity;
import com.fenronia.sjt.module.report.DesignReportAdapter;
import com.fenronia.sjt.module.report.DesignReportDetailsActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索设计报告
 */

public class SearchDesignReportActivity extends BaseActivity {

    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout layoutResult;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Extra name shared by newInstance, which writes the keyword, and initView, which reads it.
     */
    private static String KEYWORD = "key";
    /**
     * Handed to the adapter in initView and changed only in place by setItems and addItems; item
     * clicks and checkCanDoRefresh read it directly.
     */
    private List<DesignReportListBean.RsBean> mData = new ArrayList<>();

    private DesignReportAdapter designReportAdapter;
    private String searchKey = "";
    /**
     * One-based page number, raised before each load-more request and lowered again if that page
     * fails; for example, page 3 loaded, load-more asks for 4, and an error sets it back to 3.
     */
    private int pageIndex = 1;
    /**
     * A page with fewer rows than this is treated as the last one; with 15, a page of 9 rows ends
     * the list.
     */
    private int pageSize = 15;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int requestSeq = 0;
    /**
     * Inflated lazily on the first last-page case and reused afterwards.
     */
    View footView;

    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchDesignReportActivity.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_design_report;
    }

    @Override
    protected void initView() {
        // The value may be null or empty; the box is filled only when it is non-empty, but the
        // first search below runs with it either way.
        searchKey = getIntent().getStringExtra(KEYWORD);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(this);
        // The header is both shown and registered as a UI handler so it follows the pull progress.
        this.ptrLayout.setHeaderView(header);
        this.ptrLayout.addPtrUIHandler(header);
        if (!TextUtils.isEmpty(searchKey)) {
            mEtSearch.setText(searchKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        designReportAdapter = new DesignReportAdapter(this, mData);
        mRecyclerView.setAdapter(designReportAdapter);
        // The loading view covers the list until the first answer dismisses it or replaces it with
        // an empty view.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh) {
        // 具体刷新数据的操作
        getDesignReportList(isRefresh, searchKey);
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty, so an empty or failed first search
                // is retried only by a new search or the retry button.
                if (mData.size() <= 0) {
                    return false;
                }
                return mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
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

        designReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mData.
                final int reportId = mData.get(position).getReportId();
                DesignReportDetailsActivity.newInstance(context, reportId);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_NULL starts a search; any other action falls through to return
                    // false.
                    case EditorInfo.IME_NULL:
                        String key = mEtSearch.getText().toString();
                        // An empty keyword only shows a toast; the current results, page and
                        // keyword stay as they are.
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        // The keyword is stored before updateData so the request uses it; the
                        // result-count bar stays hidden until setItems shows it again.
                        searchKey = key;
                        KeyBoardUtils.closeKeybord(SearchDesignReportActivity.this, mEtSearch);
                        layoutResult.setVisibility(View.GONE);
                        mLoadHelpView.showLoading("");
                        updateData(true);
                        break;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * 搜索报告列表
     */
    private void getDesignReportList(final boolean isRefresh, final String keyword) {
        // A refresh resets to page 1 and bumps requestSeq, which invalidates every request still
        // in flight; load-more only moves to the next page and keeps the current sequence.
        if (isRefresh) {
            pageIndex = 1;
            requestSeq++;
        } else {
            pageIndex = pageIndex + 1;
        }
        // For example, a page-2 request sent with seq 1 is ignored if a search raises requestSeq
        // to 2 before its answer arrives.
        final int seq = requestSeq;
        UserRequest.GetDesignReportList(this, keyword, 0, 0, 0, 0, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                if (seq != requestSeq) return;
                // Every answer that is not dropped first ends the pull-to-refresh animation.
                stopLoadData();
                mLoadHelpView.dismiss();
                DesignReportListBean designReportListBean = new Gson().fromJson(data, DesignReportListBean.class);
                if (designReportListBean != null && designReportListBean.getRs() != null && designReportListBean.getRs().size() != 0) {
                    if (isRefresh) {
                        // Old footers, such as an end footer from the previous keyword, are
                        // removed before the new first page replaces the list.
                        designReportAdapter.removeAllFooterView();
                        setItems(designReportListBean);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(designReportListBean);
                    }
                    // For example, 9 rows with a page size of 15 mark the last page right after
                    // they are shown.
                    if (designReportListBean.getRs().size() < pageSize) {
                        setLoadMoreIsLastPage();
                    }
                } else {

                    // No rows on page 1 means no match; no rows on a later page only ends the
                    // list, and pageIndex stays on that page.
                    if (isRefresh) {
                        setSearchEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                }

            }

            @Override
            public void dataError(String error) {
                if (seq != requestSeq) return;
                stopLoadData();

                // A failed first page shows the empty view with a retry. A failed later page rolls
                // the page counter back and sets the footer back to loading.
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String message) {
                if (seq != requestSeq) return;
                stopLoadData();

                // Unlike dataError, a first page here shows the no-result view instead of the
                // retry view; later pages roll back the same way.
                if (pageIndex == 1) {
                    setSearchEmpty();
                } else if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                    setLoading();
                }
            }
        });
    }

    /**
     * Shows the total count from the response, replaces mData in place so the adapter's list
     * reference stays valid, and passes the current keyword to the adapter's notify.
     */
    private void setItems(DesignReportListBean value) {
        layoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(String.valueOf(value.getTotalCount()));
        mData.clear();
        mData.addAll(value.getRs());
        designReportAdapter.notify(searchKey);
        mLoadHelpView.dismiss();
    }

    /**
     * Appends the page and redraws the whole adapter.
     */
    private void addItems(DesignReportListBean value) {
        mData.addAll(value.getRs());
        designReportAdapter.notifyDataSetChanged();
    }

    /**
     * 加载全部完成
     */
    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("");
        if (footView == null)
            footView = LayoutInflater.from(this).inflate(R.layout.report_list_no_data_foot_view, null);
        // Removing all footers first means the one footView is attached only once, however many
        // times the end is reached.
        designReportAdapter.removeAllFooterView();
        designReportAdapter.addFooterView(footView);
        footView.findViewById(R.id.fl_commit_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to login instead of the demand form.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    CommonUtil.tologin(context);
                    return;
                }
                startNewActicty(new Intent(context, CommitReportDemandActivity.class));
            }
        });
    }

    private void setSearchEmpty() {
        mLoadHelpView.dismiss();
        // The button behaves like the end footer's button: it asks for login, or opens the report
        // demand form.
        mLoadHelpView.showSearchNoDataEmpty(0, "很抱歉，没有找到符合条件的设计报告", "提交报告需求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    CommonUtil.tologin(context);
                    return;
                }
                startNewActicty(new Intent(context, CommitReportDemandActivity.class));
            }
        });
    }

    /**
     * Used when a first page fails: hides the count bar, and its retry shows the loading view and
     * runs a fresh page-1 search.
     */
    private void setEmpty() {
        layoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Ends the pull-to-refresh indicator; each callback calls it first, before its sequence check
     * passes on to the rest.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }
}
