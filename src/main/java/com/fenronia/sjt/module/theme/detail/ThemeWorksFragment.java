/*
 * Shows the paged list of works for one theme inside ThemeElementDetailActivity, choosing among a
 * non-member panel, a low-tier panel and the list panel from the user's membership and its "trend"
 * permission. initView picks the panel and, when the list is allowed, starts the first request;
 * getThemeWorksList keeps pageIndex and hasMore, and its callbacks replace or append rsBeanList,
 * which the adapter reads. Reaching the bottom of nestedScrollView requests the next page, a login
 * event reruns the panel choice, and a downward fling while at the top asks the activity to switch
 * pages. Item taps may require login, membership or access before the detail screen opens with a
 * window of neighbouring ids.
 */
package com.fenronia.sjt.module.theme.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CaseIdandTypeBean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.pavilion.ApplyPavilionActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ObservableScrollView;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.lvr.library.layoutManager.FullyGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ThemeWorksFragment extends BaseFragment {
    @Bind(R.id.nested_scroll_view)
    ObservableScrollView nestedScrollView;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_head_msg)
    TextView tvHeadMsg;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ll_has_data)
    LinearLayout llHasData;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.tv_subscribe)
    TextView tvSubscribe;
    /**
     * Backing list shared with themeWorksAdapter; it is only changed in place with clear and
     * addAll, so the adapter keeps reading this same list.
     */
    List<WorksList_Bean.RsBean> rsBeanList = new ArrayList<>();
    @Bind(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @Bind(R.id.ll_low_vip)
    LinearLayout llLowVip;
    @Bind(R.id.tv_vip_name)
    TextView tvVipName;
    @Bind(R.id.tv_btn_1)
    TextView tvBtn1;
    @Bind(R.id.tv_btn_2)
    TextView tvBtn2;
    /**
     * Set from the "themeId" argument in initView and stays 0 when no arguments were given.
     */
    private int themeId = 0;
    /**
     * hasMore gates load-more from the scroll listener; pageIndex is the page last requested,
     * reset to 1 on a full reload and rolled back when a later page fails.
     */
    private boolean hasMore = true;
    private int pageIndex = 1;
    /**
     * Used for the request size, the last-page test and the id window sent to the detail screen.
     */
    private int pageSize = 10;
    GestureDetector mDetector;
    private ThemeWorksAdapter themeWorksAdapter;
    private ThemeElementDetailActivity activity;
    /**
     * True only while nestedScrollView sits at y == 0; onFling uses it to decide whether a
     * downward fling switches pages.
     */
    private boolean isScrollTop = true;
    /**
     * Lets the login event handler skip all panel work until initView has bound the views and
     * created mLoadHelpView.
     */
    private boolean isCreateView = false;
    /**
     * Minimum travel in pixels along an axis before onFling classifies a direction; with
     * minVelocity 0, any nonzero velocity passes the speed test.
     */
    private int verticalMinistance = 100;
    private int minVelocity = 0;

    /**
     * themeId goes into the arguments bundle, where initView reads it back.
     */
    public static Fragment newInstance(int themeId) {
        ThemeWorksFragment fragment = new ThemeWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("themeId", themeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_theme_works;
    }

    @Override
    protected void initView() {
        isCreateView = true;
        // Registered here and unregistered in onDestroyView, so onEventMainThread receives events
        // only while the view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            themeId = getArguments().getInt("themeId");
        }
        // Loading, empty and retry states are drawn over llPresent.
        mLoadHelpView = new LoadHelpView(llPresent);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(2, 1);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The list does not scroll on its own; nestedScrollView scrolls it, and that view's
        // listener drives paging.
        mRecyclerView.setNestedScrollingEnabled(false);
        themeWorksAdapter = new ThemeWorksAdapter(rsBeanList);
        mRecyclerView.setAdapter(themeWorksAdapter);
        // There are three outcomes. A non-member sees llNoVip. A member with the "trend"
        // permission sees the list, and page 1 loads behind the progress view. A member without
        // that permission sees llLowVip with the member type name.
        if (!CommonUtil.isVip()) {
            llHasData.setVisibility(View.GONE);
            llNoVip.setVisibility(View.VISIBLE);
            llLowVip.setVisibility(View.GONE);
        } else {
            if (CommonUtil.isHasPermissionLook("trend")) {
                llHasData.setVisibility(View.VISIBLE);
                llNoVip.setVisibility(View.GONE);
                llLowVip.setVisibility(View.GONE);
                updateData(true);
            } else {
                llHasData.setVisibility(View.GONE);
                llNoVip.setVisibility(View.GONE);
                llLowVip.setVisibility(View.VISIBLE);
                tvVipName.setText(UserInfoManager.getInstance(context).getMemberTypeName());
            }
        }
        // A child account gets the empty state over the panel chosen above; updateData loads
        // nothing for it.
        if (CommonUtil.isChildAccount()) {
            mLoadHelpView.showEmpty("您暂无权限浏览作品", null);
        }
    }

    @Override
    protected void initData() {
        //设置手势识别
        mDetector = new GestureDetector(getActivity(), new MyGestureListener());
        // Touches on v go to mDetector for fling detection. Because onDown returns false, the
        // detector leaves the down event unhandled, and setLongClickable(true) lets the view
        // itself claim it, so the later move and up events still reach this listener.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });
        v.setLongClickable(true);
    }

    /**
     * LOGINSUCCESS reruns the same panel choice as initView.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                // Also hides llNoData and dismisses any loading or empty overlay left from before
                // login before choosing the panel again.
                if (isCreateView) {
                    mLoadHelpView.dismiss();
                    if (!CommonUtil.isVip()) {
                        llHasData.setVisibility(View.GONE);
                        llNoVip.setVisibility(View.VISIBLE);
                        llLowVip.setVisibility(View.GONE);
                    } else {
                        if (CommonUtil.isHasPermissionLook("trend")) {
                            llHasData.setVisibility(View.VISIBLE);
                            llNoVip.setVisibility(View.GONE);
                            llLowVip.setVisibility(View.GONE);
                            llNoData.setVisibility(View.GONE);
                            updateData(true);
                        } else {
                            llHasData.setVisibility(View.GONE);
                            llNoVip.setVisibility(View.GONE);
                            llLowVip.setVisibility(View.VISIBLE);
                            tvVipName.setText(UserInfoManager.getInstance(context).getMemberTypeName());
                        }
                    }
                }
                break;
        }
    }

    /**
     * With showProgress true, this reloads from page 1 behind the loading overlay; with false, it
     * fetches the next page without it. Child accounts get the empty message and no request is
     * made.
     */
    private void updateData(boolean showProgress) {
        //子账号无浏览作品权限，不请求作品
        if (CommonUtil.isChildAccount()) {
            mLoadHelpView.showEmpty("您暂无权限浏览作品", null);
            return;
        }
        if (showProgress)
            mLoadHelpView.showLoading("");
        getThemeWorksList(showProgress, themeId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ThemeElementDetailActivity) activity;
    }

    @Override
    protected void initListerne() {
        nestedScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // isScrollTop ends up true only when the offset is exactly 0.
                isScrollTop = false;
                if (y == 0) {
                    isScrollTop = true;
                }
                // The bottom is reached when y equals the content height minus the viewport
                // height, for example 2000 - 800 = 1200. There the next page is fetched, or, once
                // hasMore is false, the end text is shown again.
                if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    //滑动到了底端,加载更多
                    if (hasMore) {
                        updateData(false);
                    } else {
                        if (mRecyclerView != null) {
                            mRecyclerView.setEnd("没有更多数据了");
                            mRecyclerView.setEndTextPadding();
                        }
                    }
                }
            }
        });
        themeWorksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // creation and privateCreation items need login, and creation also needs
                // membership. A privateCreation item the user has no permission for never opens:
                // the user gets the membership dialog, the licence dialog, or an access
                // application for its shop. All other cases fall through to the detail screen.
                String caseType = rsBeanList.get(position).getCaseType();
                if (caseType.equals("creation") || caseType.equals("privateCreation")) {
                    // 未登录
                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        SmsLoginActivity.newInstance(view.getContext(), false);
                        return;
                    }
                    if (caseType.equals("creation")) {
                        if (!CommonUtil.isVip()) {
                            BaseDialog.showDialg(view.getContext(), "作品查看为开发通会员服务内容,请先加入开发通会员？", "查看会员权限", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CommonUtil.openMember(view.getContext());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            return;
                        }
                    } else if (caseType.equals("privateCreation")) {
                        WorksList_Bean.RsBean bean = rsBeanList.get(position);
                        // 当没有权限的时候
                        if (!bean.isHasPermission()) {
                            if (!CommonUtil.isVip()) {
                                BaseDialog.showDialg(view.getContext(), "作品查看为开发通会员服务内容,请先加入开发通会员？", "查看会员权限", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        CommonUtil.openMember(view.getContext());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                return;
                            } else {
                                if (!CommonUtil.isCanPublish(context)) {
                                    BaseDialog.showDialg(context, "申请私馆访问需先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                        @Override
                                        public void click() {
                                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                    return;
                                }
                                ApplyPavilionActivity.newInstance(context, bean.getShopId() + "");
                                return;
                            }
                        }
                    }
                }

                // Builds an id window of up to two pages: the tapped item's page and the one
                // before it. With pageSize 10 and position 25, currentPage is 3, startIndex is 10
                // and endIndex is min(size, 30), so items 10 to 29 are sent; on page 1 the window
                // is 0 to min(size, 10).
                int currentPage = position / pageSize + 1;
                int i;
                int startIndex = 0;
                int endIndex = 0;
                CaseProductTypeBean caseProductBean = new CaseProductTypeBean();
                caseProductBean.type = rsBeanList.get(position).getCaseType();
                caseProductBean.paramsType = 0;
                caseProductBean.pageSize = pageSize;
                caseProductBean.pageIndex = currentPage;
                List<Integer> artIdList = new ArrayList<>();
                List<CaseIdandTypeBean> caseIdList = new ArrayList<>();
                if (currentPage == 1) {
                    endIndex = rsBeanList.size() <= pageSize * currentPage ? rsBeanList.size() : currentPage * pageSize;
                } else {
                    startIndex = (currentPage - 2) * pageSize;
                    endIndex = rsBeanList.size() <= pageSize * currentPage ? rsBeanList.size() : currentPage * pageSize;
                }
                for (i = startIndex; i < endIndex; i++) {
                    artIdList.add(rsBeanList.get(i).getArtId());
                    CaseIdandTypeBean caseIdBean = new CaseIdandTypeBean();
                    caseIdBean.id = rsBeanList.get(i).getArtId();
                    caseIdBean.caseType = rsBeanList.get(i).getCaseType();
                    caseIdList.add(caseIdBean);
                }
                // Finds the tapped item inside the window. Position always lies in it, so a match
                // exists at position - startIndex (15 in the example) unless ids repeat, in which
                // case the last match wins.
                int currentIndex = 0;
                //遍历id集合的所有Id 和 当前position 的Id 进行一一对比,获取当前position
                for (int j = 0; j < artIdList.size(); j++) {
                    if (rsBeanList.get(position).getArtId() == artIdList.get(j)) {
                        currentIndex = j;
                    }
                }
                CaseProductDetActivity.newInstance(context, 0, artIdList, caseIdList, currentIndex, caseProductBean);
            }
        });
    }

    @OnClick({R.id.tv_subscribe, R.id.tv_btn_1, R.id.tv_btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subscribe:
                //未登录
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                if (activity != null)
                    activity.SubscribeATOrNot();
                btnSubscribeType();
                break;
            case R.id.tv_btn_1:
                CommonUtil.openMember(context);
                break;
            case R.id.tv_btn_2:
                CallDialog.showDialg(context, "", "400-000-0000");
                break;
        }
    }

    public void getThemeWorksList(final boolean showProgress, final int themeId) {
        // A progress load restarts paging at page 1 and re-enables hasMore; otherwise pageIndex is
        // advanced before the request, so the callbacks see the page that was asked for.
        if (showProgress) {
            pageIndex = 1;
            hasMore = true;
        } else {
            ++pageIndex;
        }
        UserRequest.GetThemeWorksList(context, UserInfoManager.getInstance(context).getUserId(), themeId, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                mLoadHelpView.dismiss();
                WorksList_Bean bean = new Gson().fromJson(json, WorksList_Bean.class);
                // A null response or null rs list shows the no-data panel, whichever page was
                // requested.
                if (bean != null && bean.getRs() != null) {
                    List<WorksList_Bean.RsBean> rsBeen = bean.getRs();
                    if (rsBeen == null || rsBeen.size() == 0) {
                        //第一页无数据
                        if (showProgress) {
                            setThemeWorksEmpty();
                        } else {
                            //不是第一页
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        // The first page replaces the list and a later page appends to it.
                        if (showProgress) {
                            setItems(rsBeen);
                            setLoading();
                        } else {
                            setLoading();
                            addItems(rsBeen);
                        }
                        // A short page ends paging. With pageSize 10, a page of 7 items calls
                        // setLoadMoreIsLastPage, while a full page of 10 leaves hasMore true, so
                        // one more request, possibly empty, is needed.
                        boolean isLastPage = rsBeen.size() < pageSize;
                        if (isLastPage) {
                            setLoadMoreIsLastPage();
                        }
                    }
                } else {
                    setThemeWorksEmpty();
                }

            }

            @Override
            public void dataError(String message) {
                mLoadHelpView.dismiss();
                // A failed first page shows the retry view; a failed later page undoes the
                // increment, so the next bottom scroll asks for the same page again.
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void dataSucceedFlag0(String errmsg) {
                mLoadHelpView.dismiss();
                // Unlike dataError, a first page here shows the no-data panel, with no retry.
                if (pageIndex == 1) {
                    setThemeWorksEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });

    }

    /**
     * Refreshes the whole adapter after replacing the contents; addItems does the same after
     * appending.
     */
    public void setItems(List<WorksList_Bean.RsBean> rsBeen) {
        rsBeanList.clear();
        this.rsBeanList.addAll(rsBeen);
        themeWorksAdapter.notifyDataSetChanged();
    }

    public void addItems(List<WorksList_Bean.RsBean> rsBeen) {
        this.rsBeanList.addAll(rsBeen);
        themeWorksAdapter.notifyDataSetChanged();
    }

    public void setLoading() {
        if (mRecyclerView != null)
            mRecyclerView.setLoading();
    }

    public void setThemeWorksEmpty() {
        // A response can arrive after unbind has nulled these views, so both are checked before
        // use.
        if (llHasData != null && llNoData != null) {
            llHasData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        btnSubscribeType();
    }

    public void btnSubscribeType() {
        // If the bound field is null, it is looked up again from v; if it is still null, nothing
        // changes.
        if (tvSubscribe == null) {
            if (v != null) {
                tvSubscribe = (TextView) v.findViewById(R.id.tv_subscribe);
            }
        }

        if (tvSubscribe == null) {
            return;
        }
        // When subscribed, the button is disabled with a grey background; otherwise it stays
        // clickable and green.
        if (activity != null && activity.isSubscribe) {
            tvSubscribe.setText("已订阅");
            tvSubscribe.setBackgroundResource(R.drawable.shape_corners_gray4);
            tvSubscribe.setEnabled(false);
        } else {
            tvSubscribe.setText("订阅主题");
            tvSubscribe.setBackgroundResource(R.drawable.shape_corner_green);
            tvSubscribe.setEnabled(true);
        }
    }

    private void setEmpty() {
        // The retry click restarts from page 1 through updateData.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        // Clearing hasMore stops the scroll listener from requesting pages until a progress reload
        // sets it again.
        hasMore = false;
        if (mRecyclerView != null) {
            mRecyclerView.setEnd("没有更多数据了");
            mRecyclerView.setEndTextPadding();
        }
    }

    // 手势监听
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        //用户按下屏幕就会触发；
        public boolean onDown(MotionEvent e) {
            return false;
        }

        /**
         * 是Touch屏幕的瞬间，它与onDown的区别是，如果只是Touch屏幕一下，
         * 然后抬起相当于点击事件，系统只会调用onDown方法而不调用onShowPress；
         * 如果按下屏幕后既没有抬起，也没有拖动这时候系统会调用onShowPress方法；
         * 如果按下以后手指开始拖动则系统会调用onScroll方法。一句话概括onShowPress方法表示：
         * 你按下的时间超过了点击的时间，但是又没到长按的时间，而且没有滑动，就会调用这个方法
         */
        public void onShowPress(MotionEvent e) {
        }

        //一次单独的轻击抬起操作，也就是轻击一下屏幕，抬起弹起，是单击的up操作最后一个响应，如果整个过程没有滑动过屏幕则触发后面的单击事件，否则不触发。
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        //用户按下屏幕并且在屏幕上划动
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        //快速滑动手势处理：上滑取消顶部状态，在顶部时下滑切换页面
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Both events are required. Any such fling makes tvHeadMsg visible. Vertical travel is
            // tested first and is the only kind that acts: an upward fling clears isScrollTop, and
            // a downward one while at the top calls switchCurrentPage(1). Returning false leaves
            // the gesture unconsumed.
            if (e1 == null || e2 == null)
                return false;
            if (tvHeadMsg != null)
                tvHeadMsg.setVisibility(View.VISIBLE);
            if (e1.getY() - e2.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                Log.i("MYTAG", "向上滑...");
                isScrollTop = false;
            } else if (e2.getY() - e1.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                Log.i("MYTAG", "向下滑...");
                if (isScrollTop) {
                    if (activity != null)
                        activity.switchCurrentPage(1);
                }
            } else if (e1.getX() - e2.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                Log.i("MYTAG", "向左滑...");
            } else if (e2.getX() - e1.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                Log.i("MYTAG", "向右滑...");
            }
            Log.d("TAG", e2.getX() + " " + e2.getY());
            return false;
        }

        //用户长按屏幕时触发
        public void onLongPress(MotionEvent e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the later null checks rely on, and unregistering
        // stops event delivery.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
