/*
 * Lists the applicants for one post id as a pull-to-refresh, load-more list. initView reads the
 * arguments, builds the adapter on the shared mData list and asks the presenter for page one. The
 * presenter then calls back through the View methods to fill, extend or empty the list.
 * Pull-to-refresh, the empty-state retry, and EventBus events for membership or coupon success
 * reload from page one, while reaching the footer loads the next page.
 */
package com.fenronia.sjt.module.myrecruit.apply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ApplyPeopleList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.resume.ResumePreviewActivity;
import com.fenronia.sjt.utils.DimenUtil;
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

public class ApplyPeopleFragment extends BaseFragment implements ApplyPeopleContract.View {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * The same list object is handed to the adapter, so setItems and addItems change it in place
     * and then notify the adapter.
     */
    List<ApplyPeopleList_Bean.RsBean> mData = new ArrayList<>();
    private ApplyPeopleAdapter applyPeopleAdapter;
    private ApplyPeoplePresenter applyPeoplePresenter;
    private int pid;
    private String postName = "";

    /**
     * The values go into arguments rather than fields, so they are still there when the system
     * re-creates the fragment.
     */
    public static Fragment newInstance(int pid, String postName) {
        ApplyPeopleFragment applyPeopleFragment = new ApplyPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pid", pid);
        bundle.putString("postName", postName);
        applyPeopleFragment.setArguments(bundle);
        return applyPeopleFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_apply_people;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        // A missing pid reads as 0.
        pid = getArguments().getInt("pid",0);
        postName = getArguments().getString("postName");
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        applyPeopleAdapter = new ApplyPeopleAdapter(mData, this, postName);
        mRecyclerView.setAdapter(applyPeopleAdapter);
        applyPeoplePresenter = new ApplyPeoplePresenter(this);
        updateData(true);
    }

    @Override
    protected void initData() {

    }

    private void updateData(boolean showLoad) {
        if (showLoad) {
            mLoadHelpView.showLoading("");
        }
        // Passing showLoad as isRefresh means a visible reload always restarts at page 1, and a
        // silent load asks for the next page.
        applyPeoplePresenter.getApplyList(showLoad, pid+"", UserInfoManager.getInstance(context).getUserId());
    }

    public void openMember() {
        applyPeoplePresenter.openMember();
    }

    /**
     * EventBus calls this on the main thread. Both events reload from page one so rows show
     * permissions unlocked by a membership or coupon.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.openMemberSuccess:
                updateData(true);
                break;
            case TagConfig.EventWhat.USE_COUPONS_SUCCESS:
                updateData(true);
                break;
        }
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty. The empty view's retry click reloads
                // instead.
                if (mData.size() <= 0)
                    return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        applyPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself opens the same preview as the resume button, with the
                // same arguments.
                ResumePreviewActivity.newInstance(context, applyPeopleAdapter.getItem(position).getUrid(), applyPeopleAdapter.getItem(position).getUpid(), postName, applyPeopleAdapter.getItem(position).isFriend());
            }
        });
    }

    @Override
    public void showSwipeLoading() {
    }

    @Override
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        // The layout field is cleared on unbind, so a response that arrives after the view is gone
        // must not touch it.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();

    }

    @Override
    public void getItemsFail(String msg) {

    }

    @Override
    public void setItems(List<ApplyPeopleList_Bean.RsBean> list) {
        // A refresh replaces the whole list, so earlier pages are dropped before the first page is
        // added.
        mData.clear();
        mData.addAll(list);
        applyPeopleAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<ApplyPeopleList_Bean.RsBean> list) {
        mData.addAll(list);
        applyPeopleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading() {
        if (mRecyclerView != null)
            mRecyclerView.setLoading();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        if (mRecyclerView != null)
            mRecyclerView.setEnd("没有更多数据了");
    }

    @Override
    public void setEmpty() {
        // The retry click shows the loader again and reloads page one.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops events from reaching cleared view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
