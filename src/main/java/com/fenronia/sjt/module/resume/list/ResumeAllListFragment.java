/*
 * Shows a filterable, paged list of resumes. Three dropdown filters (area, requirements, keyword
 * types) save their choice in fields and call updateData(true). Pull-to-refresh and load-more also
 * end in getResumeAllList, which sends every filter field plus mPage through
 * UserRequest.GetResumeList. Its listener replaces or appends to mData, switches the list footer
 * between loading and end, and shows the empty or loading overlay. The listeners set up in
 * initListerne use the popups, adapter and views that initView creates.
 */
package com.fenronia.sjt.module.resume.list;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.MultiChooseItemBean;
import com.fenronia.sjt.bean.ResumeList_Bean;
import com.fenronia.sjt.module.resume.details.ResumeDetailsActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.JobRequirePopUp;
import com.fenronia.sjt.pop.MultiChooseListPopUp;
import com.fenronia.sjt.pop.pop_area.PopAreaView;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ResumeAllListFragment extends BaseFragment {
    @Bind(R.id.filterView)
    FilterView mFilterView;
    private PopAreaView popAreaView;
    private MultiChooseListPopUp designPop;
    private JobRequirePopUp jobRequirePopUp;

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    private ResumeAllListAdapter listAdapter;
    /**
     * The adapter's data list. Only setItems, addItems and setEmpty change it, and each one then
     * calls notifyDataSetChanged.
     */
    private List<ResumeList_Bean.RsBean> mData = new ArrayList<>();

    //查簡歷參數
    private String userId = "0";
    /**
     * City name from the area popup. It stays empty until a city is picked.
     */
    private String workArea = "";
    /**
     * Salary and experience bounds come in pairs from the getMinMax helpers; 0,0 is what they give
     * when no option is chosen.
     */
    private int salaryMin = 0;
    private int salaryMax = 0;
    private int education = 0;
    private int workAgeMin = 0;
    private int workAgeMax = 0;
    /**
     * Stays -1 until the requirements popup returns a job status.
     */
    private int jobState = -1;
    private String kwids = "";              //多个关键字ID
    private String keyword = "";
    /**
     * Page number of the latest request. It is reset to 1 on refresh, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int mPage = 1;
    /**
     * Not sent with the request. A page with fewer rows than this marks the end of the list.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_resume_all_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Tab order sets the positions 0, 1 and 2 handled in the FilterView callback.
        mFilterView.fillData(new String[]{"工作地点", "要求", "设计范围"});
        popAreaView = new PopAreaView(context, true);
        List<MultiChooseItemBean> data = CommonUtil.getTypeData(context);
        designPop = new MultiChooseListPopUp(context, data);

        // mLoadHelpView covers ptrLayout with the loading and empty states.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        final MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setEmpty();
        listAdapter = new ResumeAllListAdapter(context, mData);
        mRecyclerView.setAdapter(listAdapter);
        // Replaces the default "0" user id before the first request is sent.
        userId = UserInfoManager.getInstance(context).getUserId();

        updateData(true);
    }

    /**
     * Only a refresh shows the full loading overlay; load-more relies on the list footer.
     */
    private void updateData(boolean isRefresh) {
        if(isRefresh) {
            mLoadHelpView.showLoading("");
        }
        getResumeAllList(isRefresh,
                userId, workArea, salaryMin, salaryMax, education,
                workAgeMin, workAgeMax, jobState, kwids, keyword);
    }

    @Override
    protected void initListerne() {
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int pos) {
                switch (pos) {
                    case 0:
                        if (popAreaView != null) {
                            popAreaView.showAsDropDown(mFilterView);
                        }
                        break;
                    case 1:
                        showPositionRequire();
                        break;
                    case 2:
                        if (designPop != null) {
                            designPop.showAsDropDown(mFilterView);
                        }
                        break;
                }
            }
        });

        popAreaView.setCallback(new PopAreaView.Callback() {
            @Override
            public void onDismiss() {
                if (mFilterView != null)
                    mFilterView.onDismiss();
            }

            @Override
            public void onItem(String province, String city, String area) {
                if (mFilterView != null)
                    mFilterView.setFilterText(0, city);
                workArea = city;
                updateData(true);
            }

            @Override
            public void onShow() {

            }
        });

        designPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFilterView.onDismiss();
            }
        });

        designPop.setCallback(new MultiChooseListPopUp.Callback() {
            @Override
            public void onDismiss() {
               mFilterView.onDismiss();
            }

            @Override
            public void getTypeIds(String ids) {
                // The tab text is cleared, and the ids string is stored unchanged as kwids.
                if (mFilterView != null)
                    mFilterView.setFilterText(2, "");
                kwids = ids;
                updateData(true);
            }

            @Override
            public void onShow() {

            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, which leaves the empty
                // view's click as the way to reload. Otherwise ViewUtil.booleanRefresh decides.
                if (mData.size() <= 0)
                    return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout) {
                // Calls getResumeAllList directly instead of updateData, so the pull header is the
                // only progress shown and no loading overlay appears.
                getResumeAllList(true, userId, workArea, salaryMin, salaryMax, education,
                        workAgeMin, workAgeMax, jobState, kwids, keyword);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped resume by its urid.
                ResumeList_Bean.RsBean data = listAdapter.getItem(position);
                ResumeDetailsActivity.newInstance(context, data.getUrid());
            }
        });
    }

    private void showPositionRequire() {
        // Created on first use and then reused, so the popup keeps its earlier selections between
        // openings.
        if (jobRequirePopUp == null) {
            jobRequirePopUp = new JobRequirePopUp(context, new JobRequirePopUp.Callback() {
                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void setResult(int education, int workYear, int salary, int jobStatus) {
                    if (mFilterView != null)
                        mFilterView.setFilterText(1, "");
                    ResumeAllListFragment.this.education = education;
                    ResumeAllListFragment.this.jobState = jobStatus;
                    // Indices become ranges through the helpers. For example, workYear 2 with
                    // salary 3 gives experience 1..3 and salary 5..10.
                    int[] workAges = getMinMaxWorkExp(workYear);
                    workAgeMin = workAges[0];
                    workAgeMax = workAges[1];
                    int[] salarys = getMinMaxSalary(salary);
                    salaryMin = salarys[0];
                    salaryMax = salarys[1];
                    updateData(true);
                }

                @Override
                public void onShow() {

                }
            });
        }
        jobRequirePopUp.showAsDropDown(mFilterView);
    }

    /**
     * Maps the selected work-experience option to a pair.
     * @param pos
     * @return    min max
     */
    private int[] getMinMaxWorkExp(int pos) {
        // Indices 1 to 5 give consecutive ranges, such as pos 3 giving [3,5]. Index 6 gives
        // [10,0]. Index 0 and any unknown index give [0,0].
        int[] minMax = new int[2];
        switch (pos) {
            case 0:
                minMax[0] = 0;
                minMax[1] = 0;
                break;
            case 1:
                minMax[0] = 0;
                minMax[1] = 1;
                break;
            case 2:
                minMax[0] = 1;
                minMax[1] = 3;
                break;
            case 3:
                minMax[0] = 3;
                minMax[1] = 5;
                break;
            case 4:
                minMax[0] = 5;
                minMax[1] = 8;
                break;
            case 5:
                minMax[0] = 8;
                minMax[1] = 10;
                break;
            case 6:
                minMax[0] = 10;
                minMax[1] = 0;
                break;
            default:
                minMax[0] = 0;
                minMax[1] = 0;
                break;
        }
        return minMax;
    }

    /**
     * Maps the selected salary option to a pair.
     * @param pos
     * @return min max
     */
    private int[] getMinMaxSalary(int pos) {
        // Indices 1 to 6 give consecutive ranges, such as pos 4 giving [10,15]. Index 7 gives
        // [50,0]. Index 0 and any unknown index give [0,0].
        int[] minMax = new int[2];
        switch (pos) {
            case 0:
                minMax[0] = 0;
                minMax[1] = 0;
                break;
            case 1:
                minMax[0] = 0;
                minMax[1] = 3;
                break;
            case 2:
                minMax[0] = 3;
                minMax[1] = 5;
                break;
            case 3:
                minMax[0] = 5;
                minMax[1] = 10;
                break;
            case 4:
                minMax[0] = 10;
                minMax[1] = 15;
                break;
            case 5:
                minMax[0] = 15;
                minMax[1] = 20;
                break;
            case 6:
                minMax[0] = 20;
                minMax[1] = 50;
                break;
            case 7:
                minMax[0] = 50;
                minMax[1] = 0;
                break;
            default:
                minMax[0] = 0;
                minMax[1] = 0;
                break;
        }
        return minMax;
    }

    private void getResumeAllList(final boolean isRefresh, String loginUrid, String workArea,
                                  int salaryMin, int salaryMax, int education, int workAgeMin,
                                  int workAgeMax, int checkStatus, String mKwid, String keyword) {
        // The page is moved before the request is sent, so the callbacks below see the page that
        // was asked for.
        if(isRefresh) {
            mPage = 1;
        } else {
            ++mPage;
        }
        UserRequest.GetResumeList(context, loginUrid, workArea, salaryMin, salaryMax, education,
                workAgeMin, workAgeMax, checkStatus, mKwid, keyword, mPage, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        Gson gson = new Gson();
                        ResumeList_Bean resumeList_bean = gson.fromJson(json, ResumeList_Bean.class);
                        List<ResumeList_Bean.RsBean> list = resumeList_bean.getRs();
                        // The refresh header is stopped first on every successful response.
                        hideSwipeLoading();
                        // An empty refresh shows the empty state. An empty load-more only marks
                        // the end.
                        if (list == null || list.size() == 0) {
                            if (isRefresh)
                                setEmpty();
                            else
                                setLoadMoreIsLastPage();
                        } else {
                            // A refresh replaces mData and dismisses the overlay. Both paths set
                            // the footer back to loading before the short-page check, which may
                            // switch it to the end. For example, 20 rows keep loading on, while 7
                            // rows show the end text.
                            if (isRefresh) {
                                setItems(list);
                                setLoading();
                            } else {
                                setLoading();
                                addItems(list);
                            }
                            if (list.size() < pageSize) {
                                setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String msg) {
                        // Lowers the page so the next load-more asks for it again. For example, a
                        // failing page 3 goes back to 2, and the next scroll requests 3.
                        if(!isRefresh && mPage > 1) {
                            --mPage;
                        }
                        hideSwipeLoading();
                        if (isRefresh)
                            setEmpty();
                        else
                            setLoadMoreIsLastPage();
                    }

                    @Override
                    public void dataError(String msg) {
                        if(!isRefresh && mPage > 1) {
                            --mPage;
                        }
                        hideSwipeLoading();
                        if (isRefresh) {
                            // A failed refresh keeps any rows already shown and only dismisses the
                            // overlay. A failed load-more leaves the list unchanged.
                            if (mData.isEmpty())
                                setEmpty();
                            else
                                mLoadHelpView.dismiss();
                        }
                        // The error text is read by parsing msg as CommonBean JSON, so msg has to
                        // be in that form.
                        ToastUtils.showBottomToast(new Gson().fromJson(msg, CommonBean.class).getMsg());
                    }
                });
    }

    /**
     * Replaces all rows and hides the loading or empty overlay.
     */
    private void setItems(List<ResumeList_Bean.RsBean> list) {
        mData.clear();
        mData.addAll(list);
        listAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    /**
     * Appends a page without touching the overlay.
     */
    private void addItems(List<ResumeList_Bean.RsBean> list) {
        mData.addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    /**
     * Clears the rows and shows the empty view. Tapping it shows loading and reloads from page 1.
     */
    private void setEmpty() {
        mData.clear();
        listAdapter.notifyDataSetChanged();
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    /**
     * Puts the list footer back into its loading state so load-more can fire again.
     */
    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Ends the pull-to-refresh animation; the callbacks call this even when no pull is in
     * progress.
     */
    private void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

}
