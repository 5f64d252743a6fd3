/*
 * Shows a user's collected items of one type in a two-column pull-to-refresh grid, pages them from
 * the server, and opens a detail pager when an item is tapped. newInstance stores the type in the
 * arguments, initView reads it back and builds the adapter over rsBeanList, and initListerne then
 * attaches the click, load-more and refresh handlers, all of which call getMyCollectionList. The
 * field pageIndex is shared state: load-more raises it before the request, and the callbacks lower
 * it again when no new page arrives. Removing a bought-out work through CareCreation ends in a
 * refresh from page 1.
 */
package com.fenronia.sjt.fragment.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class MyCollection_fragment1 extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the type and initView reads it back.
     */
    private static String TYPE = "type";
    @Bind(R.id.recycler)
    HRecyclerView recycler;

    private CommonAdapter<WorksList_Bean.RsBean> recyclerViewAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Replaced in initView by the argument value; "1" and "2" select the two collection kinds that
     * the rest of the class branches on.
     */
    String type = "1";
    /**
     * The adapter's rows come from this list, and convert reads the field directly, so replacing
     * the reference in dataSucceed is followed by setData to keep both in step.
     */
    List<WorksList_Bean.RsBean> rsBeanList = new ArrayList<>();
    String h5SiteUrl;
    /**
     * Last page requested from the server, 1-based; the load-more and refresh handlers and
     * CareCreation change it.
     */
    int pageIndex = 1;
    /**
     * Used only for the id window built on item click; the request shown sends the page index but
     * not this size.
     */
    private int pageSize = 10;

    public static Fragment newInstance(String type) {
        MyCollection_fragment1 fragment_homePage = new MyCollection_fragment1();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment_homePage.setArguments(args);
        return fragment_homePage;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_mycollection1;
    }

    @Override
    protected void initView() {
        // Fails if the fragment was not created with arguments, so newInstance is the expected way
        // to build it.
        type = getArguments().getString(TYPE);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Each step of the parsed basic info can be missing, and any gap falls back to the fixed
        // URL below.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.portal.example/";
        }
        // The load helper wraps the recycler so loading, empty and error states can replace it.
        mLoadHelpView = new LoadHelpView(recycler);
        recyclerViewAdapter = new CommonAdapter<WorksList_Bean.RsBean>(context, R.layout.item_tabhome_recycler, rsBeanList) {
            @Override
            public void convert(BaseViewHolder viewHolder, int position) {
                final WorksList_Bean.RsBean rsBean = rsBeanList.get(position);
                viewHolder.setText(R.id.tv_title, rsBean.getTitle());
                viewHolder.setText(R.id.tv_userName, rsBean.getUserName());
                viewHolder.setText(R.id.tv_browserCount, rsBean.getViewTimes() + "");
                TextView button = (TextView) viewHolder.getView(R.id.tv_price);
                // A positive price is shown in red; zero or negative shows the grey text instead.
                if (rsBean.getBuyPrice() > 0) {
                    button.setTextColor(Color.parseColor("#df3130"));
                    button.setText(String.format("¥ %s", rsBean.getBuyPrice()));
                } else {
                    button.setText("已生产");
                    button.setTextColor(Color.parseColor("#999999"));
                }
                // For type "1" the price view is hidden whatever the price branch set.
                if (type.equals("1")) {
                    button.setVisibility(View.GONE);
                }

                // Every visibility is set in both branches because recycled holders keep the state
                // of their previous row.
                if (TextUtils.isEmpty(rsBean.getThemesTitle())) {
                    viewHolder.getView(R.id.tv_theme_name).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.tv_theme_name).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_theme_name, "来源主题：" + rsBean.getThemesTitle());
                }

                if (rsBean.getPrizeFlag() == 1) {
                    viewHolder.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_jiang).setVisibility(View.GONE);
                }


                if (rsBean.getShopId() > 0) {
                    viewHolder.getView(R.id.private_hall_iv).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.private_hall_iv).setVisibility(View.GONE);
                }


                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBigImg(),
                        (ImageView) viewHolder.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());

                // The avatar uses the rounded displayer with a 90-pixel corner radius, while the
                // cover image uses the default options.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(),
                        (ImageView) viewHolder.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(
                                new RoundedBitmapDisplayer(90)));

            }
        };

        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        recycler.setAdapter(recyclerViewAdapter);

        // Kept so load-more and stop() can switch the footer between LOADING and GONE.
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
    }

    @Override
    protected void initListerne() {
        // Uses recyclerViewAdapter from initView, so this must run after initView.
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // Only type "2" items go through the permission and bought-out checks; type "1"
                // goes straight to the pager.
                if (type.equals("2")) {
                    if (CommonUtil.isChildAccount()) {
                        ToastUtils.showBottomToast("您暂无权限浏览作品");
                        return;
                    }

                    // A bought-out work opens a dialog offering removal instead of the detail
                    // pager; confirming calls CareCreation with that work's id.
                    if (rsBeanList.get(position).getIsBuyout() == 1) {
                        BaseDialog.showDialg(context, "该作品已被买断，是否取消收藏？",
                                "取消收藏", "关闭", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        CareCreation(rsBeanList.get(position).getArtId() + "");
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                        return;
                    }
                }
                // ids of the previous and current page are handed to the detail pager
                List<Integer> creationIdList = new ArrayList<>();
                // This local shadows the field and is the page that holds the clicked item, e.g.
                // positions 0 to 9 are page 1 and position 25 is page 3.
                int pageIndex = position / pageSize + 1;
                int startPos = 0;
                int endPos = 0;
                // Page 1 has no earlier page, so the window starts at 0; with 7 items loaded,
                // endPos is 7.
                if (pageIndex == 1) {
                    startPos = 0;
                    if (rsBeanList.size() <= pageSize * pageIndex) {
                        endPos = rsBeanList.size();
                    } else {
                        endPos = pageSize * pageIndex;
                    }
                } else {
                    // Starts one page back, e.g. position 25 gives page 3, startPos 10, and with
                    // 28 items loaded endPos 28, so ids 10 to 27 are sent.
                    startPos = (pageIndex - 2) * pageSize;
                    if (rsBeanList.size() <= pageSize * pageIndex) {
                        endPos = rsBeanList.size();
                    } else {
                        endPos = pageSize * pageIndex;
                    }
                }

                for (int i = startPos; i < endPos; i++) {
                    creationIdList.add(rsBeanList.get(i).getArtId());
                }

                // Finds the clicked item's index inside the window; in the example above position
                // 25 maps to pos 15. With duplicate ids the last match wins.
                int pos = 0;
                for (int i = 0; i < creationIdList.size(); i++) {
                    if (rsBeanList.get(position).getArtId() == creationIdList.get(i)) {
                        pos = i;
                    }
                }
                // Type "1" opens the pager as "case"; otherwise "creation", switched to
                // "privateCreation" when the clicked item has a shopId above 0.
                if (type.equals("1")) {
                    CaseProductTypeBean productTypeBean = new CaseProductTypeBean();
                    productTypeBean.type = "case";
                    productTypeBean.pageIndex = pageIndex;
                    productTypeBean.pageSize = pageSize;
                    CaseProductDetActivity.newInstance(context, 3, creationIdList, pos, productTypeBean);
                } else {
                    CaseProductTypeBean productTypeBean = new CaseProductTypeBean();
                    productTypeBean.type = "creation";
                    if (rsBeanList.get(position).getShopId() > 0) {
                        productTypeBean.type = "privateCreation";
                    }
                    productTypeBean.pageIndex = pageIndex;
                    productTypeBean.pageSize = pageSize;
                    CaseProductDetActivity.newInstance(context, 3, creationIdList, pos, productTypeBean);
                }
            }
        });

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; every failure or empty answer on this path lowers it
                // again in the callbacks.
                pageIndex++;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, false, true, false);
            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and replaces the list rather than
                // appending.
                pageIndex = 1;
                getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, false, false, true);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the loading view and is treated as a refresh, so an empty answer
        // shows the empty view.
        getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, true, false, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 我的收藏
     *
     * @param userId        用户ID
     * @param pageIndex
     * @param type          1 设计案例   2 设计作品
     * @param isShowLoading
     * @param isLoad        是否加载更多
     * @param isRefrsh      是否 下拉刷新
     */
    private void getMyCollectionList(String userId, String pageIndex, final String type, final boolean isShowLoading, final boolean isLoad, final boolean isRefrsh) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        // All three callbacks call stop() first, so the refresh spinner and load-more footer end
        // whatever the outcome.
        UserRequest.myCollection(context, userId, pageIndex, type, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                stop();
                WorksList_Bean worksList_bean = new Gson().fromJson(data, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> dataList = worksList_bean.getRs();
                // A load-more that returns no rows rolls pageIndex back, so the next load-more
                // asks for the same page again.
                if (isLoad && (dataList == null || dataList.isEmpty())) {
                    MyCollection_fragment1.this.pageIndex--;
                }
                if (dataList != null) {
                    if (isLoad) {
                        rsBeanList.addAll(dataList);
                    } else {
                        // A refresh replaces the list reference with the server list, which is why
                        // setData follows.
                        rsBeanList = dataList;
                    }
                    recyclerViewAdapter.setData(rsBeanList);
                    recyclerViewAdapter.notifyDataSetChanged();
                } else {

                    // Reached only when the response has no rs list; on refresh the old rows are
                    // cleared so the grid does not show stale items.
                    if (!isLoad && isRefrsh) {
                        rsBeanList.clear();
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inside these listeners pageIndex is the String parameter, so a
                                // retry asks for the same page with the same flags as the failed
                                // call.
                                getMyCollectionList(UserInfoManager.getInstance(context).getUserId(),
                                        pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                            }
                        });
                    }
                }

                // The final view state depends only on what the list holds: after an empty
                // load-more the earlier rows remain and the helper is dismissed, while an empty
                // first page shows the empty view.
                if (rsBeanList != null && rsBeanList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCollectionList(UserInfoManager.getInstance(context).getUserId(),
                                    pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                        }
                    });
                }

            }

            @Override
            public void dataError(String message) {
                stop();
                if (isLoad) {
                    MyCollection_fragment1.this.pageIndex--;
                }
                // On a load-more failure existing rows stay visible and only the page is rolled
                // back; first loads and refreshes show the error view with a retry.
                if (!isLoad) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCollectionList(UserInfoManager.getInstance(context).getUserId(),
                                    pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                stop();
                if (isLoad) {
                    MyCollection_fragment1.this.pageIndex--;
                }
                if (!isLoad) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCollectionList(UserInfoManager.getInstance(context).getUserId(),
                                    pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                        }
                    });
                }
            }
        });
    }

    private void stop() {
        // Callbacks can arrive after unbind has set recycler to null, so both views are checked
        // first.
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Removes one work from the collection. The server message is shown whatever the flag. Only
     * flag 1 triggers a reload, which is a refresh from page 1, so the removed item
     * drops out of the list.
     */
    public void CareCreation(final String artId) {
        UserRequest.CareCreation(context, UserInfoManager.getInstance(context).getUserId(), artId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonRsBean commonRsBean = new Gson().fromJson(data, CommonRsBean.class);
                // A response that parses to null is dropped with no message and no reload.
                if (commonRsBean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(commonRsBean.getMsg())) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }

                if (commonRsBean.getFlag() == 1) {
                    // Resetting the field keeps later load-more requests counting from the
                    // refreshed first page.
                    pageIndex = 1;
                    getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, false, false, true);
                }
            }

            // Failures and flag-0 answers are ignored here: no message, and the list is not
            // reloaded.
            @Override
            public void dataError(String message) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }
}
