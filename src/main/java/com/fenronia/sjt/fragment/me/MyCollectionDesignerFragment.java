/*
 * Shows the user's collected design articles in a paged list with pull-to-refresh, load-more and a
 * scroll-to-top button. getMyCollectionList requests type "4" at pageIndex, and its callbacks
 * merge replies into mData, the list the adapter shows, and switch between list, empty, error and
 * end states. Tapping an item first fetches the server time through getServiceTime. Only when that
 * succeeds does it open a web screen on the article, built from a cached base address.
 */
package com.fenronia.sjt.fragment.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.MyCollectionDesigneAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CollectionDesignerBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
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

/*
 *我的收藏  设计干货
 */
public class MyCollectionDesignerFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * This is the adapter's own backing list, so callbacks change it in place and then notify the
     * adapter.
     */
    private List<CollectionDesignerBean.RsBean> mData = new ArrayList<>();
    MyCollectionDesigneAdapter collectionDesigneAdapter;
    /**
     * 1-based page number. Refresh and retry set it to 1, and load-more increments it before
     * requesting.
     */
    private int pageIndex = 1;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private int PAGESIZE = 10;


    @Override
    protected void initView() {

        // Built on ptrLayout, this helper shows the loading, empty and error overlays used by the
        // callbacks below.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        collectionDesigneAdapter = new MyCollectionDesigneAdapter(mData);
        mRecyclerView.setAdapter(collectionDesigneAdapter);

        collectionDesigneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取服务端时间戳跳转对应的H5页面
                getServiceTime(context, mData.get(position).getNewsID() + "");
            }
        });

        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initListerne() {


        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty so that retries go through the
                // overlays. Otherwise ViewUtil.booleanRefresh decides.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh starts over at page 1 and replaces the list.
                pageIndex = 1;
                getMyCollectionList(false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance first so the request asks for the next page; failure callbacks undo it.
                pageIndex++;
                getMyCollectionList(true);

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚过前几项后显示回到顶部按钮
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearManager.findLastVisibleItemPosition();
                // The button shows once the last visible index exceeds 5. For example, index 6
                // shows it and 3 hides it.
                if (lastPosition > 5) {
                    ivScrollTop.setVisibility(View.VISIBLE);
                } else {
                    ivScrollTop.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    protected void initData() {

        mLoadHelpView.showLoading("");
        getMyCollectionList(true);
    }

    /**
     * Each request callback calls this first to drop the overlay and finish a running pull. The
     * null check covers the view after unbind.
     */
    public void stopLoadData() {
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }


    public void showEmpty() {
        mLoadHelpView.showEmpty("您还没有收藏设计干货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                // Retry from the empty state reloads page 1 and replaces the list.
                pageIndex = 1;
                getMyCollectionList(false);
            }
        });

    }


    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        LinearLayoutManager linearManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Jump to item 0 at the top edge and lay out from the top.
        linearManager.scrollToPositionWithOffset(0, 0);
        linearManager.setStackFromEnd(false);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collection_designer;
    }




    //4 设计干货收藏列表
    private void getMyCollectionList(final boolean pageIndexAdd) {
        // Requests type "4" for the current user at pageIndex. pageIndexAdd true appends the reply
        // to mData, false clears mData first. initData passes true on an empty list, which acts as
        // a fresh load.
        UserRequest.myCollection(context, UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "4", false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        stopLoadData();
                        CollectionDesignerBean list = new Gson().fromJson(result, CollectionDesignerBean.class);
                        List<CollectionDesignerBean.RsBean> p = list.getRs();
                        if (p == null) {
                            return;
                        }
                        // The list is cleared only after a reply with rows has parsed, and the
                        // footer is reset to loading first.
                        if (!pageIndexAdd) {
                            mRecyclerView.setLoading();
                            mData.clear();
                        }
                        mData.addAll(p);
                        collectionDesigneAdapter.notifyDataSetChanged();
                        if (mData.size() == 0) {
                            mRecyclerView.setEmpty();
                            showEmpty();
                        } else {
                            // A short page ends the list. With PAGESIZE 10, 4 rows shows the end
                            // text, while 10 rows keeps load-more active.
                            if (p.size() < PAGESIZE) {
                                mRecyclerView.setEnd("没有更多数据了");
                                mRecyclerView.setEndTextPadding();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        stopLoadData();
                        // Undo the load-more increment: a failed page 2 returns pageIndex to 1,
                        // and the guard stops it going below 1.
                        if (pageIndexAdd && pageIndex > 1)
                            pageIndex--;
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageIndex = 1;
                                getMyCollectionList(false);
                            }
                        });
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        stopLoadData();
                        if (pageIndexAdd && pageIndex > 1)
                            pageIndex--;
                        // With no rows returned, a refresh or an empty list shows the empty
                        // overlay. A load-more with items present only marks the footer as ended.
                        if (!pageIndexAdd || mData.size() == 0) {
                            showEmpty();
                        } else {
                            mRecyclerView.setEnd("没有更多数据了");
                        }
                    }
                });
    }


    /**
     * The activity is started only inside the success callback, so the screen opens only once the
     * server timestamp has arrived. The timestamp is forwarded as serviceTimeStamp. On failure or
     * a flag-0 reply, nothing is opened.
     */
    private void getServiceTime(final Context context, String newId) {
        UserRequest.getServiceTime(context, false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        GetServiceTime_Bean bean1 = new Gson().fromJson(result, GetServiceTime_Bean.class);
                        String time = bean1.getRs().getUnixServiceTimeStamp();


                        // The base address is read from the cached basic-info JSON. The chained
                        // null checks fall back to a fixed base when that cache yields no object,
                        // no rs or no bdConfig.
                        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                        String H5URL;
                        if (basicInfo_bean != null && basicInfo_bean.getRs() != null
                                && basicInfo_bean.getRs().getBdConfig() != null) {
                            H5URL = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                        } else {
                            H5URL = "http://m.sample-site.example/";
                        }


                        // With base B and news id 42, suffix is B + "Article/42.html" and url is B
                        // + "/Account/LoadInfoToLogin?returnUrl=" + B + "Article/42.html".
                        startNewActicty(new Intent(context, BaseWebActivity.class)
                                .putExtra("title", "设计干货")
                                .putExtra("url", H5URL + "/Account/LoadInfoToLogin?returnUrl=" + H5URL + "Article/" + newId + ".html")
                                .putExtra("suffix", H5URL + "Article/" + newId + ".html")
                                .putExtra("serviceTimeStamp", time));


                    }

                    @Override
                    public void dataError(String result) {
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {

                    }
                });


    }
}
