/*
 * Search screen that lists cases or works matching a keyword in a two-column staggered grid, with
 * pull-to-refresh and load-more. newInstance passes the type and keyword through the Intent.
 * initView reads them, builds the presenter and views, and initData asks the presenter for page 1.
 * The presenter then drives the screen through setItems, addItems, setEmpty, setLoadMoreIsLastPage
 * and the loading callbacks. mData is the same list the adapter renders: setItems replaces it,
 * addItems appends, and both call the adapter's notify with the current keyword.
 */
package com.fenronia.sjt.module.search.caseProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchCaseProductActivity extends BaseActivity implements SearchCaseProductContract.View {
    /**
     * Intent extra keys shared by newInstance and initView.
     */
    private static String SELECT = "select_type";
    private static String KEYWORD = "key_word";
    @Bind(R.id.recycler_view) RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout) PtrFrameLayout ptrLayout;
    @Bind(R.id.tv_nums) TextView mTvResultNums;
    @Bind(R.id.layout_result) LinearLayout mLayoutResult;
    @Bind(R.id.tv_type) TextView mTvType;
    @Bind(R.id.tv_select) TextView mTvSelect;
    @Bind(R.id.et_search) EditText mEtSearch;
    SearchCaseProductAdapter searchCaseProductAdapter;
    SearchCaseProductContract.Presenter mPresenter;
    private int mType = 1;//1案例 2作品
    /**
     * Type string sent with every request; initView derives it from mType.
     */
    private String mTypeStr = "case";
    /**
     * The adapter receives this same list instance, so changes here show after the adapter is
     * notified.
     */
    private List<WorksList_Bean.RsBean> mData = new ArrayList<>();

    /**
     * Keyword for every request and for highlighting; getStringExtra yields null when the extra
     * was not passed.
     */
    private String seackKey = "";

    /**
     * type 1 opens the case search; any other value opens the works search.
     */
    public static void newInstance(Context context, int type, String keyword) {
        Intent intent = new Intent(context, SearchCaseProductActivity.class);
        intent.putExtra(SELECT, type);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_case_product;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Defaults to 1 (cases) when the extra is missing.
        mType = getIntent().getIntExtra(SELECT, 1);
        seackKey = getIntent().getStringExtra(KEYWORD);
        mPresenter = new SearchCaseProductPresenter(this);
        // mLoadHelpView is not declared in this class; it is built on ptrLayout and later used by
        // initData, setItems and setEmpty.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The header is both the header view and a UI handler, so it receives the pull progress it
        // draws.
        ptrLayout.addPtrUIHandler(materialHeader);
        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }
        // Only 1 maps to "case"; every other type gets the works labels and "creation".
        if (mType == 1) {
            mTypeStr = "case";
            mTvType.setText("案例");
            mTvSelect.setText("案例");
        } else {
            mTvType.setText("作品");
            mTvSelect.setText("作品");
            mTypeStr = "creation";
        }
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        // The adapter gets mType so it can hide the price label for cases without a price.
        searchCaseProductAdapter = new SearchCaseProductAdapter(mData,mType);
        mRecyclerView.setAdapter(searchCaseProductAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    /**
     * Mirror the last page the presenter delivered; they are copied into CaseProductTypeBean when
     * a result is opened.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pulling is disabled while the list is empty, so retrying from the empty state
                // goes through setEmpty's click listener.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // true makes the presenter restart at page 1 and ignore older answers.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false makes the presenter request the page after the last one it asked for.
                mPresenter.getItems(false, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");
            }
        });


        searchCaseProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Works (type 2) are blocked for child accounts with a toast; cases open for
                // everyone.
                if (mType == 2) {
                    if (CommonUtil.isChildAccount()) {
                        ToastUtils.showBottomToast("您暂无权限浏览作品");
                    } else {
                        CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                        // Only the works branch sets the bean's type; the case branch leaves it
                        // unset.
                        caseProductTypeBean.type = "creation";
                        caseProductTypeBean.pageSize = pageSize;
                        caseProductTypeBean.pageIndex = pageIndex;
                        caseProductTypeBean.keyword = seackKey;

                        // Ids are gathered in list order so position indexes the same item; for
                        // example three loaded items with position 2 tapped pass three ids and
                        // index 2.
                        List<Integer> mDataIds = new ArrayList<>();
                        for (WorksList_Bean.RsBean item : mData)  {
                            mDataIds.add(item.getArtId());
                        }
                        CaseProductDetActivity.newInstance(context, 0, mDataIds,position,caseProductTypeBean);
                    }
                } else {
                    CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                    caseProductTypeBean.pageSize = pageSize;
                    caseProductTypeBean.pageIndex = pageIndex;
                    caseProductTypeBean.keyword = seackKey;

                    List<Integer> mDataIds = new ArrayList<>();
                    for (WorksList_Bean.RsBean item : mData)  {
                        mDataIds.add(item.getArtId());
                    }
                    CaseProductDetActivity.newInstance(context, 0,mDataIds,position,caseProductTypeBean);
                }

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_NULL is handled, and returning false keeps the editor's default
                    // handling. seackKey is set only after the check, so an empty entry keeps the
                    // keyword used by later refresh and load-more.
                    case EditorInfo.IME_NULL:
                        String key = mEtSearch.getText().toString();
                        if (key != null && !key.equals("")) {
                            seackKey = key;
                            KeyBoardUtils.closeKeybord(SearchCaseProductActivity.this,mEtSearch);
                            // Hides the result count until setItems shows it for the new keyword.
                            mLayoutResult.setVisibility(View.GONE);
                            mLoadHelpView.showLoading("");
                            mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");
                        } else {
                            ToastUtils.showBottomToast("请输入关键字");
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Only tv_cancel is bound, and it closes the screen.
     */
    @OnClick(R.id.tv_cancel)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread. LOGINSUCCESS reloads from page 1; other codes
     * are ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");
                break;
        }
    }

    @Override
    protected void initData() {
        // Needs mLoadHelpView and mPresenter, which initView creates.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");

    }

    @Override
    public void setItems(WorksList_Bean worksListBean, int page, int pageSize) {
        // The count shown is the server's total, not the number of rows loaded so far.
        this.pageIndex = page;
        this.pageSize = pageSize;
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(String.valueOf(worksListBean.getTotalCount()));
        mData.clear();
        mData.addAll(worksListBean.getRs());
        // Passes the keyword so the adapter highlights it while redrawing every row.
        searchCaseProductAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(WorksList_Bean worksListBean, int page, int pageSize) {
        this.pageIndex = page;
        this.pageSize = pageSize;
        // Appends to the loaded rows and leaves the result count unchanged.
        mData.addAll(worksListBean.getRs());
        searchCaseProductAdapter.notify(seackKey);
    }

    @Override
    public void getItemsFail(String error) {
        // A failed load-more sets the footer back to loading, so reaching it asks again.
        setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * SearchCaseProductPresenter never calls this.
     */
    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // ptrLayout is nulled by the view binder's unbind, so a late answer must not touch it.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * The empty view's click shows loading and reloads from page 1 with the current keyword.
     */
    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Puts the end text in the footer so reaching the bottom stops asking for more.
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
