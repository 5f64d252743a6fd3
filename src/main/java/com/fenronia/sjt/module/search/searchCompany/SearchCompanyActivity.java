/*
 * Company search screen: it takes a keyword from the launching Intent or the search box, requests
 * matching companies page by page, and shows them in a pull-to-refresh list with a load-more
 * footer. updateData feeds GetEnterpriseList, whose callback ends the refresh animation and routes
 * results into setItems, addItems, setEmpty or setLoadMoreIsLastPage. pageIndex and requestSeq are
 * shared between calls and callbacks. Refreshes restart at page 1 and make older replies do
 * nothing, while a load-more advances the page and rolls it back on failure. Tapping a row opens
 * that company's home page.
 */
package com.fenronia.sjt.module.search.searchCompany;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.fenronia.sjt.bean.FindCompanyListBean;
import com.fenronia.sjt.module.trade.company.home.CompanyHomePageDetailActivity;
import com.fenronia.sjt.module.trade.company.list.FindCompanyAdapter;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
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
 * 搜索公司
 */
public class SearchCompanyActivity extends BaseActivity {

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
     * Intent extra key shared by newInstance, which writes the keyword, and initView, which reads
     * it back.
     */
    private static String KEYWORD = "key";

    /**
     * Backing list shared with the adapter: setItems replaces its contents, addItems appends to
     * it, and item clicks index into it by position.
     */
    private List<FindCompanyListBean.RsBean> mData = new ArrayList<>();
    private FindCompanyAdapter findCompanyAdapter;
    //搜索的关键字
    private String searchKey = "";

    /**
     * Category and company-type filters go out as 0 on every request; no code here changes them.
     */
    private int cateId = 0;
    private int compTypeId = 0;

    /**
     * Current page, starting at 1. pageSize is both the request size and the last-page threshold.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int requestSeq = 0;

    @Override
    protected int getView() {
        return R.layout.activity_search_company;
    }

    /**
     * Starts this screen with the keyword stored under KEYWORD.
     */
    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchCompanyActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when no keyword was passed, and searchKey is then sent to the
        // request as it is.
        searchKey = getIntent().getStringExtra(KEYWORD);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        if (!TextUtils.isEmpty(searchKey)) {
            mEtSearch.setText(searchKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));

        mRecyclerView.setEmpty();

        findCompanyAdapter = new FindCompanyAdapter(this, mData);
        mRecyclerView.setAdapter(findCompanyAdapter);
        // The first page is requested at once with the loading view shown, and the reply replaces
        // it with the list or the empty state.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    @Override
    protected void initData() {
        // From KITKAT on, the status bar is made translucent and tinted in light mode; below that
        // it stays opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    private void updateData(final boolean isRefresh) {
        GetEnterpriseList(isRefresh, cateId, compTypeId, searchKey);
    }

    @Override
    protected void initListerner() {
        // initListerner dereferences findCompanyAdapter and mRecyclerView, so it needs initView to
        // have run first.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so an empty or failed search
                // is retried from the empty view or with a new keyword; otherwise
                // ViewUtil.booleanRefresh decides.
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

        findCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map straight into mData, the same list the adapter shows.
                String userId = mData.get(position).getUserId();
                CompanyHomePageDetailActivity.newInstance(context, userId, false, false, 0, null);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_NULL, such as the Enter key, starts a search; other actions fall
                    // through, and returning false leaves the event unconsumed.
                    case EditorInfo.IME_NULL:
                        String key = mEtSearch.getText().toString();
                        // Empty input is rejected with a toast, no request is sent and the
                        // previous keyword stays.
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        searchKey = key;
                        KeyBoardUtils.closeKeybord(SearchCompanyActivity.this, mEtSearch);

                        // Hides the old result count until the new first page arrives and setItems
                        // shows it again.
                        layoutResult.setVisibility(View.GONE);

                        mLoadHelpView.showLoading("");
                        updateData(true);
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Shared by refresh and load-more. The parameters shadow the fields of the same names, but
     * updateData passes those fields, so the values match.
     */
    private void GetEnterpriseList(final boolean isRefresh, int cateId, int compTypeId, String searchKey) {

        if (isRefresh) {
            pageIndex = 1;
            // A new sequence makes every reply to an earlier request return early.
            requestSeq++;
        } else {
            pageIndex++;
        }
        final int seq = requestSeq;

        UserRequest.GetEnterpriseList(context, "", cateId, compTypeId, searchKey, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                if (seq != requestSeq) return;
                stopLoadData();
                mLoadHelpView.dismiss();
                FindCompanyListBean findComapnyBean = new Gson().fromJson(data, FindCompanyListBean.class);
                // A null bean, a missing list or an empty list on a refresh shows the empty state,
                // while on a load-more it only ends the footer.
                if (findComapnyBean == null || findComapnyBean.getRs() == null || findComapnyBean.getRs().size() == 0) {
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // 有数据
                    if (isRefresh) {
                        // A first page replaces the list and re-arms the footer. A short page,
                        // such as 9 rows against pageSize 15, then marks the footer as ended.
                        setItems(findComapnyBean);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(findComapnyBean);
                    }

                    // 最后一页
                    if (findComapnyBean.getRs().size() < pageSize)
                        setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String errorMsg) {
                if (seq != requestSeq) return;
                stopLoadData();
                // 还原页数
                if (pageIndex == 1) {
                    // pageIndex is 1 after a failed refresh or a failed first load, so the empty
                    // view with its retry is shown.
                    setEmpty();
                } else if (pageIndex > 1) {
                    // A failed load-more steps back, such as from 2 to 1, and resets the footer to
                    // loading, so the next scroll asks for page 2 again.
                    pageIndex--;
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String message) {
                if (seq != requestSeq) return;
                stopLoadData();
                // 还原页数
                if (pageIndex == 1) {
                    // Handled exactly like dataError.
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                    setLoading();
                }
            }

        });
    }

    /**
     * Shows the total count from the reply rather than the rows on this page, replaces mData, and
     * hands the current keyword to the adapter's notify.
     */
    private void setItems(FindCompanyListBean findCompanyListBean) {
        layoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(String.valueOf(findCompanyListBean.getTotalCount()));
        mData.clear();
        mData.addAll(findCompanyListBean.getRs());
        findCompanyAdapter.notify(searchKey);
        mLoadHelpView.dismiss();
    }

    /**
     * Appends a later page to mData and redraws the whole list.
     */
    private void addItems(FindCompanyListBean findCompanyListBean) {
        mData.addAll(findCompanyListBean.getRs());
        findCompanyAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    /**
     * Hides the result count and shows the empty view; tapping it reloads page 1 behind the
     * loading view.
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
     * Ends the pull-to-refresh animation; each callback calls it first once the sequence check
     * passes.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }

}
