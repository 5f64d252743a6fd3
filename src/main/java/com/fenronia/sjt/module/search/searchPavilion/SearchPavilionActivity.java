/*
 * Searches the private pavilion list by keyword and shows the results page by page. The keyword
 * comes from the launch intent or from the search field's editor action. Initial load, pull-down,
 * load-more and the empty view's retry all go through updateData into getPrivateShopList. Its
 * callbacks fill or extend mData and drive the list footer, the empty view and the result count.
 * pageIndex and requestSeq are shared across these calls: a refresh resets the page to 1 and bumps
 * the counter, so late answers to older requests are dropped. pavilionAdapter is created in
 * initView and must exist before initListerner registers its item listener.
 */
package com.fenronia.sjt.module.search.searchPavilion;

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
import com.fenronia.sjt.bean.PrivateShopListBean;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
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
 * 搜索展馆页面
 */

public class SearchPavilionActivity extends BaseActivity {

    /**
     * Extra name written by newInstance and read back in initView.
     */
    private static String KEYWORD = "key";

    @Bind(R.id.tv_select)
    TextView   tvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.et_search)
    EditText  mEtSearch;
    @Bind(R.id.tv_cancel)
    TextView  tvCancel;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;       //展示的馆的数目
    @Bind(R.id.layout_result)
    LinearLayout layoutResult;

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * The same list object is handed to the adapter, so the callbacks change it in place and then
     * notify the adapter; item clicks index into it directly.
     */
    private List<PrivateShopListBean.RsBean> mData = new ArrayList<>();
    private SearchPavilionAdapter pavilionAdapter;

    /**
     * Becomes null when the intent carries no extra, because getStringExtra returns null;
     * TextUtils.isEmpty treats that like an empty key.
     */
    private String seackKey = "";
    /**
     * Page number of the last page asked for, counted from 1; a load-more advances it before
     * sending, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int requestSeq = 0;

    /**
     * placeCode, cateId, sortId and typeId are never reassigned in this class, so every request
     * sends these same filter values.
     */
    private String placeCode = "";

    private String cateId = "";
    private int sortId = 0;
    private int typeId = 0;

    /**
     * A null or empty key leaves the search field blank, and the first load then runs without a
     * keyword.
     */
    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchPavilionActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_pavilion;
    }

    @Override
    protected void initView() {
        seackKey = getIntent().getStringExtra(KEYWORD);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }
        //recycler_view页面
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gap of 10 dp between rows, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10.0F)));
        mRecyclerView.setEmpty();                                              //初始化视图
        pavilionAdapter = new SearchPavilionAdapter(this,mData);
        mRecyclerView.setAdapter(pavilionAdapter);                             //配置适配器

        // Translucent status bar tinting is only turned on from KitKat upward.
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
    protected void initData() {
        // The loading view covers ptrLayout until the first answer dismisses it or swaps it for
        // the empty view.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    /**
     * The user id is read at each call, not cached, so every request uses the current user.
     */
    private void updateData(boolean isRefresh){
        getPrivateShopList(isRefresh, UserInfoManager.getInstance(context).getUserId(), placeCode, "", cateId, sortId, typeId, seackKey);
    }

    @Override
    protected void initListerner() {

        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pull-down is off while the list is empty, so the empty view's retry click is
                // then the only way to refresh.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                updateData(true);
            }
        });

        // 上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
               updateData(false);
            }
        });

        pavilionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PrivateShopListBean.RsBean bean = mData.get(position);
                // The shop id is turned into a string by concatenation, and the permission flag is
                // passed on to the detail page.
                PavilionInfoActivity.newInstance(context,bean.getShopId()+"",bean.isHasPermission());
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i){
                    // Only action id IME_ACTION_UNSPECIFIED starts a search; any other action id
                    // falls through and returns false.
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        // The field is set only after the empty check, so a rejected empty entry
                        // keeps the key for later refreshes and load-mores.
                        String key = mEtSearch.getText().toString();
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        seackKey = key;
                        KeyBoardUtils.closeKeybord(SearchPavilionActivity.this, mEtSearch);
                        // Hides the old result count until the new answer calls setItems and shows
                        // it again.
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
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 获取私有展馆列表
     */
    private void getPrivateShopList(boolean isRefresh,String userId, String placeCode, String shopName, String cateId,
                                    int sortId, int typeId, String keyword){
        if (isRefresh) {
            pageIndex = 1;
            // Only a refresh bumps requestSeq. A load-more shares the number of the refresh before
            // it, so a new refresh also discards any pending load-more.
            requestSeq++;
        } else {
            pageIndex += 1;
        }
        // Each callback compares this captured value with the current counter and returns at once
        // when they differ.
        final int seq = requestSeq;
        UserRequest.GetPrivateShopList(context,userId,placeCode,shopName,
                cateId,sortId,typeId,keyword,pageIndex,pageSize,false,new HttpTaskListener(){
            @Override
            public void dataSucceed(String response) {
                if (seq != requestSeq) return;
                stopLoadData();                  //停止刷新
                mLoadHelpView.dismiss();
                PrivateShopListBean bean = new Gson().fromJson(response, PrivateShopListBean.class);
                // An answer that fails to parse, or parses with a missing or empty list, counts as
                // no data.
                if (bean == null || bean.getRs() == null || bean.getRs().size() == 0) {
                    //没有数据
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                    return;
                }

                if (isRefresh) {
                    setItems(bean);
                    // setLoading after a refresh resets a footer that an earlier last page had set
                    // to its end text.
                    setLoading();
                } else {
                    setLoading();
                    addItems(bean);                 //不是下拉，是上拉
                }

                // With pageSize 20, a page of 13 items ends paging at once. A full page of 20 does
                // not, so the next load-more gets an empty answer and sets the end text then.
                boolean isLastPage = bean.getRs().size() < pageSize;
                if (isLastPage) {
                    setLoadMoreIsLastPage();            //判断是否是最后一页
                }
            }

            @Override
            public void dataError(String error) {
                if (seq != requestSeq) return;
                stopLoadData();
                // Example: after a refresh pageIndex is 1, a load-more makes it 2, and a failure
                // brings it back to 1, so the next load-more asks for page 2 again.
                if (!isRefresh && pageIndex > 1){
                    pageIndex -= 1;
                }
                // A failed refresh shows the empty view; a failed load-more keeps the list and
                // sets the footer back to loading.
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String response) {
                // An answer flagged as failed is handled exactly like dataError.
                if (seq != requestSeq) return;
                stopLoadData();
                if (!isRefresh && pageIndex > 1){
                    pageIndex -= 1;
                }
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }
        });
    }

    private void setItems(PrivateShopListBean list) {
        layoutResult.setVisibility(View.VISIBLE);
        // The count shown comes from getAllowCount in the answer, not from the number of rows
        // loaded.
        mTvResultNums.setText(String.valueOf(list.getAllowCount()));
        mData.clear();
        mData.addAll(list.getRs());
        // notify hands the current keyword to the adapter for title highlighting and rebinds every
        // row.
        pavilionAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    private void addItems(PrivateShopListBean list) {
        mData.addAll(list.getRs());
        pavilionAdapter.notifyDataSetChanged();
    }


    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    /**
     * Retry shows the loading view and refreshes with the current seackKey, the last accepted
     * keyword.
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
     * Ends the pull header animation. Every request callback calls this.
     */
    public void stopLoadData() {
        // The pull header is stopped whether or not a pull started the request.
        ptrLayout.refreshComplete();
    }
}
