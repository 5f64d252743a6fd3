/*
 * Shows resume search results for a keyword in a pull-to-refresh list with a load-more footer, and
 * hands every fetch to SearchResumePresenter. initView builds the presenter, the loading overlay
 * and the list. initListerner wires refresh, load-more, item taps and the keyboard search action,
 * and initData sends the first request. Each request passes the same filter fields plus the
 * current keyword held in seackKey. The presenter answers through the contract callbacks, which
 * edit mData, the list the adapter holds, in place.
 */
package com.fenronia.sjt.module.search.searchResume;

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
import com.fenronia.sjt.bean.ResumeList_Bean;
import com.fenronia.sjt.module.resume.details.ResumeDetailsActivity;
import com.fenronia.sjt.module.resume.list.ResumeAllListAdapter;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchResumeActivity extends BaseActivity implements SearchResumeContract.View {

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    ResumeAllListAdapter resumeAllListAdapter;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    /**
     * Keyword sent with every request. initView overwrites this default with the intent extra,
     * which is null when the activity was started without the key extra.
     */
    private String seackKey = "";

    private List<ResumeList_Bean.RsBean> mData = new ArrayList<>();
    SearchResumeContract.Presenter mPresenter;
    /**
     * Extra name under which newInstance passes the first keyword to initView.
     */
    private static String KEYWORD = "key";

    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchResumeActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }


    /**
     * Filter values sent unchanged with every request. Only userId is reassigned, from the
     * logged-in user in initView; the others keep these defaults for the activity's lifetime.
     */
    private String userId = "0";
    private String workArea = "";
    private int salaryMin = 0;
    private int salaryMax = 0;
    private int education = 0;
    private int workAgeMin = 0;
    private int workAgeMax = 0;
    private int jobState = -1;
    private String kwids = "";

    @Override
    protected void initView() {
        userId = UserInfoManager.getInstance(this).getUserId();

        mPresenter = new SearchResumePresenter(this);
        seackKey = getIntent().getStringExtra(KEYWORD);
        // mLoadHelpView shows the loading and empty states over ptrLayout, and showEmpty takes a
        // retry listener.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(context);
        // The header is both set as the header view and registered as a UI handler, so it follows
        // the pull and refresh progress.
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        // The adapter holds mData itself, so setItems and addItems change that list and then ask
        // the adapter to redraw.
        resumeAllListAdapter = new ResumeAllListAdapter(this, mData);
        mRecyclerView.setAdapter(resumeAllListAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }


    @OnClick({R.id.tv_cancel})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when results are listed and ViewUtil.booleanRefresh
                // allows it for the list, so an empty screen depends on the overlay's retry
                // instead.
                if (mData.size() > 0) {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh starts again from page one with the current keyword.
                mPresenter.getItems(true, userId, workArea, salaryMin, salaryMax, education, workAgeMin, workAgeMax,
                        jobState, kwids, seackKey);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false makes the presenter request the next page and append it.
                mPresenter.getItems(false, userId, workArea, salaryMin, salaryMax, education, workAgeMin, workAgeMax,
                        jobState, kwids, seackKey);
            }
        });

        // 简历列表里适配器item点击事件
        resumeAllListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped resume, using its urid.
                ResumeList_Bean.RsBean bean = resumeAllListAdapter.getItem(position);
                ResumeDetailsActivity.newInstance(SearchResumeActivity.this, bean.getUrid());
            }
        });


        // 搜索监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only actions reported with id IME_ACTION_UNSPECIFIED start a search. Returning
                // false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String key=mEtSearch.getText().toString();
                    // Empty text shows a toast, sends no request and keeps the previous keyword.
                    // Whitespace-only text still searches.
                    if (key == null || key.equals("")) {
                        ToastUtils.showBottomToast("请输入关键字");
                        return false;
                    }
                    seackKey=key;
                    KeyBoardUtils.closeKeybord(SearchResumeActivity.this, mEtSearch);
                    // The old result count is hidden while the new search loads; setItems shows it
                    // again and setEmpty keeps it hidden.
                    mLayoutResult.setVisibility(View.GONE);
                    mLoadHelpView.showLoading("");
                    mPresenter.getItems(true, userId, workArea, salaryMin, salaryMax, education, workAgeMin, workAgeMax,
                            jobState, kwids, seackKey);
                }
                return false;
            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_resume;


    }

    @Override
    protected void initData() {
        // Depends on initView having created mLoadHelpView and mPresenter; the first request uses
        // the keyword received in the intent.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, userId, workArea, salaryMin, salaryMax, education, workAgeMin, workAgeMax,
                jobState, kwids, seackKey);
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void setItems(ResumeList_Bean bean) {
        mLayoutResult.setVisibility(View.VISIBLE);
        // The count shown is the server's total, not the rows loaded so far: with 45 matches and a
        // first page of 20 rows, it reads 45.
        mTvResultNums.setText(String.valueOf(bean.getTotalCount()));
        // Clearing before adding replaces any earlier search or pages, and the adapter gets the
        // keyword along with the redraw.
        mData.clear();
        mData.addAll(bean.getRs());
        resumeAllListAdapter.notify(seackKey);
        // Removes the loading or empty overlay raised by initData, a search or a retry.
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(ResumeList_Bean bean) {
        // Load-more never raises the overlay, so nothing is dismissed here; the presenter sets the
        // footer state.
        mData.addAll(bean.getRs());
        resumeAllListAdapter.notify(seackKey);
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void hideSwipeLoading() {
        // unbind sets ptrLayout to null, so without this check a response that arrives after the
        // screen is unbound would fail here.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        // Tapping the empty view retries as a refresh with the same keyword and filters, showing
        // the loading overlay first.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, userId, workArea, salaryMin, salaryMax, education, workAgeMin, workAgeMax,
                        jobState, kwids, seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // The footer shows an end message and keeps it until a later refresh calls setLoading
        // again.
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void getItemsFail(String dataMsg) {
        // A failed load-more sets the footer back to loading, so reaching it asks again.
        setLoading();
    }
}
