/*
 * Shows a paged, filterable list of resumes. Three filter popups (work area, job requirements,
 * design scope) write the user's choices into fields, and each change reruns updateData(true),
 * which sends every current filter plus keyword to the presenter. The presenter answers through
 * the View methods: setItems replaces the list, addItems appends a page, setEmpty shows a retry
 * view, and setLoadMoreIsLastPage ends paging. Pull-to-refresh and scroll-to-bottom loading read
 * the same fields, so paging continues with whatever filters are currently set.
 */
package com.fenronia.sjt.module.resume.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.MultiChooseItemBean;
import com.fenronia.sjt.bean.ResumeList_Bean;
import com.fenronia.sjt.module.resume.details.ResumeDetailsActivity;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.pop.JobRequirePopUp;
import com.fenronia.sjt.pop.MultiChooseListPopUp;
import com.fenronia.sjt.pop.pop_area.PopAreaView;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 找简历
 */

public class ResumeAllListActivity extends BaseActivity implements ResumeAllListContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private ResumeAllListAdapter listAdapter;
    /**
     * The adapter is built around this exact list instance. setItems and addItems therefore change
     * it in place, so the adapter keeps seeing the data.
     */
    private List<ResumeList_Bean.RsBean> mData = new ArrayList<>();
    private ResumeAllListContract.Presenter mPresenter;
    /**
     * initView replaces this with the logged-in user's id before the first request is sent.
     */
    private String userId = "0";

    //地区选择pop
    private PopAreaView popAreaView;
    /**
     * Holds the area name picked in popAreaView, not an id. An empty string means no area has been
     * chosen yet.
     */
    private String workArea = "";
    //设计范围pop
    private MultiChooseListPopUp designPop;
    /**
     * Holds the id string returned by designPop, which is passed to the presenter exactly as
     * received.
     */
    private String kwids = "";
    //岗位要求pop
    private JobRequirePopUp jobRequirePopUp;
    /**
     * The salary and work-age bounds come from getMinMaxSalary and getMinMaxWorkExp. education and
     * jobState are taken straight from JobRequirePopUp, and jobState starts at -1 until that popup
     * reports.
     */
    private int salaryMin = 0;
    private int salaryMax = 0;
    private int education = 0;
    private int workAgeMin = 0;
    private int workAgeMax = 0;
    private int jobState = -1;

    /**
     * Nothing in this class ever assigns keyword, so every request sends the empty string.
     */
    private String keyword = "";

    @Override
    protected int getView() {
        return R.layout.activity_resume_all_list;
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.GONE);
        tvTiitleText.setText("找简历");
        // This label order fixes the positions handled in the filter callback: 0 is area, 1 is
        // requirements, 2 is design scope.
        mFilterView.fillData(new String[]{"工作地点", "要求", "设计范围"});
        popAreaView = new PopAreaView(this, true);
        List<MultiChooseItemBean> bean = CommonUtil.getTypeData(this);
        designPop = new MultiChooseListPopUp(context, bean);

        mPresenter = new ResumeAllListPresenter(this);
        // mLoadHelpView overlays ptrLayout and supplies the full-screen loading and empty states.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is installed as the pull header and also registered for pull-progress
        // callbacks, so it animates while the user drags.
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(ResumeAllListActivity.this));
        mRecyclerView.setEmpty();

        listAdapter = new ResumeAllListAdapter(ResumeAllListActivity.this, mData);
        mRecyclerView.setAdapter(listAdapter);

        userId = UserInfoManager.getInstance(this).getUserId();

        // The first load runs as a refresh, so the loading overlay is shown before the first
        // request.
        updateData(true);
    }

    /**
     * isRefresh picks between reloading with the loading overlay (true) and fetching more without
     * it (false). Both paths read the current filter fields.
     */
    private void updateData(boolean isRefresh) {
        if (isRefresh) mLoadHelpView.showLoading("");
        mPresenter.getResumeAllList(isRefresh, userId, workArea, salaryMin, salaryMax, education,
                workAgeMin, workAgeMax, jobState, kwids, keyword);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        //选择工作地点、要求、设计范围监听
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {
                // The area and design popups already exist from initView. The requirements popup
                // is created lazily in showPositionRequire.
                switch (position) {
                    case 0:
                        if (popAreaView != null)
                            popAreaView.showAsDropDown(mFilterView);
                        break;
                    case 1:
                        showPositionRequire();
                        break;
                    case 2:
                        if (designPop != null)
                            designPop.showAsDropDown(mFilterView);
                        break;
                }
            }
        });

        //地区选择返回监听
        popAreaView.setCallback(new PopAreaView.Callback() {
            @Override
            public void onDismiss() {
                if (mFilterView != null)
                    mFilterView.onDismiss();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onItem(String id, String area, String areaId) {
                // The area name is shown in the filter bar and stored as workArea. The id and
                // areaId arguments are not used.
                if (mFilterView != null)
                    mFilterView.setFilterText(0, area);
                workArea = area;
                updateData(true);
            }
        });

        //设计范围返回监听
        designPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFilterView.onDismiss();
            }
        });
        // The PopupWindow dismiss listener above and this callback's onDismiss both call
        // mFilterView.onDismiss().
        designPop.setCallback(new MultiChooseListPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss();
            }

            @Override
            public void getTypeIds(String ids) {
                // The design-scope label is set to an empty string, and the new ids trigger a
                // refresh.
                if (mFilterView != null)
                    mFilterView.setFilterText(2, "");
                kwids = ids;
                updateData(true);
            }
        });

        //下拉刷新、上拉加载事件监听
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // An empty list blocks pull-to-refresh. Otherwise ViewUtil.booleanRefresh on the
                // recycler view decides whether the pull may start.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // This calls the presenter directly instead of updateData, so the loading overlay
                // is not shown over the pull header. hideSwipeLoading later completes the pull.
                mPresenter.getResumeAllList(true, userId, workArea, salaryMin, salaryMax, education,
                        workAgeMin, workAgeMax, jobState, kwids, keyword);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false, which requests more rows without showing the loading
                // overlay.
                updateData(false);
            }
        });

        //item点击事件监听
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's position selects the adapter item, and the details screen opens
                // with that item's getUrid().
                ResumeList_Bean.RsBean bean1 = listAdapter.getItem(position);
                ResumeDetailsActivity.newInstance(ResumeAllListActivity.this,
                        bean1.getUrid());
            }
        });
    }

    private void showPositionRequire() {
        // The popup is built on first use and reused for every later tap.
        if (jobRequirePopUp == null) {
            jobRequirePopUp = new JobRequirePopUp(this, new JobRequirePopUp.Callback() {
                @Override
                public void setResult(int education, int workExp, int salary, int jobState) {
                    if (mFilterView != null)
                        mFilterView.setFilterText(1, "");

                    // The qualified names are needed because the callback parameters education and
                    // jobState shadow the activity fields.
                    ResumeAllListActivity.this.education = education;
                    ResumeAllListActivity.this.jobState = jobState;

                    // Each option index becomes a min/max pair. For example, workExp 2 gives
                    // workAgeMin 1 and workAgeMax 3, and salary 4 gives 10 and 15.
                    int[] intWorkExp = getMinMaxWorkExp(workExp);
                    workAgeMin = intWorkExp[0];
                    workAgeMax = intWorkExp[1];

                    int[] intSalary = getMinMaxSalary(salary);
                    salaryMin = intSalary[0];
                    salaryMax = intSalary[1];

                    updateData(true);
                }

                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }
            });
        }

        jobRequirePopUp.showAsDropDown(mFilterView);
    }

    /**
     * Maps a work-experience option index to {min, max}. For example, 3 gives {3, 5}, and 6 gives
     * {10, 0}, leaving max at 0 just like option 0. Any index outside 0 to 6 falls to {0, 0}.
     */
    private int[] getMinMaxWorkExp(int value) {
        int min = 0;
        int max = 0;

        switch (value) {
            case 0:
                min = 0;
                max = 0;
                break;
            case 1:
                min = 0;
                max = 1;
                break;
            case 2:
                min = 1;
                max = 3;
                break;
            case 3:
                min = 3;
                max = 5;
                break;
            case 4:
                min = 5;
                max = 8;
                break;
            case 5:
                min = 8;
                max = 10;
                break;
            case 6:
                min = 10;
                max = 0;
                break;
            default:
                min = 0;
                max = 0;
                break;
        }

        return new int[]{min, max};
    }

    /**
     * Maps a salary option index to {min, max}. For example, 2 gives {3, 5}, and 7 gives {50, 0},
     * leaving max at 0. Any index outside 0 to 7, such as -1, returns {0, 0}.
     */
    private int[] getMinMaxSalary(int value) {
        int min = 0;
        int max = 0;

        switch (value) {
            case 0:
                min = 0;
                max = 0;
                break;
            case 1:
                min = 0;
                max = 3;
                break;
            case 2:
                min = 3;
                max = 5;
                break;
            case 3:
                min = 5;
                max = 10;
                break;
            case 4:
                min = 10;
                max = 15;
                break;
            case 5:
                min = 15;
                max = 20;
                break;
            case 6:
                min = 20;
                max = 50;
                break;
            case 7:
                min = 50;
                max = 0;
                break;
            default:
                min = 0;
                max = 0;
                break;
        }

        return new int[]{min, max};
    }

    @Override
    public void setItems(List<ResumeList_Bean.RsBean> data) {
        // Refresh results replace the contents of mData in place, and the loading overlay is
        // dismissed.
        mData.clear();
        mData.addAll(data);
        listAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<ResumeList_Bean.RsBean> data) {
        // A further page is appended. The overlay is left alone because updateData(false) never
        // shows it.
        mData.addAll(data);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String error) {

    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Shows the end-of-list text in the footer once the presenter reports the last page.
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void setEmpty() {
        // Tapping the empty view restores the loading overlay and reruns a refresh with the
        // current filters.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default", 5));
    }
}
