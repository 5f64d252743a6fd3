/*
 * Shows one paged list of resume summaries, collected or viewed, chosen by the type passed to
 * newInstance. initView reads the type and user id, sets up the pull header, the loading overlay
 * and the adapter over mData, then creates the presenter and starts the first load; initListerne
 * attaches the listeners. The presenter answers through the contract methods, and those methods
 * own mData: setItems replaces it, addItems appends, and setEmpty clears it and shows a retry
 * view. Pull-to-refresh and load-more both call ManageResumeList, with true for page one and false
 * for the next page.
 */
package com.fenronia.sjt.module.resume.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ManageResumeList_Bean;
import com.fenronia.sjt.module.resume.details.ResumeDetailsActivity;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class CollectOrLookListFragment extends BaseFragment implements CollectOrLookContract.View {

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    /**
     * Read from the arguments in initView and passed to the adapter and to every request.
     */
    private int type;
    private String userId = "0";
    private CollectOrLookAdapter collectOrLookAdapter;
    private CollectOrLookContract.Presenter mPresenter;
    /**
     * Handed to the adapter at construction; each change below is followed by
     * notifyDataSetChanged.
     */
    List<ManageResumeList_Bean.RsBean> mData = new ArrayList<ManageResumeList_Bean.RsBean>();

    /**
     * The type travels in the arguments bundle so initView can read it back, with 0 if it is
     * missing.
     */
    public static Fragment newInstance(int type) {
        Fragment f = new CollectOrLookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collect_or_look;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type", 0);
        userId = UserInfoManager.getInstance(context).getUserId();

        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader mMaterialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(mMaterialHeader);
        ptrLayout.addPtrUIHandler(mMaterialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();
        collectOrLookAdapter = new CollectOrLookAdapter(mData, type);
        mRecyclerView.setAdapter(collectOrLookAdapter);

        mPresenter = new CollectOrLookPresenter(this);
        // true resets the presenter to page one and shows the full-screen loading overlay first.
        updateData(true);
    }

    @Override
    protected void initData() {
    }

    //请求数据
    private void updateData(boolean flag) {
        if (flag)
            mLoadHelpView.showLoading("");
        mPresenter.ManageResumeList(flag, userId, type);
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads page one without the overlay; the header shows progress until
                // hideSwipeLoading.
                mPresenter.ManageResumeList(true, userId, type);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pulling is refused while the list is empty, where the empty view's retry is used
                // instead; otherwise ViewUtil.booleanRefresh decides for the recycler view.
                if (mData.size() <= 0)
                    return false;
                else
                    return ViewUtil.booleanRefresh(mRecyclerView);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false makes the presenter request the next page, without the overlay.
                updateData(false);
            }
        });
        collectOrLookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ManageResumeList_Bean.RsBean item = collectOrLookAdapter.getItem(position);
                ResumeDetailsActivity.newInstance(context, item.getUrid());
            }
        });
    }

    @Override
    public void setItems(List<ManageResumeList_Bean.RsBean> mItemList) {
        // The list is cleared and refilled in place rather than reassigned, because the adapter
        // was given this same list object.
        mData.clear();
        mData.addAll(mItemList);
        collectOrLookAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<ManageResumeList_Bean.RsBean> mItemList) {
        mData.addAll(mItemList);
        collectOrLookAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String msg) {
        // A failed load stops the pull header; an empty list gets the retry view, otherwise the
        // loading overlay is removed.
        hideSwipeLoading();
        if (mData.isEmpty())
            setEmpty();
        else
            mLoadHelpView.dismiss();
    }

    @Override
    public void showSwipeLoading() {
    }

    @Override
    public void hideSwipeLoading() {
        // These null checks cover callbacks that arrive after onDestroyView, when unbind has set
        // the bound views to null.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void setLoading() {
        if (mRecyclerView != null)
            mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // Clearing the data also makes checkCanDoRefresh refuse pulls until a load succeeds.
        mData.clear();
        collectOrLookAdapter.notifyDataSetChanged();
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page one with the overlay.
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        if (mRecyclerView == null)
            return;
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
