/*
 * Shows the user's collected cases in a paged list with pull-to-refresh, load-more and a
 * scroll-to-top button. initView builds the list, the adapter and the loading overlay, and
 * initListerne attaches the refresh, load-more and scroll handlers. Every request goes through
 * getMyCollectionList, which sends the current pageIndex. Its callbacks merge the reply into
 * mData, the same list the adapter shows, and switch between list, empty, error and end-of-list
 * states. Tapping an item opens the case detail screen with that item's theme id and public flag.
 */
package com.fenronia.sjt.fragment.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.adapter.CollectionCasesListAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.WorksList_Bean;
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

/*
 *我的收藏 作品
 */
public class MyCollectionCaseFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * The adapter is given this list itself, so callbacks change it in place and then notify the
     * adapter.
     */
    private List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    CollectionCasesListAdapter collectionDesigneAdapter;
    /**
     * 1-based page sent with each request. Refresh and retry reset it to 1, and load-more advances
     * it before asking.
     */
    private int pageIndex = 1;


    @Override
    protected void initView() {

        // Built on ptrLayout, this helper shows the loading, empty and error states that the
        // request callbacks switch between.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();

        collectionDesigneAdapter = new CollectionCasesListAdapter(mData);
        mRecyclerView.setAdapter(collectionDesigneAdapter);


        collectionDesigneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position indexes straight into mData because that list backs the adapter. The
                // theme id is sent as text.
                CasesDetActivity.newInstance(view.getContext(), mData.get(position).getThemeId() + "", mData.get(position).isPublic());
            }
        });

        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initListerne() {


        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while nothing is loaded, so retries go through the empty or
                // error overlay. Otherwise ViewUtil.booleanRefresh on the list decides.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restart at page 1 and pass false so the reply replaces the list instead of being
                // appended.
                pageIndex = 1;
                getMyCollectionList(false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance before requesting so the next page is asked for; the failure callbacks
                // step it back.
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
                // Index 5 is the sixth row, so the button appears once the last visible index is 6
                // or more. For example, 8 shows it and 4 hides it.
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
     * Each request callback calls this first. It removes the overlay and ends a running pull; the
     * null check covers ptrLayout after unbind has cleared it.
     */
    public void stopLoadData() {
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getMyCollectionList(false);
            }
        });

    }


    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        LinearLayoutManager linearManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Puts item 0 at the top edge, and turns off stacking from the end so the layout is
        // anchored at the top.
        linearManager.scrollToPositionWithOffset(0, 0);
        linearManager.setStackFromEnd(false);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collection_designer;
    }

    //3 精案列表收藏
    private void getMyCollectionList(final boolean pageAdd) {
        // Requests collection type "3" for the current user at pageIndex. pageAdd true appends the
        // reply to mData, false replaces it. initData passes true while mData is still empty,
        // which amounts to a fresh load.
        UserRequest.myCollection(context, UserInfoManager.getInstance(getActivity()).getUserId(), pageIndex + "", "3", false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        stopLoadData();
                        WorksList_Bean list = new Gson().fromJson(result, WorksList_Bean.class);
                        List<WorksList_Bean.RsBean> p = list.getRs();
                        if (p == null) {
                            return;
                        }
                        // The list is cleared only once a reply with rows has parsed, and
                        // setLoading first returns the footer to its loading state.
                        if (!pageAdd) {
                            mRecyclerView.setLoading();
                            mData.clear();
                        }
                        mData.addAll(p);
                        collectionDesigneAdapter.notifyDataSetChanged();
                        if (mData.size() == 0) {
                            mRecyclerView.setEmpty();
                            showEmpty();
                        } else {
                            // A page shorter than 10 is treated as the last one. For example, 7
                            // rows ends the list, while exactly 10 keeps load-more on, and the
                            // next reply may then come back as flag-0.
                            if (p.size() < 10) {
                                mRecyclerView.setEnd("没有更多数据了");
                                mRecyclerView.setEndTextPadding();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        stopLoadData();
                        // Undo the load-more increment so the same page is asked for next time. A
                        // failure on page 3 leaves pageIndex at 2, and the guard keeps it at 1 or
                        // above.
                        if (pageAdd && pageIndex > 1)
                            pageIndex--;
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An error retry always reloads from page 1 and replaces the list.
                                pageIndex = 1;
                                getMyCollectionList(false);
                            }
                        });
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        stopLoadData();
                        if (pageAdd && pageIndex > 1)
                            pageIndex--;
                        // When no rows come back, a refresh or an empty list shows the empty
                        // overlay. A load-more with items already shown only marks the footer as
                        // ended.
                        if (!pageAdd || mData.size() == 0) {
                            showEmpty();
                        } else {
                            mRecyclerView.setEnd("没有更多数据了");
                        }
                    }
                });
    }


}
