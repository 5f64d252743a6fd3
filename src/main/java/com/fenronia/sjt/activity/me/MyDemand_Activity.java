/*
 * Shows the signed-in user's demand list in a paged, pull-to-refresh list and opens a detail
 * screen for a tapped entry. Every load goes through getDemandList, which takes the user id from
 * UserInfoManager. The first load and a change reported by the detail screen show a loading view.
 * Pull-down reloads page 1 and replaces the list, and scrolling to the end fetches the next page
 * and appends it. Each server callback first ends both indicators, then updates the shared
 * demandInfoList, the adapter and the load-help view.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.MyDemandList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.DemandList_Bean;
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

public class MyDemand_Activity extends BaseActivity {
    
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    MyDemandList_Adapter myDemandList_adapter;
    /**
     * Backing list shared by the adapter and the item click handler. A first-page load swaps in
     * the server's list object, so the adapter must be handed the new reference through setData.
     */
    List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;
    /**
     * Next page to request. It is raised before a load-more call and lowered again if that call
     * fails. It is reset to 1 on refresh or after the detail screen reports a change.
     */
    int pageIndex = 1;
    @Override
    protected int getView() {
        return R.layout.activity_my_demand_;
    }

    @Override
    protected void initView() {
        // Wraps the pull-to-refresh frame so loading, empty and error states can be shown in its
        // place.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The Material header is also registered as a UI handler so it animates with the pull
        // progress.
        ptrLayout.addPtrUIHandler(header);
        tvTiitleText.setText("我的需求");
        demandInfoList = new ArrayList<>();
        myDemandList_adapter = new MyDemandList_Adapter(context, demandInfoList);
        lv.setAdapter(myDemandList_adapter);
    }

    @Override
    protected void initListerner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes demandInfoList directly, which matches the adapter rows as long
                // as both hold the same list.
                DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
                // Request code 200 is matched in onActivityResult; the id is turned into a string
                // by concatenating it with an empty string.
                startActivityForResult(new Intent(context, DemandDetail_Activity2.class)
                        .putExtra("id", "" + demandInfoListBean.getId())
                        .putExtra("status", demandInfoListBean.getTaskStatus())
                        .putExtra("title", demandInfoListBean.getTaskTitle())
                        .putExtra("desc", demandInfoListBean.getTaskDetail()), 200);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // Worked case: after page 1 is shown, pageIndex becomes 2 and page 2 is requested
                // with isLoadmore true, so its rows are appended.
                pageIndex++;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), "" + pageIndex, "15", false, true);
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // An empty list disables pull-to-refresh; then the retry click on the empty or
                // error view is the way to reload.
                if (demandInfoList.size() <= 0)
                    return false;
                boolean canDo = false;
                // Refresh is allowed only when row 0 is first and its top edge sits exactly at the
                // list top, so pulling down mid-scroll scrolls the list instead.
                if (lv.getFirstVisiblePosition() == 0) {
                    final View topChildView = lv.getChildAt(0);
                    canDo = topChildView.getTop() == 0;
                }
                return canDo;
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), ""+pageIndex, "15", false, false);
            }
        });
    }

    @Override
    protected void initData() {
        // First load of page 1, with the loading view shown and in replace mode.
        getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
    /**
     * isShowLoading chooses whether the full-screen loading view appears first. isLoadmore chooses
     * append or replace on success, and whether a failure rolls back pageIndex or shows the error
     * view.
     */
    public void getDemandList(String userId, String pageIndex, String status, final boolean isShowLoading, final boolean isLoadmore){
        if (isShowLoading){
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDemandList(context, userId, 0, pageIndex, status, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Indicators stop before parsing, so they end even when the response holds no
                // entries.
                stopLoadData();
                DemandList_Bean bean = new Gson().fromJson(result, DemandList_Bean.class);
                // A response with no entries leaves the current list unchanged; the check below
                // then shows the empty view only if nothing has been loaded.
                if (bean.getRs() != null && bean.getRs().getDemandInfoList() != null && bean.getRs().getDemandInfoList().size() != 0){
                    List<DemandList_Bean.RsBean.DemandInfoListBean> rs = bean.getRs().getDemandInfoList();
                    if (isLoadmore){
                        demandInfoList.addAll(rs);
                    }else {
                        demandInfoList = rs;
                    }
                    myDemandList_adapter.setData(demandInfoList);
                    myDemandList_adapter.notifyDataSetChanged();
                }
                if (demandInfoList!=null && demandInfoList.size()>0){
                    mLoadHelpView.dismiss();
                }else {
                    // The retry click reloads page 1 with the same flags as the call that ended
                    // here.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", isShowLoading, isLoadmore);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                if (isLoadmore){
                    // Undoes the increment from more() so the next scroll to the end asks for the
                    // same page again; for example, a failed page 3 returns pageIndex to 2.
                    MyDemand_Activity.this.pageIndex--;
                }
                // A load-more failure keeps the loaded rows visible; only non-load-more failures
                // replace them with the error view.
                if (!isLoadmore){
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", isShowLoading, isLoadmore);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                // A flag-0 response on a load-more call leaves the list as it is; otherwise the
                // empty view is shown.
                if (!isLoadmore){
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", isShowLoading, isLoadmore);
                        }
                    });
                }
            }
        });
    }
    
    /**
     * Ends both indicators, whichever one started the call; the null checks cover fields that the
     * view binder's unbind clears.
     */
    public void stopLoadData(){
        if (ptrLayout!=null){
            ptrLayout.refreshComplete();
        }
        if (lv!=null){
            lv.stopLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 201 from the detail screen, which was started with request code 200,
        // triggers a full reload from page 1.
        if (requestCode == 200 && resultCode == 201){
            pageIndex = 1;
            getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", true, false);
        }
    }
}
