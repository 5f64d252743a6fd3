/*
 * Shows a paged list of the user's collected designs in a pull-to-refresh recycler, and opens a
 * case detail screen when an item is tapped. initView builds the adapter over the shared
 * rsBeanList, initListerne wires the load-more, refresh and click handlers, and initData requests
 * page 1. Every request goes through getMyCollectionList. Its callbacks stop the spinners, append
 * to or replace rsBeanList, roll back the page counter when a load-more fails, and switch the
 * overlay between content, error and empty states. initView must run before any request, because
 * the callbacks use the adapter and overlay it creates.
 */
package com.fenronia.sjt.fragment.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.MyCollection_bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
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

/**
 * 我的收藏-设计方案
 */
public class MyCollection_fragment2 extends BaseFragment {
    /**
     * Filled by the generated view binder and set back to null by its unbind, which is why stop()
     * checks it.
     */
    @Bind(R.id.recycler)
    HRecyclerView recycler;

    private CommonAdapter<MyCollection_bean.RsBean> mAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Collection type sent with every request; the constructor sets it to one fixed value.
     */
    String type;
    /**
     * Backing list read by the adapter's convert and by the click handler. Load-more appends to
     * it, while a first load or refresh replaces the whole reference.
     */
    List<MyCollection_bean.RsBean> rsBeanList = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1. Load-more raises it before sending, and a
     * failed load-more can lower it again.
     */
    int pageIndex = 1;
    String h5SiteUrl;

    public MyCollection_fragment2() {
        type = "3";
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_mycollection2;
    }

    @Override
    protected void initView() {
        // Parses the cached basic config JSON; if any level of the result is missing, a fixed
        // default site address is used instead.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.example/";
        }

        // Wraps the recycler so loading, error and empty views can be shown over it.
        mLoadHelpView = new LoadHelpView(recycler);
        mAdapter = new CommonAdapter<MyCollection_bean.RsBean>(context, R.layout.item_pcas2, rsBeanList) {

            @Override
            public void convert(BaseViewHolder holder, int position) {

                // Reads the field rather than the list passed to the constructor, so it follows
                // the list after a refresh replaces it.
                MyCollection_bean.RsBean rsBean = rsBeanList.get(position);
                TextView tv_typeName = ((TextView) holder.getView(R.id.tv_typeName));
                // Hides the type label when the name is null or empty and shows it otherwise,
                // since a recycled row can keep the previous row's visibility.
                if (rsBean.getTypeName() == null || rsBean.getTypeName().equals("")) {
                    tv_typeName.setVisibility(View.GONE);
                } else {
                    tv_typeName.setVisibility(View.VISIBLE);
                    tv_typeName.setText(String.format("设计类型：%s", rsBean.getTypeName()));
                }
                holder.setText(R.id.tv, rsBean.getTitle());
                ImageView imageView = ((ImageView) holder.getView(R.id.iv));
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getImgSrc(), imageView, SampleApplicationLike.getApplicationLike().getOptions());

                ImageView iv_avatar = ((ImageView) holder.getView(R.id.iv_avatar));
                // Unlike the main image, the avatar uses display options that round it with a
                // radius of 90.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(), iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        };

        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(mAdapter);

        // Kept so load-more can show the loading state and stop() can hide it; it stays null until
        // initView runs.
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
    }

    @Override
    protected void initListerne() {
        //设置加载更多监听
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The counter is raised before the request; for example, it goes from 2 to 3 and
                // page "3" is sent.
                pageIndex += 1;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

                getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), (pageIndex + ""), type, false, true, false);


            }
        });

        //设置下拉刷新监听
        recycler.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and a successful response replaces the
                // list.
                pageIndex = 1;

                getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), (pageIndex + ""), type, false, false, true);
            }
        });

        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyCollection_bean.RsBean rsBean = rsBeanList.get(position);
                CasesDetActivity.newInstance(v.getContext(), rsBean.getThemeId() + "", true);
            }
        });
    }

    @Override
    protected void initData() {
        //我的收藏数据
        getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, true, false, false);
    }


    /**
     * 我的收藏数据
     *
     * @param userId
     * @param pageIndex
     * @param type
     * @param isShowLoading
     * @param isLoad        true:是加载更多
     * @param isRefrsh      true:是刷新
     */
    private void getMyCollectionList(String userId, String pageIndex, String type, final boolean isShowLoading, final boolean isLoad, final boolean isRefrsh) {
        // The loading overlay appears only on the first load; load-more and refresh use their own
        // footer and spinner.
        if (isShowLoading)
            mLoadHelpView.showLoading("");
        UserRequest.myCollection(context, userId, pageIndex, type, false, new HttpTaskListener() {
            @Override
            public void dataError(String errorMsg) {
                stop();
                // The String parameter pageIndex shadows the int field, so this compares the field
                // with the page this request asked for. If the field is 3 and the request was "3",
                // the field drops to 2 and the next load-more asks for page 3 again. If a refresh
                // has reset the field to 1 in the meantime, nothing changes.
                if (isLoad && (MyCollection_fragment2.this.pageIndex + "").equals(pageIndex))
                    MyCollection_fragment2.this.pageIndex -= 1;
                // A failed first load or refresh shows the error view, and its retry repeats the
                // same page with the same flags.
                if (!isLoad)
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                        }
                    });
            }

            @Override
            public void dataSucceed(String dataStr) {
                stop();
                MyCollection_bean myCollection_bean = new Gson().fromJson(dataStr,
                        MyCollection_bean.class);

                List<MyCollection_bean.RsBean> rsBeanLists = myCollection_bean.getRs();

                if (rsBeanLists != null) {
                    // Load-more appends the new page; in every other case the received list
                    // becomes the new backing list.
                    if (isLoad)
                        rsBeanList.addAll(rsBeanLists);
                    else
                        rsBeanList = rsBeanLists;
                    // Passes the current list to the adapter, which was built with the original
                    // list object, so a replaced reference still reaches it.
                    mAdapter.setData(rsBeanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // When no list comes back on a first load, the data is cleared and the empty
                    // view is shown; on a refresh or load-more the current items stay.
                    if (!isLoad && !isRefrsh) {
                        rsBeanList.clear();
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                            }
                        });
                    }
                }

                // After merging, the overlay follows the list size: any items dismiss it, and no
                // items show the empty view with a retry.
                if (rsBeanList != null && rsBeanList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                stop();
                // Applies the same rollback as dataError when the server answers a load-more
                // without data.
                if (isLoad && (MyCollection_fragment2.this.pageIndex + "").equals(pageIndex))
                    MyCollection_fragment2.this.pageIndex -= 1;
                if (!isLoad)
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMyCollectionList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", type, isShowLoading, isLoad, isRefrsh);
                        }
                    });
            }
        });
    }

    /**
     * Ends the pull-to-refresh spinner and hides the load-more footer after every response.
     */
    private void stop() {
        if (recycler != null)
            recycler.setRefreshing(false);
        if (mLoadMoreFooterView != null)
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
