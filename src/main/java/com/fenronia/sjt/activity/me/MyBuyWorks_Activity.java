/*
 * Shows the signed-in user's purchased works as a paged list with pull-to-refresh and load-more.
 * initData asks for page 1. The refresh listener resets the page counter to 1 and replaces the
 * list, and the load-more listener advances it and appends. Every request goes through
 * getPurchaseCreations, whose callbacks update the shared myBuyWorks_BeanList, the adapter and the
 * loading, empty or error view. Tapping a row sends the art ids of the row's page and the page
 * before it to the detail screen, with the row's index in that id list. Each row's download text
 * opens a blocking notice dialog.
 */
package com.fenronia.sjt.activity.me;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.MyBuyWorks_Bean;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyBuyWorks_Activity
 * @Description: 我购买的作品
 */
public class MyBuyWorks_Activity extends BaseActivity {

    @Bind(R.id.recycler)
    HRecyclerView recycler;
    private CommonAdapter recyclerViewAdapter;
    /**
     * Backing list read by the row binder; a refresh replaces this reference with the parsed list
     * and a load-more appends to it.
     */
    List<MyBuyWorks_Bean.RsBean> myBuyWorks_BeanList = new ArrayList<>();
    LoadMoreFooterView loadMoreFooterView;
    /**
     * Page number of the last request, starting at 1; retry buttons resend this value.
     */
    int page = 1;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    //  服务器地址
    String h5SiteUrl;
    /**
     * Rows per page used only by the row-click math to split the list into pages; it is not sent
     * with the request.
     */
    private int pageSize = 20;

    @Override
    protected int getView() {
        return R.layout.activity_my_buy_works_;
    }

    @Override
    protected void initView() {
        // The load helper wraps the list, so the loading, empty and error states appear in its
        // place.
        mLoadHelpView = new LoadHelpView(recycler);
        tvTiitleText.setText("我购买过的作品");
        // 获取服务器地址
        Gson gson = new Gson();
        // h5SiteUrl stays null when the parse yields null or when rs or bdConfig is missing.
        BasicInfo_Bean userInfo = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (userInfo != null && userInfo.getRs() != null && userInfo.getRs().getBdConfig() != null) {
            h5SiteUrl = userInfo.getRs().getBdConfig().getH5SiteUrl();
        }

        // Rows are read from the field myBuyWorks_BeanList at bind time, so the adapter sees a
        // list swapped in by a refresh without being rebuilt.
        recyclerViewAdapter = new CommonAdapter<MyBuyWorks_Bean.RsBean>(context, R.layout.item_mybuyworks_list, myBuyWorks_BeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                MyBuyWorks_Bean.RsBean myBuyWorks_bean = myBuyWorks_BeanList.get(position);
                ImageView mIvAvatar = holder.getView(R.id.iv_avatar);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(myBuyWorks_bean.getThumbnailImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions());
                holder.setText(R.id.tv_name, myBuyWorks_bean.getTitle());
                holder.setText(R.id.tv_worksNo, "作品编号牌：" + myBuyWorks_bean.getArtId());
                TextView tvPrice = holder.getView(R.id.tv_price);
                // Both branches set a colour because row views are recycled; a price of 0 or less
                // shows the grey 已生产 label in place of a price.
                if (myBuyWorks_bean.getBuyoutPrice() > 0) {
                    // 大于0显示价格,否则显示已生产
                    tvPrice.setTextColor(Color.parseColor("#df3130"));
                    tvPrice.setText("¥ " + myBuyWorks_bean.getBuyoutPrice());
                } else {
                    tvPrice.setText("已生产");
                    tvPrice.setTextColor(Color.parseColor("#999999"));
                }
                TextView mDownLoad = holder.getView(R.id.tv_downLoad);
                // Every row's download text opens the same notice dialog, whichever work the row
                // holds.
                mDownLoad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAgreenmentDialog();
                    }
                });

            }
        };
        recycler.setLoadMoreEnabled(true);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The footer is kept so load-more and stop() can switch its status.
        loadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
        recycler.setAdapter(recyclerViewAdapter);


    }

    @Override
    protected void initListerner() {
        // Refresh goes back to page 1 and, with isLoad false, replaces the list; flag false keeps
        // the pull spinner in place of the full loading view.
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPurchaseCreations(UserInfoManager.getInstance(context).getUserId(), page + "", false, false);

            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the request; the footer shows LOADING here, and stop()
                // sets it to GONE in each callback.
                page++;
                getPurchaseCreations(UserInfoManager.getInstance(context).getUserId(), page + "", false, true);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            }
        });
        // Needs recyclerViewAdapter from initView, or this call fails on null.
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Builds the id window the detail screen pages through. The local page shadows the
                // field and is the 1-based page holding the row. With pageSize 20 and 45 rows,
                // position 25 gives page 2, s = 0 and l = 40 (since 45 > 40), so the ids of rows 0
                // to 39 are sent. Position 5 gives page 1, s = 0 and l = 20.
                int pageIndex = 0;
                List<Integer> list1 = new ArrayList<>();
                int page = position / pageSize + 1;
                int s = 0;
                int l = 0;
                if (page == 1) {
                    s = 0;
                    if (myBuyWorks_BeanList.size() <= pageSize * page) {
                        l = myBuyWorks_BeanList.size();
                    } else {
                        l = pageSize * page;
                    }
                } else {
                    s = (page - 2) * pageSize;
                    if (myBuyWorks_BeanList.size() <= pageSize * page) {
                        l = myBuyWorks_BeanList.size();
                    } else {
                        l = pageSize * page;
                    }
                }
                for (int i = s; i < l; i++) {
                    list1.add(myBuyWorks_BeanList.get(i).getArtId());
                }

                // Finds the clicked id in the window. With duplicate ids the last match wins, and
                // pageIndex stays 0 if nothing matches; for position 25 above it is 25.
                for (int i = 0; i < list1.size(); i++) {
                    if (myBuyWorks_BeanList.get(position).getArtId() == list1.get(i)) {
                        pageIndex = i;
                    }
                }
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();

                caseProductTypeBean.type = "creation";


                // Receives the computed page of the clicked row, not the field page.
                caseProductTypeBean.pageIndex = page;

                CaseProductDetActivity.newInstance(context, 4, list1, pageIndex, caseProductTypeBean);

            }
        });
    }

    /**
     * First load: page 1 with the full-screen loading view (flag true) in replace mode (isLoad
     * false).
     */
    @Override
    protected void initData() {
        //作品购买记录

        getPurchaseCreations(UserInfoManager.getInstance(context).getUserId(), page + "", true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * flag only decides whether the full loading view is shown first. isLoad chooses appending
     * (load-more) over replacing (first load or refresh). Each of the three callbacks calls stop()
     * first, which ends the refresh spinner and hides the footer.
     */
    private void getPurchaseCreations(String id, String pageNo, boolean flag, boolean isLoad) {
        if (flag) {
            mLoadHelpView.showLoading("");
        }

        UserRequest.getPurchaseCreations(context, id, pageNo, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                stop();
                Gson gson = new Gson();
                MyBuyWorks_Bean myBuyWorksBean = gson.fromJson(result, MyBuyWorks_Bean.class);
                List<MyBuyWorks_Bean.RsBean> rsBeanList = myBuyWorksBean.getRs();
                // A null rs leaves the current list and adapter untouched, and the empty check
                // below still runs on the old list.
                if (rsBeanList != null) {
                    if (isLoad) {
                        myBuyWorks_BeanList.addAll(rsBeanList);
                    } else {
                        // Replacing the reference drops all earlier pages; the adapter is then
                        // pointed at the new list.
                        myBuyWorks_BeanList = rsBeanList;
                    }

                    recyclerViewAdapter.setData(myBuyWorks_BeanList);
                    recyclerViewAdapter.notifyDataSetChanged();
                }

                // Any rows dismiss the helper; with none, the empty view offers a retry with the
                // same flags and the current page field.
                if (myBuyWorks_BeanList != null && myBuyWorks_BeanList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPurchaseCreations(UserInfoManager.getInstance(context).getUserId(), page + "", flag, isLoad);
                        }
                    });
                }

            }

            @Override
            public void dataError(String result) {
                stop();
                // The retry resends the current page field, so a failed load-more retries the page
                // number it has already advanced to.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPurchaseCreations(UserInfoManager.getInstance(context).getUserId(), page + "", flag, isLoad);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stop();
                // A load-more that already has rows returns here so the list stays visible; any
                // other case shows the empty view with a retry.
                if (isLoad && myBuyWorks_BeanList != null && myBuyWorks_BeanList.size() > 0) {
                    return;
                }
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPurchaseCreations(UserInfoManager.getInstance(context).getUserId(), page + "", flag, isLoad);
                    }
                });
            }
        });
    }

    private void stop() {
        // Skips the reset when the recycler field is null, as after unbind.
        if (recycler != null) {
            recycler.setRefreshing(false);
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open and only
     * btn_forcing dismisses it.
     */
    public void showAgreenmentDialog() {
        // 创建自定义样式dialog
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View rootView = View.inflate(context, R.layout.dialog_download, null);
        Button btnForcing = (Button) rootView.findViewById(R.id.btn_forcing);
        btnForcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(rootView);
        dialog.setCancelable(false);
        dialog.show();
    }


}
