/*
 * Shows one tab of the user's job posts for a single position status, with pull-to-refresh,
 * load-more paging and per-item actions. initView builds the presenter, the loading helper and an
 * adapter over the shared mData list, and initData requests the first page. The presenter answers
 * through the View callbacks, which replace or extend mData and notify the adapter. Item clicks
 * open the post's detail screen, and item buttons pass status changes and position refreshes to
 * the presenter.
 */
package com.fenronia.sjt.module.myrecruit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.Recruit_List_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the user's job posts, filtered by one position status; it reloads page 1 whenever an
 * EventObject with what REFRESH_RECRUIT_LIST arrives.
 */
public class MyRecruitFragment extends BaseFragment implements MyRecruitContract.View {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Backing list shared with myAdapter. setItems and addItems change it in place, and the click
     * handlers index into it by adapter position.
     */
    List<Recruit_List_Bean.RsBean> mData = new ArrayList<>();
    private MyRecruitActivity mActivity;
    private MyRecruitAdapter myAdapter;
    private MyRecruitPresenter myPresenter;
    /**
     * Argument key under which newInstance stores the status type that initView reads back.
     */
    private static String TYPE = "type";
    private int mType = 0;//职位状态
    /**
     * Passed as the companyID argument of every getItems call.
     */
    private String userId;//查询哪个公司


    public static Fragment newInstance(int type) {
        MyRecruitFragment fragment = new MyRecruitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_recruit;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Falls back to -1 when the arguments lack the type key.
        mType = getArguments().getInt(TYPE, -1);
        userId = UserInfoManager.getInstance(getActivity()).getUserId();
        myPresenter = new MyRecruitPresenter(this);
        // The helper wraps ptrLayout to show loading and empty states; initData and setEmpty
        // depend on it being created here.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader mPtrFooter = new MaterialHeader(context);
        ptrLayout.setHeaderView(mPtrFooter);
        // Registering the header as a UI handler lets it follow the pull progress.
        ptrLayout.addPtrUIHandler(mPtrFooter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();
        myAdapter = new MyRecruitAdapter(mData);
        mRecyclerView.setAdapter(myAdapter);
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        // The first request always restarts paging at page 1.
        myPresenter.getItems(true, mType, userId);
    }

    /**
     * Called by EventBus on the main thread. The presenter posts REFRESH_RECRUIT_LIST after a
     * status change or a position refresh succeeds, so every tab reloads.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            //刷新我的招聘列表
            case TagConfig.EventWhat.REFRESH_RECRUIT_LIST:
                myPresenter.getItems(true, mType, userId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is blocked while the list is empty, so the empty view's click handler
                // set in setEmpty is the retry path. Otherwise ViewUtil.booleanRefresh decides
                // from the recycler view.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                myPresenter.getItems(true, mType, userId);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false makes the presenter advance its page counter before requesting.
                myPresenter.getItems(false, mType, userId);
            }
        });

        //item的点击
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexing mData by position holds because the adapter was built over this same
                // list.
                Recruit_List_Bean.RsBean bean = mData.get(position);
                int unRead = bean.getUnRead();

                Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                intent.putExtra("pid", bean.getPid());
                intent.putExtra("curstate", bean.getCurstate());
                intent.putExtra("postName", bean.getPostName());
                // isShow is true only for unread counts above zero: 3 gives true, 0 gives false.
                intent.putExtra("isShow", unRead > 0);

                startNewActicty(intent);

            }
        });

        //item按钮的点击
        myAdapter.setOneMoreOrLookRecruitListener(new MyRecruitAdapter.OneMoreOrLookRecruitListener() {
            @Override
            public void oneMoreRecruit(final String pid, String status) {
                String content = "该职位确定需要继续招聘设计师吗？";
                BaseDialog.showDialg(context, content, "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Status "2" is sent when the user confirms continued recruiting; the list
                        // reloads through REFRESH_RECRUIT_LIST only after the server accepts.
                        myPresenter.updPositionStatus(userId, pid, "2");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onLookRecruit(Recruit_List_Bean.RsBean bean) {
                Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                intent.putExtra("pid", bean.getPid());
                intent.putExtra("curstate", bean.getCurstate());
                intent.putExtra("postName", bean.getPostName());
                intent.putExtra("isShow", bean.getUnRead() > 0);
                startNewActicty(intent);
            }

            @Override
            public void onRefreshRecruit(String position) {
                // The string received as position is passed on as the post id of refreshPosition.
                myPresenter.refreshPosition(userId, position);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host other than MyRecruitActivity makes this cast throw ClassCastException.
        mActivity = (MyRecruitActivity) activity;
    }

    @Override
    public void isRefreshAll(int count) {
        // Skips forwarding while no activity has been attached.
        if (mActivity == null) return;
        mActivity.isRefreshedAll(count);
    }

    @Override
    public void setItems(List<Recruit_List_Bean.RsBean> tabList) {
        // A refresh replaces the whole list and hides the loading view shown by initData or by the
        // retry in setEmpty.
        mData.clear();
        mData.addAll(tabList);
        myAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<Recruit_List_Bean.RsBean> list) {
        // Appends a later page without touching the loading view, which is dismissed only after a
        // refresh.
        mData.addAll(list);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading() {
        // The presenter calls this after each non-empty page, before its last-page check. The
        // footer is therefore reset first and can then be switched to the end text.
        mRecyclerView.setLoading();
    }

    @Override
    public void getItemsFail(String msg) {

    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // The null check covers responses that arrive after unbind has cleared the field.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void setEmpty() {
        // Clicking the empty view shows loading again and retries page 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                myPresenter.getItems(true, mType, userId);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Called when a page is empty or shorter than the page size.
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

}
