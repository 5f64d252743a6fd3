/*
 * A screen that lists the current user's subscribed themes in pages of 15, with pull-to-refresh
 * and load-more at the footer. Every fetch goes through GetMySubscribeList, which sets pageIndex,
 * calls UserRequest.GetMySubscribe and updates the list from the response. rsBeanList is the same
 * list the adapter renders, so results are written into it in place and the adapter is then
 * notified. Tapping a row opens the detail screen for that theme's id.
 */
package com.fenronia.sjt.module.theme.subscribe;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.ThemeSubscribeListBean;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyThemeSubscribeListActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;//列表
    private MyThemeSubscribeAdapter myThemeSubscribeAdapter;
    /**
     * This instance is passed to the adapter in initView, so it must be changed in place and never
     * reassigned.
     */
    private List<ThemeSubscribeListBean.RsBean> rsBeanList = new ArrayList<>();
    /**
     * Pages are numbered from 1. A refresh resets it to 1, a load-more adds 1, and a failed later
     * page takes 1 back off.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this marks the end; for example 15 items leaves load-more open, while 7
     * shows the end footer.
     */
    private int pageSize = 15;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    @Override
    protected int getView() {
        return R.layout.activity_my_theme_subscribe_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("订阅的主题");
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                context, 0, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        myThemeSubscribeAdapter = new MyThemeSubscribeAdapter(context, rsBeanList);
        mRecyclerView.setAdapter(myThemeSubscribeAdapter);
        // The loading view wraps ptrLayout and stays up until the first response, which dismisses
        // it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");

    }

    @Override
    protected void initData() {

    }

    private void updateData(boolean isRefresh) {
        GetMySubscribeList(isRefresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in initData, and returning to the screen reloads
        // from page 1.
        updateData(true);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is blocked while the list is empty; in that state the empty view's own
                // retry does the reload.
                if (rsBeanList.size() <= 0) {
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
        myThemeSubscribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows, so it maps straight to the
                // tapped bean.
                int id = rsBeanList.get(position).getId();
                ThemeElementDetailActivity.newInstance(MyThemeSubscribeListActivity.this, id);
            }
        });
    }

    /**
     * Shared state: pageIndex is changed before the request, and the callbacks read it to decide
     * how to recover.
     */
    private void GetMySubscribeList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        UserRequest.GetMySubscribe(this, UserInfoManager.getInstance(this).getUserId(), pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // The pull animation is ended first in every callback, whatever the outcome.
                stopLoadData();
                mLoadHelpView.dismiss();
                ThemeSubscribeListBean themeSubscribeListBean = new Gson().fromJson(json, ThemeSubscribeListBean.class);
                List<ThemeSubscribeListBean.RsBean> beans2 = themeSubscribeListBean.getRs();
                if (beans2 != null && beans2.size() != 0) {
                    // Decided from the size of this page alone, before the items are merged into
                    // the list.
                    boolean isLastPage = beans2.size() < pageSize;
                    // A refresh replaces the whole list, while a load-more appends to it; the
                    // footer is set to loading in both cases before any end marker is applied.
                    if (isRefresh) {
                        setItems(beans2);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(beans2);
                    }
                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }//是否还有下一页

                } else {
                    //空数据的时候设置成功
                    if (isRefresh)
                        setEmptyData();
                    else {
                        // An empty later page only closes the footer and keeps the rows already
                        // shown.
                        setLoadMoreIsLastPage();
                    }
                }

            }

            @Override
            public void dataError(String message) {
                stopLoadData();
                // A failed first page shows the retry view. A failed later page steps back, so
                // page 3 failing leaves pageIndex at 2 and the next load-more asks for page 3
                // again.
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void dataSucceedFlag0(String message) {
                stopLoadData();
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }
        });
    }

    private void setItems(List<ThemeSubscribeListBean.RsBean> list) {
        // Cleared and refilled rather than replaced, because the adapter holds this exact list.
        rsBeanList.clear();
        // 添加数据
        rsBeanList.addAll(list);
        // 提醒视图刷新
        myThemeSubscribeAdapter.notifyDataSetChanged();
    }

    private void addItems(List<ThemeSubscribeListBean.RsBean> list) {
        rsBeanList.addAll(list);
        // 提醒视图刷新
        myThemeSubscribeAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    private void setEmptyData() {
        // The message text is passed in here, unlike setEmpty; retrying shows the loader and
        // refetches page 1.
        mLoadHelpView.showEmpty("您还没有订阅主题元素", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);

            }
        });
    }

    private void setEmpty() {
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

    @Bind(R.id.ll_present)
    LinearLayout llPresent;

    public void stopLoadData() {

        // Called at the start of every response callback, whether the fetch succeeded or failed.
        ptrLayout.refreshComplete();
    }
}
