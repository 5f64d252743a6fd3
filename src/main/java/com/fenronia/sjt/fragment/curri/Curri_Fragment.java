/*
 * Shows a paged list of course lessons with pull-to-refresh and load-more, and opens a player
 * screen when a lesson is tapped. initView builds the views and registers two broadcast receivers,
 * initListerne wires the click, refresh and load-more callbacks, and initData shows a loading
 * state and then fetches course info and the first page. A successful course-info fetch caches
 * course details and broadcasts a refresh, which this fragment's own receiver answers by reloading
 * page 1; a login broadcast starts that chain again. pageIndex and mData are shared by every
 * loading path, and onDestroy unregisters the receivers.
 */
package com.fenronia.sjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.adapter.CurrListAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.NewCurriList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class Curri_Fragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Set in initView from the cached basic info, or to a fixed fallback when any level of that
     * config is missing.
     */
    String h5SiteUrl;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri;
    }

    CurriInfo_bean curriInfo_bean;
    private CurrListAdapter currListAdapter;
    /**
     * Backing list shared with the adapter; every loader clears or appends to this same instance,
     * so reassigning it would detach the adapter.
     */
    List<NewCurriList_Bean.RsBean> mData = new ArrayList<>();

    /**
     * Passed to the player screen on tap; stays "0" until course info with at least one type
     * arrives.
     */
    String courseId = "0";
    boolean isBuy = false;
    int courseFee = 0;


    LoginSuccessReceiver loginSuccessReceiver;

    @Override
    protected void initView() {
        // The basic info is a cached JSON string, and each level is null-checked because any of
        // them may be absent.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.site.example/";
        }

        IntentFilter intentFilter = new IntentFilter("LoginSuccessReceiver");
        loginSuccessReceiver = new LoginSuccessReceiver();
        // Registered here and unregistered in onDestroy, so each login broadcast with this action
        // fetches course info again while the fragment lives.
        this.context.registerReceiver(loginSuccessReceiver, intentFilter);

        MobclickAgent.onEvent(context, "kechenglist_qy_and");

        IntentFilter intentFilter2 = new IntentFilter("RefreshCurriDataReceiver");
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        // A successful course-info fetch sends this action, so the fragment listens to its own
        // broadcast to reload the list.
        this.context.registerReceiver(refreshCurriDataReceiver, intentFilter2);


        // The load helper wraps ptrLayout to swap in loading, empty and error states, so the
        // layout must already be bound.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // header
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();

        // The adapter holds mData itself, so later changes to that list only need
        // notifyDataSetChanged.
        currListAdapter = new CurrListAdapter(mData);
        mRecyclerView.setAdapter(currListAdapter);
    }

    @Override
    protected void initListerne() {
        // Uses currListAdapter and ptrLayout, so this must run after initView has created and
        // bound them.
        currListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, which matches the adapter because both share
                // one list.
                NewCurriList_Bean.RsBean item = mData.get(position);
                String lessonId = item.getLessonID() + "";

                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee", courseFee);
                intent.putExtra("lessonId", lessonId);
                intent.putExtra("courseId", courseId);
                // An isFree value of 1 sends isFee true; any other value, including 0, sends
                // false.
                if(item.getIsFree() == 1){
                    intent.putExtra("isFee", true);
                }else{
                    intent.putExtra("isFee", false);
                }

                startNewActicty(intent);
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty, which leaves reloading to
                // the retry in the empty or error view.
                if(mData.size() <= 0){
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh goes back to page 1 and passes false so the response replaces the list.
                pageIndex = 1;
                getLessonList(false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request, and the failure paths roll it back.
                pageIndex++;
                getLessonList(true);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(context, "kechenghome_qy_and");
        }
    }

    @Override
    protected void initData() {
        // Course info and page 1 are requested at the same time; if course info succeeds, its
        // broadcast triggers a second page-1 load.
        mLoadHelpView.showLoading("");
        getCourseInfo(UserInfoManager.getInstance(context).getUserId(),false , false);
        getLessonList(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    // Loads the course info, caches it in SpUtil and asks for a refresh of the lesson list
    private void getCourseInfo(final String userID, boolean cache, boolean dContinue) {
        UserRequest.getCourseInfo(context, userID, cache, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(data, CurriInfo_bean.class);
                if(curriInfo_bean != null && curriInfo_bean.getRs() != null){
                    CurriInfo_bean.RsBean tRs = curriInfo_bean.getRs();
                    if(tRs.getTypes() != null && tRs.getTypes().size() > 0){
                        // The field and courseId change only when the course has at least one
                        // type; otherwise nothing is cached and no refresh is sent.
                        Curri_Fragment.this.curriInfo_bean = curriInfo_bean;
                        courseId = tRs.getCourseId() + "";

                        // The purchase key joins user id, course id and a suffix, e.g. user 42
                        // with course 7 gives 427isBuy, so it is kept per user, while the other
                        // keys are per course only.
                        SpUtil.setBoolean(context,UserInfoManager.getInstance(context).getUserId()+tRs.getCourseId()+ "isBuy", tRs.isIsBuy());
                        SpUtil.setString(context, tRs.getCourseId()+ "courseImg", tRs.getCourseImg());
                        SpUtil.setString(context, tRs.getCourseId()+ "courseTitle", tRs.getCourseTitle());
                        SpUtil.setString(context, tRs.getCourseId()+ "courseFee", tRs.getCourseFee()+"");

                        // The refresh goes through a broadcast, so this fragment's receiver and
                        // any other receiver registered for the action reload.
                        context.sendBroadcast(new Intent("RefreshCurriDataReceiver"));

                    }

                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }


    RefreshCurriDataReceiver refreshCurriDataReceiver;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Each receiver is unregistered only if it was created, matching the registrations in
        // initView.
        if (refreshCurriDataReceiver != null) {
            this.context.unregisterReceiver(refreshCurriDataReceiver);
        }
        if (loginSuccessReceiver != null) {
            this.context.unregisterReceiver(loginSuccessReceiver);
        }
    }

    class RefreshCurriDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("RefreshCurriDataReceiver")){
                // Reloads from page 1, since the list is replaced.
                pageIndex = 1;
                getLessonList(false);
            }
        }
    }

    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("LoginSuccessReceiver")){
                getCourseInfo(UserInfoManager.getInstance(context).getUserId(), false, false);
            }
        }
    }

    /**
     * Current page, counted from 1; refresh, load-more, retry and the refresh receiver all set or
     * step it before calling getLessonList.
     */
    int pageIndex = 1;
    private int PAGESIZE = 10;

    /**
     * loadMore true appends the response to mData, and false replaces mData with it.
     */
    private void getLessonList(final boolean loadMore) {
        UserRequest.getLessonList(context, UserInfoManager.getInstance(getActivity()).getUserId(), "0", pageIndex, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Every response path ends the pull-to-refresh animation first.
                stopLoadData();
                mLoadHelpView.dismiss();
                NewCurriList_Bean rsListBean = new Gson().fromJson(data, NewCurriList_Bean.class);
                if (rsListBean.getRs() != null) {
                    if (!loadMore) {
                        // On a fresh load the footer state is reset and old rows are cleared, so
                        // page 1 replaces the list instead of appending to it.
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(rsListBean.getRs());
                    currListAdapter.notifyDataSetChanged();
                    // With PAGESIZE 10, a page of 4 rows marks the end, a full page of 10 keeps
                    // load-more enabled, and an empty list shows the empty view.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    }
                    else if (rsListBean.getRs().size() < PAGESIZE) {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                } else {
                    showEmpty();
                }

            }

            @Override
            public void dataError(String error) {
                stopLoadData();
                // Undoes the load-more step, e.g. a failed request for page 3 sets pageIndex back
                // to 2, so the next load-more asks for page 3 again; page 1 is never decremented.
                if (loadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // Retry starts again from page 1 rather than from the failed page.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageIndex = 1;
                        getLessonList(false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String data) {
                stopLoadData();
                if (loadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // A flag-0 response on a fresh load, or with nothing loaded, shows the empty view;
                // during load-more with rows present it only marks the list as ended.
                if (!loadMore || mData.size() == 0) {
                    showEmpty();
                } else {
                    mRecyclerView.setEnd("没有更多数据了");
                }
            }
        });
    }

    public void stopLoadData() {
        // The null check covers responses that arrive after ButterKnife.unbind in onDestroy has
        // cleared ptrLayout.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void showEmpty() {
        // The empty view's retry shows loading again and reloads page 1 as a replacement.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getLessonList(false);
            }
        });
    }

}
