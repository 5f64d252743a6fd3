/*
 * Lists one designer's plan cases in pages of 15 from UserRequest.GetDesignerThemeList, with a
 * LoadHelpView showing the loading, empty and error states. initView must run before initData and
 * initListerne, because it builds the LoadHelpView and the adapter they use. getThemeList is the
 * only loader. It sets pageIndex, then replaces mData on a first load or appends to it on
 * load-more. Both failure callbacks step the page back. Tapping a row opens CasesDetActivity with
 * that case's theme id and public flag.
 */
package com.fenronia.sjt.module.designer.homePage.planCasePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.adapter.CasesListAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CaseListBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师主页“策划案”页：该设计师的策划案，点击进入详情
 */
public class DesignerPlanCaseFragment extends BaseFragment {
    /**
     * Bundle key for the designer id; newInstance writes it and initView reads it back.
     */
    private static String DESIGNERID = "designer_id";
    private static final int PAGE_SIZE = 15;

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    private List<CaseListBean.RsBean> mData = new ArrayList<>();
    private CasesListAdapter casesListAdapter;
    private String mDesignerId = "0";
    /**
     * 1-based number of the page last requested; getThemeList sets it before each request.
     */
    private int pageIndex = 1;

    public static Fragment newInstance(String designerId) {
        Fragment fragment = new DesignerPlanCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_plan_case;
    }

    @Override
    protected void initView() {
        mDesignerId = getArguments().getString(DESIGNERID);
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setEmpty();
        casesListAdapter = new CasesListAdapter(mData);
        mRecyclerView.setAdapter(casesListAdapter);
    }

    @Override
    protected void initData() {
        // Cover the list with the loading view first; dataSucceed dismisses it when a reply
        // arrives.
        mLoadHelpView.showLoading("");
        getThemeList(false);
    }

    @Override
    protected void initListerne() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getThemeList(true);
            }
        });
        casesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, which works because CasesListAdapter was
                // built on this same list.
                CasesDetActivity.newInstance(getActivity(), "" + mData.get(position).getThemeId(), mData.get(position).isIsPublic());
            }
        });
    }

    private void getThemeList(final boolean isLoadMore) {
        // A first load resets to page 1, and each load-more moves on by one (2, then 3). A failed
        // request undoes the step.
        pageIndex = isLoadMore ? pageIndex + 1 : 1;
        UserRequest.GetDesignerThemeList(context, mDesignerId, "", "", "", pageIndex, PAGE_SIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // The reply can arrive after onDestroyView, when ButterKnife.unbind has nulled
                // mRecyclerView, so drop it then.
                if (mRecyclerView == null) {
                    return;
                }
                mLoadHelpView.dismiss();
                CaseListBean resultBean = new Gson().fromJson(data, CaseListBean.class);
                if (resultBean != null && resultBean.getRs() != null) {
                    // A fresh load clears the old rows and puts the footer back into loading
                    // state, so an earlier setEnd does not carry over.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(resultBean.getRs());
                    casesListAdapter.notifyDataSetChanged();
                    // An empty list after merging means the designer has no cases at all. A short
                    // page, e.g. 9 rows against PAGE_SIZE 15, means there are no more pages.
                    if (mData.size() == 0) {
                        mLoadHelpView.showEmpty("暂无策划案", null);
                    } else if (resultBean.getRs().size() < PAGE_SIZE) {
                        mRecyclerView.setEnd("没有更多数据了");
                    }
                }
            }

            @Override
            public void dataError(String data) {
                // Step back from the increment made in getThemeList, so the next load-more asks
                // for the same page again; a first load is already at page 1.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // The retry screen appears only when nothing is listed. With rows already shown
                // the failure is silent, and a retry reloads from page 1.
                if (mRecyclerView != null && mData.size() == 0) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadHelpView.showLoading("");
                            getThemeList(false);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                // A flag-0 reply rolls back the page like an error does, but shows the empty view
                // rather than the error view when the list has nothing.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                if (mRecyclerView != null && mData.size() == 0) {
                    mLoadHelpView.showEmpty("暂无策划案", null);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRecyclerView, which the request callbacks above check before touching
        // the view.
        ButterKnife.unbind(this);
    }
}
