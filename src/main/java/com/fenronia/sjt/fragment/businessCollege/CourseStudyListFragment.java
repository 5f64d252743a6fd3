/*
 * Shows a paged, filterable list of lessons for one account and course. Pages are fetched with
 * UserRequest.GetLearnLessons and parsed with Gson into mData, which CourseStudyAdapter displays.
 * newInstance puts type, account id and course id into the arguments, which initView reads before
 * building the refresh header, list and adapter; initData then loads the first page. The radio
 * group, pull-to-refresh, error retry and empty retry all reset pageIndex to 1 and replace mData,
 * while load-more raises pageIndex and appends. Tapping a lesson fetches course info and, when
 * that info has types, opens CurriPlay_Activity for the lesson.
 */
package com.fenronia.sjt.fragment.businessCollege;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.adapter.CourseStudyAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetLearnLessonsBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class CourseStudyListFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and initView; they are matched exactly, including the
     * leading space.
     */
    private static String COURSEID = " COURSEID";
    private static String STUDENTID = " STUDENT";
    private static String TYPE = "type";
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.rg)
    RadioGroup mRg;
    private int mType = 1;
    private List<GetLearnLessonsBean.RsBean> mData = new ArrayList<>();
    CourseStudyAdapter courseStudyAdapter;
    /**
     * 1-based page number for the next request. onLoadMore raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private boolean isEdit = false;
    /**
     * Number of rows asked for per request; a page that returns fewer rows than this marks the end
     * of the list.
     */
    private int PAGESIZE = 20;
    /**
     * Study-type filter sent with each request: -1 for all, or 0 to 3 for the other radio buttons,
     * as set in onCheckedChanged.
     */
    private int mStudyType = -1;
    private String mChildAccountId = "0";
    private String mCourseId = "0";

    public static CourseStudyListFragment newInstance(int type, String accoutId, String courseId) {
        CourseStudyListFragment fragment = new CourseStudyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(STUDENTID, accoutId);
        bundle.putString(COURSEID, courseId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        // Relies on arguments set through newInstance. A missing key gives 0 for the type and null
        // for the ids, which replaces the "0" defaults.
        mType = getArguments().getInt(TYPE);
        mChildAccountId = getArguments().getString(STUDENTID);
        mCourseId = getArguments().getString(COURSEID);

        // The loading, error and empty overlay sits over the refresh frame; initData and every
        // retry go through it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DimenUtil.dip2px(1.0f)));
        mRecyclerView.setEmpty();

        courseStudyAdapter = new CourseStudyAdapter(mData);
        mRecyclerView.setAdapter(courseStudyAdapter);

        courseStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, the same list the adapter shows. The lesson id
                // becomes a string and is carried through to CurriPlay_Activity.
                getCourseInfo(mData.get(position).getLessonId() + "", false);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        GetLearnLessons(false);
    }

    @Override
    protected void initListerne() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Any check change restarts from page 1. An id outside the five buttons still
                // resets pageIndex but makes no request.
                pageIndex = 1;
                switch (checkedId) {
                    case R.id.rb_all:
                        mStudyType = -1;
                        mLoadHelpView.showLoading("");
                        GetLearnLessons(false);
                        break;
                    case R.id.rb_no_study:
                        mStudyType = 0;
                        mLoadHelpView.showLoading("");
                        GetLearnLessons(false);
                        break;
                    case R.id.rb_study:
                        mStudyType = 1;
                        mLoadHelpView.showLoading("");
                        GetLearnLessons(false);
                        break;
                    case R.id.rb_finish:
                        mStudyType = 2;
                        mLoadHelpView.showLoading("");
                        GetLearnLessons(false);
                        break;
                    case R.id.rb_part:
                        mStudyType = 3;
                        mLoadHelpView.showLoading("");
                        GetLearnLessons(false);
                        break;
                }
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty; otherwise
                // ViewUtil.booleanRefresh decides from the recycler view's state.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                GetLearnLessons(false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so that the response is for the next page; dataError
                // and dataSucceedFlag0 undo the increment.
                pageIndex++;
                GetLearnLessons(true);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();//得到最后显示的条目的下标

                // The scroll-to-top button appears once the last visible row index passes 5, e.g.
                // from row 6 onward, and hides again near the top.
                if (lastItem > 5) {
                    ivScrollTop.setVisibility(View.VISIBLE);
                } else {
                    ivScrollTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_course_study_list;
    }

    /**
     * isLoadMore chooses between appending to mData and replacing it. Example with PAGESIZE 20: a
     * refresh returning 20 rows clears mData, adds the 20 and leaves load-more open. A following
     * load-more returning 7 rows grows mData to 27 and sets the end footer because 7 < 20.
     */
    private void GetLearnLessons(final boolean isLoadMore) {
        UserRequest.GetLearnLessons(getActivity(), mChildAccountId, mCourseId, mType,mStudyType, pageIndex, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                stopLoadData();

                GetLearnLessonsBean bean = new Gson().fromJson(str, GetLearnLessonsBean.class);
                // A response without rs leaves mData and the footer untouched.
                if (bean.getRs() != null) {
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(bean.getRs());
                    courseStudyAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else if (bean.getRs().size() < PAGESIZE) {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                }


            }

            @Override
            public void dataError(String str) {
                stopLoadData();
                // Rolls back the onLoadMore increment so the next attempt asks for the same page;
                // the pageIndex > 1 check keeps it at 1 or above.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }

                // The error retry always reloads page 1 in replace mode, even when a load-more was
                // the request that failed.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        GetLearnLessons(false);
                    }
                });

            }

            // On a flag-0 response, a replace load or an empty list shows the empty overlay, while
            // a load-more on a non-empty list only sets the end footer.
            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                if (!isLoadMore || mData.size() == 0) {
                    showEmpty();
                } else {
                    mRecyclerView.setEnd("没有更多数据了");
                }
            }
        });
    }

    /**
     * Runs first in each GetLearnLessons callback, so the overlay and the refresh spinner close
     * whatever the outcome. The ptrLayout check covers callbacks that arrive after unbind has
     * nulled the field.
     */
    public void stopLoadData() {
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * The empty overlay's retry shows loading again and requests page 1 in replace mode.
     */
    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                GetLearnLessons(false);
            }
        });
    }

    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        // Jumps to the first row with zero offset; setStackFromEnd(false) keeps rows laid out from
        // the top.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        linearLayoutManager.setStackFromEnd(false);
    }


    /**
     * 获取详情
     */

    private void getCourseInfo(final String id, boolean isRefresh) {
        // Only the user id and isRefresh go into this request, and the lesson id is used only in
        // the Intent. Errors and flag-0 responses are ignored, so a failed lookup opens nothing.
        UserRequest.getCourseInfo(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), isRefresh, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CurriInfo_bean infobean = new Gson().fromJson(data, CurriInfo_bean.class);
                if (infobean != null && infobean.getRs() != null) {
                    CurriInfo_bean.RsBean rsBean = infobean.getRs();
                    if (rsBean.getTypes() != null && rsBean.getTypes().size() > 0) {
                        // Carries the purchase state, the fee, the tapped lesson id and the course
                        // id, the last as a string.
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy", rsBean.isIsBuy());
                        intent.putExtra("courseFee", rsBean.getCourseFee());
                        intent.putExtra("lessonId", id);
                        intent.putExtra("courseId", rsBean.getCourseId() + "");
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String message) {
            }
        });
    }

}
