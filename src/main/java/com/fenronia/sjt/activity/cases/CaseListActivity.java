/*
 * Shows a paged, filterable list of cases. Every reload goes through GetThemeList, which sends
 * isPublic, type, designArea, adaptMark and pageIndex with a page size of 15, then applies the
 * reply to mData, the adapter and the load helper's loading, empty and error views.
 * Pull-to-refresh, the public toggle, the three filter popups and the retry buttons reset
 * pageIndex to 1 before calling it, while load-more raises pageIndex first so the reply is
 * appended. The popup options come from the basic info JSON, which initView parses and initData
 * splits into three lists. Tapping a row opens CasesDetActivity with that row's theme id and
 * public flag.
 */
package com.fenronia.sjt.activity.cases;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CasesListAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseListBean;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.pop.PopModel;
import com.fenronia.sjt.widget.pop.pop_list.PopRvView;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class CaseListActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    @Bind(R.id.tv_free_or_no)
    TextView tvFreeOrNo;

    @Bind(R.id.filterView)
    FilterView mFilterView;

    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearchCase;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * Options for the three filter popups, filled from the cached basic info in initData; each
     * PopModel pairs a display name with its id.
     */
    List<PopModel> dataType = new ArrayList<>();

    List<PopModel> dataDesign = new ArrayList<>();

    List<PopModel> dataMarket = new ArrayList<>();

    private List<CaseListBean.RsBean> mData = new ArrayList<>();

    /**
     * These filter values are sent with every list request. Each starts at "0", and its popup
     * replaces it with the position of the picked row as a string, so picking the third row gives
     * "2".
     */
    private String designArea = "0";

    private String adaptMark = "0";

    private String type = "0";

    PopRvView popRvViewType;

    PopRvView popRvViewDesign;
    PopRvView popRvViewMarket;

    CasesListAdapter casesListAdapter;

    /**
     * 1-based page number sent with each request. Refresh, filters and retries reset it to 1;
     * load-more adds 1 before the call, and a failed or empty load-more takes it back.
     */
    private int pageIndex = 1;

    /**
     * Public flag sent with the request, switched between 0 and 1 by taps on tv_free_or_no.
     */
    private int isPublic = 0;

    BasicInfo_Bean mBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_case_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("策划案");

        mFilterView.fillData(new String[]{"类型", "设计领域", "适应市场"});
        // initData reads mBaseInfo, so the filter lists stay empty if this parse has not run first
        // or yields null.
        mBaseInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

        // GetThemeList and showEmpty use the load helper for the loading, error and empty states,
        // so it must exist before the first GetThemeList call below.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));

        mRecyclerView.setEmpty();
        casesListAdapter = new CasesListAdapter(mData);
        mRecyclerView.setAdapter(casesListAdapter);
        //点击
        casesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into mData, the same list the adapter shows, so
                // rows and positions match as long as mData only changes together with
                // notifyDataSetChanged.
                CasesDetActivity.newInstance(CaseListActivity.this, mData.get(position).getThemeId() + "", mData.get(position).isIsPublic());
            }
        });
        // First load: page 1 with the loading view shown.
        GetThemeList(false, true);
    }


    @Override
    protected void initData() {
        // Each of the three sections is optional; a null section leaves its popup list empty
        // instead of failing.
        if (mBaseInfo != null && mBaseInfo.getRs() != null) {
            if (mBaseInfo.getRs().getThemeTypes() != null) {
                for (int i = 0; i < mBaseInfo.getRs().getThemeTypes().size(); i++) {
                    dataType.add(new PopModel(mBaseInfo.getRs().getThemeTypes().get(i).getTypeName(), mBaseInfo.getRs().getThemeTypes().get(i).getId()));
                }
            }

            if (mBaseInfo.getRs().getDesignAreas() != null) {
                for (int i = 0; i < mBaseInfo.getRs().getDesignAreas().size(); i++) {
                    dataDesign.add(new PopModel(mBaseInfo.getRs().getDesignAreas().get(i).getDesignAreaName(), mBaseInfo.getRs().getDesignAreas().get(i).getDesignAreaId()));
                }
            }
            if (mBaseInfo.getRs().getThemeTags() != null) {
                for (int i = 0; i < mBaseInfo.getRs().getThemeTags().size(); i++) {
                    dataMarket.add(new PopModel(mBaseInfo.getRs().getThemeTags().get(i).getTagName(), mBaseInfo.getRs().getThemeTags().get(i).getTagId()));
                }
            }
        }


    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, where the empty or error
                // view offers its own retry; otherwise ViewUtil.booleanRefresh decides from the
                // recycler's state.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh asks for page 1 without the loading overlay; because isLoadMore is
                // false, the reply replaces mData instead of appending to it.
                pageIndex = 1;
                GetThemeList(false, false);
            }
        });

        // 上拉加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the call, and a failed or empty reply steps it back,
                // so the next load-more asks for the same page again: for example, 2 becomes 3,
                // the request fails, and pageIndex returns to 2.
                pageIndex++;
                GetThemeList(true, false);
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
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                if (ivScrollTop != null) {
                    // Positions are 0-based, so the button appears once the seventh row (position
                    // 6) or a later one is the last visible row, and it hides when the last
                    // visible row is at position 5 or earlier.
                    if (lastVisibleItemPosition > 5) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    } else {
                        ivScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int pos) {
                // showFiliterN builds and shows its popup on the first tap; on later taps it does
                // nothing, and the showAsDropDown call here reopens the existing popup.
                switch (pos) {
                    case 0:
                        showFiliter0(); //筛选一
                        if (popRvViewType != null) {
                            popRvViewType.showAsDropDown(mFilterView);
                        }
                        break;
                    case 1:
                        showFiliter1(); //筛选2
                        if (popRvViewDesign != null) {
                            popRvViewDesign.showAsDropDown(mFilterView);
                        }
                        break;
                    case 2:
                        showFiliter2(); //筛选3
                        if (popRvViewMarket != null) {
                            popRvViewMarket.showAsDropDown(mFilterView);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_scrollTop, R.id.ll_search, R.id.tv_free_or_no})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_free_or_no:
                // Each tap flips isPublic and the label colour (green while 1, grey while 0), then
                // reloads from page 1 with the loading view; the other three filters are kept.
                if (isPublic == 0) {
                    tvFreeOrNo.setTextColor(Color.parseColor("#00B062"));
                    isPublic = 1;
                } else {
                    tvFreeOrNo.setTextColor(Color.parseColor("#666666"));
                    isPublic = 0;
                }
                pageIndex = 1;
                GetThemeList(false, true);
                break;
            case R.id.ll_search:
                startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default", 3));
                break;
            case R.id.iv_scrollTop: //回到顶部
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Jumps to row 0 with no offset and no animation.
                manager.scrollToPositionWithOffset(0, 0);
                manager.setStackFromEnd(false);
                break;
        }
    }

    private void showFiliter0() {

        // The popup is built and filled only on the first tap; later taps skip this block.
        if (popRvViewType == null) {
            popRvViewType = new PopRvView(this, new PopRvView.Callback() {
                @Override
                public void onDismiss() {
                    if (mFilterView != null) {
                        mFilterView.onDismiss(true);
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int position, String name) {
                    // Picking the row named 全部 restores the tab's default label and its normal
                    // colour, and any other row shows the picked name highlighted. In both cases
                    // the row position becomes the type filter and the list reloads from page 1.
                    if (TextUtils.equals(name, "全部")) { //点击全部
                        mFilterView.setFilterText(0, "类型");
                        mFilterView.setTextViewType(0, false);//改变颜色
                    } else {
                        mFilterView.setFilterText(0, name);
                        mFilterView.setTextViewType(0, true);//改变颜色
                    }
                    type = position + "";
                    pageIndex = 1;
                    GetThemeList(false, true);
                }
            });
            popRvViewType.notigyData(dataType);
            popRvViewType.showAsDropDown(mFilterView);
        }

    }

    private void showFiliter1() {
        if (popRvViewDesign == null) {
            popRvViewDesign = new PopRvView(this, new PopRvView.Callback() {
                @Override
                public void onDismiss() {
                    if (mFilterView != null) {
                        mFilterView.onDismiss(true);
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int position, String name) {
                    // Same handling as the type popup, applied to tab 1 and designArea.
                    if (TextUtils.equals(name, "全部")) { //点击全部
                        mFilterView.setFilterText(1, "设计领域");
                        mFilterView.setTextViewType(1, false);
                    } else {
                        mFilterView.setFilterText(1, name);
                        mFilterView.setTextViewType(1, true);
                    }
                    designArea = position + "";
                    pageIndex = 1;
                    GetThemeList(false, true);
                }
            });
            popRvViewDesign.notigyData(dataDesign);
            popRvViewDesign.showAsDropDown(mFilterView);
        }
    }

    private void showFiliter2() {
        if (popRvViewMarket == null) {
            popRvViewMarket = new PopRvView(this, new PopRvView.Callback() {
                @Override
                public void onDismiss() {
                    if (mFilterView != null) {
                        mFilterView.onDismiss(true);
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int position, String name) {
                    // Same handling as the type popup, applied to tab 2 and adaptMark.
                    if (TextUtils.equals(name, "全部")) { //点击全部
                        mFilterView.setFilterText(2, "适应市场");
                        mFilterView.setTextViewType(2, false);
                    } else {
                        mFilterView.setFilterText(2, name);
                        mFilterView.setTextViewType(2, true);
                    }
                    adaptMark = position + "";
                    pageIndex = 1;
                    GetThemeList(false, true);
                }
            });
            popRvViewMarket.notigyData(dataMarket);
            popRvViewMarket.showAsDropDown(mFilterView);
        }
    }


    //搜索案列
    public void GetThemeList(boolean isLoadMore, boolean isshowLoad) {
        // With isshowLoad the overlay is shown and the list jumps to the top, so a new filter
        // starts at the first row; refresh and load-more pass false and keep the current scroll
        // position.
        if (isshowLoad) {
            mLoadHelpView.showLoading("");
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        }

        // The page size of 15 here must match the 15 in dataSucceed that detects the last page.
        UserRequest.GetThemeList(this, isPublic, type, designArea, adaptMark, pageIndex, 15, "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Stops any pull-to-refresh animation and hides the overlay before the rows are
                // applied.
                stopLoadData();
                mLoadHelpView.dismiss();
                CaseListBean mCaseListBean = new Gson().fromJson(json, CaseListBean.class);
                // A reply without rs changes nothing on screen beyond hiding the overlay.
                if (mCaseListBean.getRs() != null) {

                    // Only a reply that is not a load-more replaces the list, and only after it
                    // arrives, so a failed refresh keeps the old rows on screen.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(mCaseListBean.getRs());
                    casesListAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else {
                        // A page shorter than 15 rows is taken as the last one: 15 rows on page 1
                        // leave load-more open, while 7 rows on page 2 end the list. When the
                        // final page holds exactly 15 rows, one more request is needed, and it
                        // ends the list when it comes back with fewer.
                        if (mCaseListBean.getRs().size() < 15) {
                            mRecyclerView.setEnd("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void dataError(String ms) {
                stopLoadData();
                // Only load-more raised pageIndex before the call, so only load-more rolls it
                // back, and the check keeps the page at 1 or above.
                if (isLoadMore) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                // Whatever call failed, the error view's retry starts over from page 1 with the
                // overlay.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        GetThemeList(false, true);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String json) {
                // A flag-0 reply counts as no results. mData is not cleared: on load-more with rows
                // listed it ends the list, otherwise it shows the empty view.
                stopLoadData();
                if (isLoadMore && mData.size() > 0) {
                    // The page is stepped back as in dataError, so a later load-more asks for the
                    // same page again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mRecyclerView.setEnd("没有更多数据了");
                } else {
                    showEmpty();
                }
            }
        });
    }


    public void showEmpty() {
        // The empty view's tap handler shows loading, resets to page 1 and reloads with the
        // current filters and public flag.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                GetThemeList(false, true);
            }
        });
    }

    public void stopLoadData() {
        // Runs at the start of every reply, so the refresh header stops whether or not a pull was
        // in progress; the null check skips it once the views have been unbound.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }
}
