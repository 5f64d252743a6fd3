/*
 * Shows procurement-demand search results for a keyword taken from the launching intent, loading
 * them page by page through UserRequest into mData, which ProcurementDemandAdapter displays.
 * initView builds the header, list and adapter and starts the first load, and initListerner wires
 * pull-to-refresh, load-more, item clicks and the search box. Every one of these goes through
 * updateData to getProcureDemandList, which moves pageIndex and requestSeq before each request.
 * Its callbacks drop stale replies, then replace or append rows, or switch to the empty view or
 * the end footer. mLoadHelpView overlays the loading and empty states on ptrLayout.
 */
package com.fenronia.sjt.module.search.searchProcure;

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
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;
import com.fenronia.sjt.module.procurement.list.ProcurementDemandAdapter;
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

/**
 * 模块：采搜通-搜索-搜索结果
 */
public class SearchProcureActivity extends BaseActivity {

    /**
     * Extra key written by newInstance and read back by initView.
     */
    private static String KEYWORD = "key";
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
     * Mutated in place and never reassigned. The item click handler indexes into it, and
     * pull-to-refresh is refused while it is empty.
     */
    private List<ProcureDemandListBean.RsBean> mData = new ArrayList<>();
    private ProcurementDemandAdapter procurementDemandAdapter;

    private String searchKey = "";
    /**
     * cateId and sortId are never changed in this class, so every request sends category "0" and
     * sort 0.
     */
    private String cateId = "0";
    private int sortId = 0;
    /**
     * pageIndex is 1-based. A refresh resets it to 1, load-more increments it before sending, and
     * a failed later page decrements it again. pageSize also marks the last page: a reply with
     * fewer than 15 rows ends load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int requestSeq = 0;

    /**
     * initView copies the extra without a default, so a null keyword reaches the request as null
     * and leaves the search box blank.
     */
    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchProcureActivity.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_procure;
    }

    @Override
    protected void initView() {
        searchKey = getIntent().getStringExtra(KEYWORD);

        // The help view wraps ptrLayout, so its loading and empty states cover the whole list
        // area.
        mLoadHelpView = new LoadHelpView(ptrLayout);


        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The header must also be registered as a UI handler, otherwise it is shown but does not
        // follow pull progress or the refresh state.
        ptrLayout.addPtrUIHandler(materialHeader);


        if (!TextUtils.isEmpty(searchKey)) {
            mEtSearch.setText(searchKey);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DimenUtil.dip2px(10f)));
        mRecyclerView.setEmpty();
        procurementDemandAdapter = new ProcurementDemandAdapter(this, mData);
        mRecyclerView.setAdapter(procurementDemandAdapter);
        // This overlay stays up until the first reply: dataSucceed dismisses it, and a failure or
        // an empty result replaces it with the empty view.
        mLoadHelpView.showLoading("");
        updateData(true);

    }

    /**
     * The user id and the current cateId, sortId and searchKey are read at call time, so a keyword
     * stored just before the call is the one sent.
     */
    private void updateData(boolean isRefresh) {
        getProcureDemandList(isRefresh, UserInfoManager.getInstance(this).getUserId(), cateId,
                sortId, searchKey);
    }

    @Override
    protected void initData() {
        // On API 19 and above the status bar becomes translucent with a tint and light-mode icons;
        // below that, translucency is switched off.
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
                // With no rows the pull gesture is blocked, so an empty result can only be
                // reloaded from the empty view's click or by a new search.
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
        // The adapter must already exist here, because initView creates it.
        procurementDemandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into mData, so adapter positions and
                // list indexes have to stay aligned.
                String procureId = mData.get(position).getProcureId();
                ProcurementDemandDetailActivity.newInstance(SearchProcureActivity.this, procureId);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_NULL, the id sent for the Enter key, triggers a search; other
                    // editor actions such as a search button do nothing here. Returning false
                    // leaves the event to the default handling.
                    case EditorInfo.IME_NULL:
                        String key = mEtSearch.getText().toString();

                        // An empty entry keeps the previous keyword.
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showBottomToast("请输入关键字");
                        } else {
                            searchKey = key;
                            KeyBoardUtils.closeKeybord(SearchProcureActivity.this, mEtSearch);
                            // Hides the count row while the new search loads; setItems shows it
                            // again.
                            layoutResult.setVisibility(View.GONE);
                            mLoadHelpView.showLoading("");
                            updateData(true);
                        }
                        break;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 说明：获取采购需求
     * 请求：为标识的分页，索引，排序、分类获取采购需求列表数据
     */
    private void getProcureDemandList(final boolean isRefresh, final String userId, final String cateId,
                                      final int sortId, final String Keyword) {
        // A refresh bumps requestSeq, but load-more does not. For example, a refresh under seq 1
        // followed by a second pull moves seq to 2, so the first reply is dropped. A load-more
        // moves pageIndex from 1 to 2 and keeps seq unchanged.
        if (isRefresh) {
            pageIndex = 1;
            requestSeq++;
        } else {
            pageIndex++;
        }
        final int seq = requestSeq;
        UserRequest.GetProcureDemandList(this, userId, cateId, sortId, pageIndex, pageSize, Keyword, false
                , new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String resultString) {
                        // The check comes before any UI change, so a stale reply neither stops the
                        // spinner nor touches mData.
                        if (seq != requestSeq) return;


                        stopLoadData();
                        mLoadHelpView.dismiss();
                        ProcureDemandListBean bean = new Gson().fromJson(resultString,
                                ProcureDemandListBean.class);
                        // Gson returns null for an empty reply, so null, a missing list and an
                        // empty list are all treated as no rows.
                        if (bean != null && bean.getRs() != null && bean.getRs().size() != 0) {
                            if (isRefresh) {
                                setItems(bean);
                                setLoading();
                            } else {
                                setLoading();
                                addItems(bean);
                            }

                            // Example: with a page size of 15, a reply of 9 rows sets the end
                            // footer. A reply of exactly 15 keeps loading enabled, and if the next
                            // page comes back empty, the else branch below ends it.
                            if (bean.getRs().size() < pageSize) {
                                setLoadMoreIsLastPage();
                            }

                        } else {
                            if (isRefresh) {
                                setEmpty();
                            } else {
                                // An empty later page ends load-more; the already loaded rows stay
                                // visible.
                                setLoadMoreIsLastPage();
                            }
                        }

                    }

                    @Override
                    public void dataError(String error) {
                        if (seq != requestSeq) return;
                        stopLoadData();
                        // A failure while on page 1 replaces the screen with the empty view,
                        // whatever the list held before. Later pages roll the index back, keep the
                        // loaded rows and set the footer back to loading.
                        if (pageIndex == 1) {
                            setEmpty();
                        } else if (pageIndex > 1) {
                            pageIndex--;
                            setLoading();
                        }

                    }

                    // A reply whose flag is not success is handled exactly like dataError: an
                    // empty view on page 1, or a rollback on later pages. For example, a failed
                    // page 3 drops pageIndex back to 2, so the next load-more asks for page 3
                    // again.
                    @Override
                    public void dataSucceedFlag0(String resultString) {
                        if (seq != requestSeq) return;
                        stopLoadData();
                        if (pageIndex == 1) {
                            setEmpty();
                        } else if (pageIndex > 1) {
                            pageIndex--;
                            setLoading();
                        }
                    }
                });
    }

    /**
     * 设置列表数据
     *
     * @param bean
     */
    private void setItems(ProcureDemandListBean bean) {
        layoutResult.setVisibility(View.VISIBLE);
        // Shows the server's total count, not this page's size; for example, 42 can be shown while
        // only 15 rows are loaded.
        mTvResultNums.setText(String.valueOf(bean.getTotalCount()));
        mData.clear();
        mData.addAll(bean.getRs());
        // A full replace goes through the adapter's notify with the current keyword, whereas
        // appending in addItems uses plain notifyDataSetChanged.
        procurementDemandAdapter.notify(searchKey);
        mLoadHelpView.dismiss();
    }

    /**
     * 添加数据
     *
     * @param bean
     */
    private void addItems(ProcureDemandListBean bean) {
        // Appends after the existing rows, so page N follows page N-1 in the list.
        mData.addAll(bean.getRs());
        procurementDemandAdapter.notifyDataSetChanged();
    }

    /**
     * 设置加载更多全部加载完毕
     */
    private void setLoadMoreIsLastPage() {
        // Switches the footer to its end state with this text, so scrolling no longer requests
        // more pages.
        mRecyclerView.setEnd("没有更多数据了");
    }

    /**
     * 设置空页面
     */
    private void setEmpty() {
        layoutResult.setVisibility(View.GONE);
        // Tapping the empty view shows loading again and restarts from page 1 with the current
        // keyword.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }


    /**
     * 设置加载更多状态
     */
    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Ends the pull-to-refresh animation. It is called by every callback that passes the staleness
     * check, whether the request succeeded or failed.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }
}
