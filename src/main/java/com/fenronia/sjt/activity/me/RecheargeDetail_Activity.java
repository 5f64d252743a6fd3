/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. initView
 * sets up the list, which is backed by rechargeLogList and its adapter. initListerner makes
 * refresh reload page 1 and load-more fetch the next page, and initData loads page 1 behind a
 * loading view. All three go through getRechargeLog. That method replaces or appends rows
 * according to isAddItem, and shows empty or error states with a retry. pageIndex is the page
 * counter shared by all these paths.
 */
package com.fenronia.sjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.RechargeDetailList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.RechargeDetail_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class RecheargeDetail_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    List<RechargeDetail_Bean.RsBean.RechargeLogListBean> rechargeLogList;
    RechargeDetailList_Adapter rechargeDetailList_adapter;
    /**
     * Page number sent to the server, starting at 1. Refresh and initData reset it, load-more
     * raises it before requesting, and retry handlers reuse its current value.
     */
    int pageIndex= 1;//请求页数

    @Override
    protected void initView() {
        //初始化LoadHelpView，显示加载控件，传入一个布局
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //设置刷新控件头
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        tvTiitleText.setText("充值明细");
        rlRight.setVisibility(View.GONE);

        rechargeLogList = new ArrayList<>();//初始化集合
        rechargeDetailList_adapter = new RechargeDetailList_Adapter(context,rechargeLogList);//初始化适配器
        lv.setAdapter(rechargeDetailList_adapter);
    }


    @Override
    protected void initListerner() {
        //刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused while the list has no rows, which is checked before
                // getChildAt(0) is read. Otherwise it is allowed only when the first row sits
                // exactly at the top.
                if (rechargeLogList.size() <= 0) {
                    return false;
                }
                return lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                getRechargeLog(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "10", false, false);
            }
        });
        //加载更多
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page number is raised before the request, so a retry from the error view
                // asks for that same raised page.
                pageIndex++;
                getRechargeLog(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "10", false, true);
            }
        });


    }

    @Override
    protected void initData() {
        pageIndex=1;
        getRechargeLog(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "10", true, false);
    }

    /**充值列表**/
    public void getRechargeLog(String userId, final String pageIdex, String pageSize, final boolean isNeedRequirDialog, final boolean isAddItem) {
        // Only initData passes true. Refresh and load-more pass false and rely on their own
        // indicators.
        if (isNeedRequirDialog) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getRechargeLog(context, userId, pageIdex, pageSize, isNeedRequirDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Both the refresh and load-more indicators are stopped on every reply path, so
                // whichever one started this request is ended.
                stopLoadData();
                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                RechargeDetail_Bean rechargeDetail_bean = gson.fromJson(result, RechargeDetail_Bean.class);
                if ((rechargeDetail_bean.getRs()!=null)&&rechargeDetail_bean.getRs().getRechargeLogList()!=null
                        &&rechargeDetail_bean.getRs().getRechargeLogList().size()!=0) {
                    List<RechargeDetail_Bean.RsBean.RechargeLogListBean> rechargeLogListCache = rechargeDetail_bean.getRs().getRechargeLogList();

                    // Load-more appends to the current list. Otherwise the field is replaced by
                    // the reply's list, and setData hands the resulting list to the adapter in
                    // both cases.
                    if (isAddItem) {
                        rechargeLogList.addAll(rechargeLogListCache);
                    } else {
                        rechargeLogList = rechargeLogListCache;
                    }
                    rechargeDetailList_adapter.setData(rechargeLogList);
                    rechargeDetailList_adapter.notifyDataSetChanged();
                } else {
                    // An empty page during load-more is ignored, so the rows already shown stay.
                    // An empty first page shows the empty view with a retry that repeats the same
                    // request.
                    if (!isAddItem) {//无数据
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getRechargeLog(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "10", isNeedRequirDialog, isAddItem);
                            }
                        });
                    }
                }

            }

            @Override
            public void dataError(String msg) {
                stopLoadData();
                // The error view is shown in every mode, load-more included, and its retry uses
                // the current pageIndex.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRechargeLog(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "10", isNeedRequirDialog, isAddItem);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                // A flag-0 reply during load-more is dropped; otherwise it is shown the same way
                // as an empty list.
                if (isAddItem) {
                    return;
                }
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRechargeLog(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "10", isNeedRequirDialog, isAddItem);
                    }
                });
            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.activity_rechearge_detail_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void stopLoadData() {
        // The null checks let this run even when the views are not bound.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }
}
