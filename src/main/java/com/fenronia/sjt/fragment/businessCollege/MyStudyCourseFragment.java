/*
 * Shows a paged, pull-to-refresh list of the current user's study courses for one type, and opens
 * the course player when a row is tapped. initView reads the type from the arguments, builds the
 * list and requests the first page, while initListerne attaches the refresh, load-more and scroll
 * handlers. Every load goes through GetChildLesson, which shares pageIndex and mData with those
 * handlers. A refresh resets to page 1 and replaces the rows, a load-more raises the page and
 * appends, and a failed load-more lowers the page again. Tapping a row fetches course details
 * first and launches the player only if they contain types.
 */
package com.fenronia.sjt.fragment.businessCollege;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.adapter.MyStudyCurriListAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.MyStudyCourseBean;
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

/*
*我的学习课程公共的fragment布局
* */
public class MyStudyCourseFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Course type sent with every list request. initView overwrites it from the arguments, so the
     * default of 1 only holds before then.
     */
    private    int mType=1;
    private static String TYPE = "type";
    private List<MyStudyCourseBean.RsBean> mData=new ArrayList<>();
    /**
     * 1-based page of the latest request. Refresh, the error retry and the empty retry all reset
     * it to 1.
     */
    private   int pageIndex=1;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private int PAGESIZE=20;
    MyStudyCurriListAdapter myStudyCurriListAdapter ;

    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * The type travels in the arguments bundle, which Android restores when it recreates the
     * fragment; a constructor parameter would be lost.
     */
    public static MyStudyCourseFragment newInstance(int type){
        MyStudyCourseFragment myStudyFragment = new MyStudyCourseFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(TYPE, type);
        myStudyFragment.setArguments(bundle);
        return myStudyFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_study;
    }

    @Override
    protected void initView() {
        // Requires creation through newInstance, which is what supplies the arguments bundle.
        mType=getArguments().getInt(TYPE);
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // The header is both set as the pull header and registered as a UI handler, so it follows
        // the pull progress and the refresh state.
        MaterialHeader header=new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();

        myStudyCurriListAdapter=new MyStudyCurriListAdapter(mData);
        mRecyclerView.setAdapter(myStudyCurriListAdapter);
        myStudyCurriListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's lesson id goes along as a string and ends up in the player
                // intent once the details arrive.
                getCourseInfo(mData.get(position).getLessonID()+"",false);
            }
        });

        // The first page is requested as a non-load-more call, so its rows replace mData.
        mLoadHelpView.showLoading("");
        GetChildLesson(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while no rows are loaded, which leaves reloading to the retry
                // clicks on the empty and error views.
                if (mData.size()<=0){
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarts at page 1, and the false flag makes the response replace the list
                // instead of appending to it.
                pageIndex=1;
                GetChildLesson(false);
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. Both failure callbacks lower it again, so
                // the next load-more asks for the same page.
                pageIndex++;
                GetChildLesson(true);
            }
        });
        //向下滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: when position 6 becomes the last visible row the button appears;
                // scrolling back until only positions 0 to 5 show hides it.
                if ( ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition()>5 ){
                    ivScrollTop.setVisibility(View.VISIBLE);
                }else {
                    ivScrollTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void GetChildLesson(final boolean isLoadMore){
        UserRequest.GetChildLesson(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), mType, pageIndex, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                // Loading and refresh indicators stop first, whatever the outcome.
                stopLoadData();
                MyStudyCourseBean courseListBean = new Gson().fromJson(s, MyStudyCourseBean.class);
                // A null rs list leaves the current rows and footer unchanged.
                if (courseListBean.getRs() != null) {
                    // On the first page or a refresh, the footer returns to loading and the old
                    // rows are dropped before the new ones are added.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(courseListBean.getRs());
                    myStudyCurriListAdapter.notifyDataSetChanged();
                    // Example with PAGESIZE 20: a page of 13 rows sets the end footer, while a
                    // page of exactly 20 keeps load-more active, and the following page may then
                    // return no rows.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else if (courseListBean.getRs().size() < PAGESIZE) {
                        //没有更多数据
                        mRecyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataError(String json) {
                stopLoadData();
                // Undoes the increment from onLoadMore; the pageIndex>1 guard keeps the page from
                // dropping below 1.
                if (isLoadMore&&pageIndex>1){
                    pageIndex--;
                }
                // Retry reloads from page 1, not from the page that failed.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex=1;
                        GetChildLesson(false);
                    }
                }
                );
            }

            @Override
            public void dataSucceedFlag0(String json) {
                stopLoadData();
                if (isLoadMore&&pageIndex>1){
                    pageIndex--;
                }
                // This callback shows the empty view for a first page or a refresh, or when no
                // rows are loaded yet; once rows exist it only sets the end footer.
                if (!isLoadMore||mData.size()==0){
                    showEmpty();
                }else {
                    mRecyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                }
            }
        });
    }

    public void stopLoadData() {
        mLoadHelpView.dismiss();
        // Null-checked because unbind sets ptrLayout to null, and a response can still arrive
        // after that.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading view again and reloads from page 1.
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                GetChildLesson(false);
            }
        });
    }

    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        // Jumps straight to row 0 without smooth scrolling and turns off stack-from-end so the
        // list is anchored at the top.
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0,0);
        layoutManager.setStackFromEnd(false);
    }

    /**
     * 具体的课程章节信息
     */
    private  void getCourseInfo(final  String dataId,final  boolean flag){
        // The player opens only when the response has a non-empty types list. Any other response,
        // and both failure callbacks, do nothing.
        UserRequest.getCourseInfo(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), flag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(json, CurriInfo_bean.class);
                if (curriInfo_bean != null && curriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean rs = curriInfo_bean.getRs();
                    if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        // Starting an activity from a non-activity Context requires
                        // FLAG_ACTIVITY_NEW_TASK, so this launch works whatever kind of context
                        // the field holds.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy", rs.isIsBuy());
                        intent.putExtra("courseFee", rs.getCourseFee());
                        intent.putExtra("lessonId",dataId);
                        // The course id is passed as a string, the same as lessonId.
                        intent.putExtra("courseId",rs.getCourseId()+"");
                        context.startActivity(intent);

                    }

                }
            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }
}
