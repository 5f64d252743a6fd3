/*
 * Runs a keyword search over design articles through GankPresenter and shows the results in a list
 * with pull-to-refresh and load-more. The activity acts as the presenter's view. It calls getItems
 * with true for the first load, a refresh, a retry or a new search, and with false to load more,
 * always with the current searchKey and the all category. The presenter answers through setItems,
 * addItems, setEmpty, setLoadMoreIsLastPage and getItemsFail. searchKey is the shared state: it is
 * set from the intent and replaced only by a non-empty search typed on the keyboard.
 */
package com.fenronia.sjt.module.search.searchGank;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GankBean;
import com.fenronia.sjt.module.gank.GankAdapter;
import com.fenronia.sjt.module.gank.GankContract;
import com.fenronia.sjt.module.gank.GankPresenter;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.peldedor.loadhelplib.LoadHelpView;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索设计干货，标题中的关键字标红
 */
public class SearchGankActivity extends BaseActivity implements GankContract.View {

    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private static String KEYWORD = "key";
    /**
     * 栏目 1 = 全部
     */
    private static final int CATA_ALL = 1;
    /**
     * This is the backing list for gankAdapter: setItems replaces it, setEmpty clears it, addItems
     * appends to it, and item clicks index into it by position.
     */
    private List<GankBean.RsBean> mData = new ArrayList<>();
    private GankAdapter gankAdapter;
    private GankContract.Presenter mPresenter;
    private String searchKey = "";

    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchGankActivity.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_gank;
    }

    @Override
    protected void initView() {
        // The key may be null or empty when the activity starts without a keyword; the first load
        // is still sent with it.
        searchKey = getIntent().getStringExtra(KEYWORD);
        mPresenter = new GankPresenter(context, this, UserInfoManager.getInstance(context).getUserId());
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The header is both drawn and registered as a UI handler, so it receives pull and refresh
        // progress.
        MaterialHeader header = new MaterialHeader(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        if (!TextUtils.isEmpty(searchKey)) {
            mEtSearch.setText(searchKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmpty();
        gankAdapter = new GankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, searchKey, CATA_ALL);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is off while the list is empty, for example during the first
                // load or on the error or no-result views; otherwise ViewUtil.booleanRefresh
                // decides from the list.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getItems(true, searchKey, CATA_ALL);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, searchKey, CATA_ALL);
            }
        });
        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's link url goes to the presenter for opening the detail.
                mPresenter.toGankDetail(mData.get(position).getLinkUrl());
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard as well as the soft
                // keyboard's search action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEtSearch.getText().toString();
                    // 空关键字不搜索，保留原关键字
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showBottomToast("请输入关键字");
                        return false;
                    }
                    // The new key replaces searchKey only after the empty check, so refresh and
                    // load more use it from then on.
                    searchKey = key;
                    KeyBoardUtils.closeKeybord(SearchGankActivity.this, mEtSearch);
                    mLoadHelpView.showLoading("");
                    mPresenter.getItems(true, searchKey, CATA_ALL);
                }
                // The method returns false in every branch, so the editor's default handling still
                // runs after the search.
                return false;
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showSwipeLoading() {
    }

    @Override
    public void hideSwipeLoading() {
        // The null check is needed because the binder's unbind sets this field to null.
        if (ptrLayout != null) ptrLayout.refreshComplete();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    @Override
    public void setItems(List<GankBean.RsBean> result) {
        // Replaces the whole list; for example, 3 old rows and 10 new results leave 10.
        mData.clear();
        mData.addAll(result);
        // 刷新列表并标红当前关键字
        gankAdapter.notify(searchKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<GankBean.RsBean> result) {
        // Appends a page after the existing rows; for example, 10 plus 10 gives 20.
        mData.addAll(result);
        gankAdapter.notify(searchKey);
    }

    @Override
    public void setEmpty() {
        // Clearing first stops rows from a previous search from staying behind the no-result view.
        mData.clear();
        gankAdapter.notifyDataSetChanged();
        mLoadHelpView.showSearchNoDataEmpty(0, "没有找到相关的干货", "", null);
    }

    @Override
    public void getItemsFail(String errorMsg) {
        // With nothing shown, the failure takes over the screen and offers a retry. With rows
        // already shown, they stay, and only the server message, if errorMsg parses to one, is
        // toasted.
        if (mData.size() <= 0) {
            mLoadHelpView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadHelpView.showLoading("");
                    mPresenter.getItems(true, searchKey, CATA_ALL);
                }
            });
        } else {
            mLoadHelpView.dismiss();
            CommonBean bean = new Gson().fromJson(errorMsg, CommonBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showBottomToast(bean.getMsg());
            }
        }
    }
}
