/*
 * Shows a paged, pull-to-refresh list of theme elements matching a keyword. newInstance starts it
 * with the keyword as an extra. initView builds the list and issues the first refresh, and
 * initListerner wires pull-to-refresh, load-more, item clicks and the keyboard search action. Each
 * of those calls updateData, which passes the current keyword and filter ids to
 * getThemeElementList. That method advances pageIndex and tags each request with requestSeq; its
 * callback drops stale answers, then replaces, appends to or empties mData, the list the adapter
 * shares.
 */
package com.fenronia.sjt.module.search.searchTheme;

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
import com.fenronia.sjt.bean.ThemeElementListBean;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.module.theme.list.ThemeElementAdapter;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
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

public class SearchThemeElementActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout layoutResult;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_select)
    TextView tvSelect;

    /**
     * Intent extra key written by newInstance and read back in initView.
     */
    private static String KEYWORD = "key";
    /**
     * The same list instance is handed to ThemeElementAdapter, so setItems and addItems change it
     * in place and then notify the adapter. Item click positions index into it.
     */
    private List<ThemeElementListBean.RsBean> mData = new ArrayList<>();
    private ThemeElementAdapter themeElementAdapter;

    private String searchKey = "";
    /**
     * Filter ids sent unchanged with every request; nothing in this class assigns them after this.
     */
    private int cateId = -2;
    private int trendId = -2;
    private int periodId = -2;

    /**
     * 1-based number of the last requested page. A refresh resets it to 1, each load-more
     * increments it first, and the error callbacks roll it back by one.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page; a page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 15;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int requestSeq = 0;

    /**
     * A missing or empty key leaves the search box blank, but initView still sends the first
     * request with that value.
     */
    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchThemeElementActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_theme_element;
    }

    @Override
    protected void initView() {
        // May be null when the activity was started without the extra.
        searchKey = getIntent().getStringExtra(KEYWORD);

        // The overlay wraps ptrLayout, so showLoading, showEmpty and dismiss cover the whole
        // pull-to-refresh area.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(this);
        ptrLayout.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler so that it is drawn
        // and also follows the pull progress.
        ptrLayout.addPtrUIHandler(header);

        if(!TextUtils.isEmpty(searchKey)) {
            mEtSearch.setText(searchKey);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10.0F)));
        mRecyclerView.setEmpty();
        themeElementAdapter = new ThemeElementAdapter(this, mData);
        mRecyclerView.setAdapter(themeElementAdapter);

        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh) {
        getThemeElementList(isRefresh, UserInfoManager.getInstance(this).getUserId(),
                periodId, trendId, cateId, searchKey);
    }

    @Override
    protected void initData() {
        // On KitKat and later the status bar is made translucent, tinted and switched to light
        // mode; older versions only clear translucency.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else{
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty; recovery then goes through
                // the empty view's click handler set in setEmpty.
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

        // Uses themeElementAdapter, which initView creates, so initView must run before this.
        themeElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int activityId = mData.get(position).getId();
                ThemeElementDetailActivity.newInstance(SearchThemeElementActivity.this, activityId);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_ACTION_UNSPECIFIED starts a search, and every branch returns false.
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        String key = mEtSearch.getText().toString();
                        // An empty query shows a toast, sends no request and keeps the previous
                        // keyword.
                        if(TextUtils.isEmpty(key)) {
                            ToastUtils.showBottomToast("\u8bf7\u8f93\u5165\u5173\u952e\u5b57");
                            return false;
                        }
                        searchKey = key;
                        KeyBoardUtils.closeKeybord(SearchThemeElementActivity.this, mEtSearch);
                        // The result count stays hidden until setItems shows it for the new
                        // results.
                        layoutResult.setVisibility(View.GONE);
                        mLoadHelpView.showLoading("");
                        updateData(true);
                        return false;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * isRefresh chooses between starting over at page 1 with a new sequence number and asking for
     * the next page under the current one.
     */
    private void getThemeElementList(boolean isRefresh, String userId, int periodId, int trendId, int cateId, String search) {
        if(isRefresh) {
            pageIndex = 1;
            requestSeq++;
        }else {
            pageIndex += 1;
        }
        // Captured per request, so a load-more issued after a refresh shares that refresh's number
        // and is still accepted.
        final int seq = requestSeq;

        UserRequest.GetActivityList(this, userId, periodId, trendId, cateId, search, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                if(seq != requestSeq) return;
                stopLoadData();
                mLoadHelpView.dismiss();

                ThemeElementListBean bean = new Gson().fromJson(jsonString, ThemeElementListBean.class);
                // An empty refresh shows the empty view. An empty load-more only marks the footer
                // as ended, and pageIndex keeps the page that came back empty.
                if(bean == null || bean.getRs() == null || bean.getRs().size() == 0) {
                    if(isRefresh) setEmpty();
                    else setLoadMoreIsLastPage();
                }else {
                    if(isRefresh) {
                        setItems(bean);
                        // Resetting the footer to loading clears an end state left by the previous
                        // search before the last-page check below.
                        setLoading();
                    }else {
                        setLoading();
                        addItems(bean);
                    }
                    // With pageSize 15, a page of 9 rows ends the list here. A full page of 15
                    // keeps the footer loading, and the next request, if it comes back empty, sets
                    // the end.
                    boolean isLastPage = bean.getRs().size() < pageSize;
                    if(isLastPage) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String reason) {
                if(seq != requestSeq) return;
                stopLoadData();
                // A failed page 1 shows the empty view. A failed page 3 rolls pageIndex back to 2
                // and sets the footer back to loading, so the next load-more asks for page 3 again.
                if(pageIndex == 1) {
                    setEmpty();
                }else if(pageIndex > 1) {
                    pageIndex -= 1;
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String error) {
                if(seq != requestSeq) return;
                stopLoadData();
                if(pageIndex == 1) {
                    setEmpty();
                }else if(pageIndex > 1) {
                    pageIndex -= 1;
                    setLoading();
                }
            }
        });
    }

    private void setItems(ThemeElementListBean bean) {
        layoutResult.setVisibility(View.VISIBLE);
        // Shows the total reported by the server, not the number of rows loaded so far.
        mTvResultNums.setText(String.valueOf(bean.getTotalCount()));
        mData.clear();
        mData.addAll(bean.getRs());
        // Passes the current keyword to the adapter along with the refreshed data.
        themeElementAdapter.notify(searchKey);
        mLoadHelpView.dismiss();
    }

    private void addItems(ThemeElementListBean bean) {
        mData.addAll(bean.getRs());
        themeElementAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
    }

    /**
     * Hides the result count and offers a retry that reloads page 1 behind the loading overlay.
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
     * Ends the pull-to-refresh animation; every accepted callback calls it first, whether or not a
     * pull started the request.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }
}
