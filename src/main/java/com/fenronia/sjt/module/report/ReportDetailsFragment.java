/*
 * Shows a report's introduction, an exhibition introduction and group-visit details as HTML
 * sections in a rebound scroll view, with a tab bar that jumps between the sections and follows
 * the scroll position. newInstance packs the values into arguments. initView reads them back, lets
 * the attached DesignReportDetailsActivity override isSoonOnline, computes the showLable code from
 * which sections have content, builds matching tabs and fills the sections through getIntro.
 * showLable is the shared state that scrollTo and the scroll listener use to map tab positions to
 * section layouts, so it must be set before either runs. Pulling down, or flinging down while at
 * the top, asks the activity to switch fragments.
 */
package com.fenronia.sjt.module.report;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.utils.LinkMovementMethodOverride;
import com.fenronia.sjt.utils.URLTagHandler;
import com.fenronia.sjt.utils.UrlImageGetter;
import com.fenronia.sjt.widget.ReboundScrollView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Des:设计报告介绍
 */

public class ReportDetailsFragment extends BaseFragment {

    /**
     * Filled by ReportDetailsFragment$$ViewBinder in onCreateView and set back to null in
     * onDestroyView, so these fields are usable only while the view exists.
     */
    @Bind(R.id.commontab)
    CommonTabLayout mTabLayout;
    @Bind(R.id.scroll_view)
    ReboundScrollView scrollView;
    @Bind(R.id.tv_head_msg)
    TextView tvHeadMsg;
    @Bind(R.id.ll_report_intro)
    LinearLayout llReportIntro;
    @Bind(R.id.tv_report_intro)
    TextView tvReportIntro;
    @Bind(R.id.ll_exhibition_intro)
    LinearLayout llExhibitionIntro;
    @Bind(R.id.tv_exhibition_intro)
    TextView tvExhibitionIntro;
    @Bind(R.id.ll_join_to_look)
    LinearLayout llJoinToLook;
    @Bind(R.id.tv_join_to_look)
    TextView tvJoinToLook;
    @Bind(R.id.tv_end_msg)
    TextView tvEndMsg;

    /**
     * Set in onAttach by casting the host, so this fragment assumes a DesignReportDetailsActivity
     * host; any other host throws ClassCastException there.
     */
    private DesignReportDetailsActivity activity;
    /**
     * True only while the last reported scroll offset is 0; onFling uses it to decide whether a
     * downward fling leaves this fragment.
     */
    private boolean isScrollTop = true;
    /**
     * Computed once in initView. The switches in initView, scrollTo and onScrollChanged all branch
     * on this value, so a new code needs handling in all three.
     */
    private int showLable = 0;//零：未展示任何信息   一：展示报告介绍   二：展示展会介绍   三：展示参团观展
                              //四：展示报告介绍、展会介绍   五：展示报告介绍、参团观展   六：展示展会介绍、参团观展  七：展示报告介绍、展会介绍、参团观展
    private int reportId = 0;
    /**
     * Starts from the argument but is replaced by activity.isSoonOnline() when an activity is
     * attached; while it is true, the report section stays hidden whatever its text.
     */
    private boolean isSoonOnline = false;
    /**
     * Each getter is tied to the TextView whose HTML images it loads.
     */
    private UrlImageGetter reportImgGetter, exhibitionImgGetter, joinImgGetter;
    private String reportIntro;//报告介绍
    private String exhibitionIntro;//展会介绍
    private String exhibitionDetails;//参团观展
    /**
     * Read only in getIntro's join branch: 1 and 2 show tvEndMsg with a coloured message and icon,
     * and any other value hides it.
     */
    private int applyStatus;//参团观展报名状态(1已截止报名、2已圆满结束)
    private int exhibitionStatus;//展会状态，0时不展示参团观展
    /**
     * Last target computed by scrollTo. Because it is a field, a showLable and position pair with
     * no matching case reuses the previous target.
     */
    int scrollHeight = 0;

    /**
     * Stores every parameter under a string key in the arguments. initView reads back reportId,
     * isSoonOnline, the three intro texts and the two status values under the same keys, so a
     * renamed key must change in both places.
     */
    public static ReportDetailsFragment newInstance(int reportId, boolean isSoonOnline,String reportIntro,String exhibitionIntro,
                                                    String exhibitionDetails,int applyStatus, int exhibitionStatus,
                                                    String realReport, int realReportCount, String realPics, int realPicsCount){
        ReportDetailsFragment fragment = new ReportDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("reportId", reportId);
        args.putBoolean("isSoonOnline", isSoonOnline);
        args.putString("report_intro", reportIntro);
        args.putString("exhibition_intro", exhibitionIntro);
        args.putString("exhibition_details", exhibitionDetails);
        args.putInt("apply_status", applyStatus);
        args.putInt("exhibition_status", exhibitionStatus);
        args.putString("full_report", realReport);
        args.putInt("full_report_img_count", realReportCount);
        args.putString("real_pics", realPics);
        args.putInt("real_pics_count", realPicsCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_report_details;
    }

    @Override
    protected void initView() {
        // Without arguments, the ints stay 0 and the texts stay null; getShowLable treats those as
        // empty and returns 0.
        if (getArguments() != null){
            reportId = getArguments().getInt("reportId");
            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            reportIntro = getArguments().getString("report_intro");
            exhibitionIntro = getArguments().getString("exhibition_intro");
            exhibitionDetails = getArguments().getString("exhibition_details");
            applyStatus = getArguments().getInt("apply_status");
            exhibitionStatus = getArguments().getInt("exhibition_status");
        }
        // Runs after the arguments are read, so the activity's value wins over the one passed to
        // newInstance.
        if (activity != null){
            isSoonOnline = activity.isSoonOnline();
        }
        // Must run before the tab switch below, before getIntro and before the listeners read
        // showLable.
        showLable = getShowLable();

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Codes 0 to 3 hide the tab bar but still give it one entry. Codes 4 to 7 show one tab per
        // visible section in screen order, so tab position p matches the p-th visible section; for
        // example, code 6 gives 展会介绍 at 0 and 参团观展 at 1.
        switch (showLable){
            case 0:
                mTabLayout.setVisibility(View.GONE);
                String[] mTitles1 = {"报告介绍",};
                mTabEntities.add(new TabEntity(mTitles1[0], 0, 0));
                break;
            case 1:
                mTabLayout.setVisibility(View.GONE);
                String[] mTitles2 = {"报告介绍",};
                mTabEntities.add(new TabEntity(mTitles2[0], 0, 0));
                break;
            case 2:
                mTabLayout.setVisibility(View.GONE);
                String[] mTitles3 = {"展会介绍",};
                mTabEntities.add(new TabEntity(mTitles3[0], 0, 0));
                break;
            case 3:
                mTabLayout.setVisibility(View.GONE);
                String[] mTitles4 = {"参团观展",};
                mTabEntities.add(new TabEntity(mTitles4[0], 0, 0));
                break;
            case 4:
                mTabLayout.setVisibility(View.VISIBLE);
                String[] mTitles5 = { "报告介绍", "展会介绍"};
                for (String title : mTitles5) {
                    mTabEntities.add(new TabEntity(title, 0, 0));
                }
                break;
            case 5:
                mTabLayout.setVisibility(View.VISIBLE);
                String[] mTitles6 = { "报告介绍", "参团观展"};
                for (String title : mTitles6) {
                    mTabEntities.add(new TabEntity(title, 0, 0));
                }
                break;
            case 6:
                mTabLayout.setVisibility(View.VISIBLE);
                String[] mTitles7 = { "展会介绍", "参团观展"};
                for (String title : mTitles7) {
                    mTabEntities.add(new TabEntity(title, 0, 0));
                }
                break;
            case 7:
                mTabLayout.setVisibility(View.VISIBLE);
                String[] mTitles8 = { "报告介绍", "展会介绍", "参团观展"};
                for (String title : mTitles8) {
                    mTabEntities.add(new TabEntity(title, 0, 0));
                }
                break;
        }
        mTabLayout.setTabData(mTabEntities);

        // The getters are created before getIntro because Html.fromHtml there takes them as its
        // image getters.
        reportImgGetter = new UrlImageGetter(context, tvReportIntro);
        exhibitionImgGetter = new UrlImageGetter(context, tvExhibitionIntro);
        joinImgGetter = new UrlImageGetter(context, tvJoinToLook);
        getIntro();
    }

    /**
     * 获取展示的功能类型
     */
    private int getShowLable() {
        // The report counts only when the report is not soon online and its text is non-empty; the
        // exhibition counts when its text is non-empty; joining counts when exhibitionStatus is
        // non-zero and its details text is non-empty. For example, a report text, an empty
        // exhibition text, a details text and status 3 give 5.
        boolean showJoin = exhibitionStatus != 0 && !TextUtils.isEmpty(exhibitionDetails);
        if (!isSoonOnline && !TextUtils.isEmpty(reportIntro)){
            if (!TextUtils.isEmpty(exhibitionIntro) && showJoin){
                return 7;
            }else if (TextUtils.isEmpty(exhibitionIntro) && showJoin){
                return 5;
            }else if (!TextUtils.isEmpty(exhibitionIntro) && !showJoin){
                return 4;
            }else {
                return 1;
            }
        }else {
            if (!TextUtils.isEmpty(exhibitionIntro) && showJoin){
                return 6;
            }else if (TextUtils.isEmpty(exhibitionIntro) && showJoin){
                return 3;
            }else if (!TextUtils.isEmpty(exhibitionIntro) && !showJoin){
                return 2;
            }else {
                return 0;
            }
        }
    }

    /**
     * Shows or hides each section by the same tests that getShowLable uses, so the visible
     * sections match the tabs. Each section it shows is parsed with Html.fromHtml, using that
     * section's image getter and a URLTagHandler built from the design-report title string, and
     * gets a LinkMovementMethodOverride touch listener.
     */
    public void getIntro() {
        if (isSoonOnline || TextUtils.isEmpty(reportIntro)){
            llReportIntro.setVisibility(View.GONE);
            tvReportIntro.setVisibility(View.GONE);
        }else {
            llReportIntro.setVisibility(View.VISIBLE);
            tvReportIntro.setVisibility(View.VISIBLE);
            tvReportIntro.setText(Html.fromHtml(reportIntro, reportImgGetter, new URLTagHandler(context,getString(R.string.string_design_report_title))));
            tvReportIntro.setOnTouchListener(new LinkMovementMethodOverride());
            // Only the report text is made non-focusable; the other two sections keep their
            // default focus settings.
            tvReportIntro.setFocusableInTouchMode(false);
            tvReportIntro.setFocusable(false);
        }
        if (TextUtils.isEmpty(exhibitionIntro)){
            llExhibitionIntro.setVisibility(View.GONE);
            tvExhibitionIntro.setVisibility(View.GONE);
        }else {
            llExhibitionIntro.setVisibility(View.VISIBLE);
            tvExhibitionIntro.setVisibility(View.VISIBLE);
            tvExhibitionIntro.setText(Html.fromHtml(exhibitionIntro, exhibitionImgGetter, new URLTagHandler(context,getString(R.string.string_design_report_title))));
            tvExhibitionIntro.setOnTouchListener(new LinkMovementMethodOverride());
        }
        // As in getShowLable, this section also needs non-empty exhibitionDetails. tvEndMsg is
        // only touched inside this branch.
        if (TextUtils.isEmpty(exhibitionDetails) || exhibitionStatus == 0){
            llJoinToLook.setVisibility(View.GONE);
            tvJoinToLook.setVisibility(View.GONE);
        }else {
            llJoinToLook.setVisibility(View.VISIBLE);
            tvJoinToLook.setVisibility(View.VISIBLE);
            tvJoinToLook.setText(Html.fromHtml(exhibitionDetails, joinImgGetter,new URLTagHandler(context,getString(R.string.string_design_report_title))));
            tvJoinToLook.setOnTouchListener(new LinkMovementMethodOverride());
            // Status 1 shows 活动已截止报名 in red with the red warning icon, and status 2 shows 活动已圆满结束
            // in green with the green icon. Bounds are set to the drawable's minimum size because
            // setCompoundDrawables needs drawables that already have bounds.
            switch (applyStatus){
                case 1://报名已截止
                    tvEndMsg.setVisibility(View.VISIBLE);
                    tvEndMsg.setText("活动已截止报名");
                    tvEndMsg.setTextColor(Color.parseColor("#EF4C42"));
                    tvEndMsg.setCompoundDrawablePadding(7);
                    Drawable endDrawable = context.getResources().getDrawable(R.mipmap.ic_warn_red2);
                    endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
                    tvEndMsg.setCompoundDrawables(endDrawable, null, null, null);//只放左边
                    break;
                case 2://活动已结束
                    tvEndMsg.setVisibility(View.VISIBLE);
                    tvEndMsg.setText("活动已圆满结束");
                    tvEndMsg.setTextColor(Color.parseColor("#00B062"));
                    tvEndMsg.setCompoundDrawablePadding(7);
                    Drawable endDrawable2 = context.getResources().getDrawable(R.mipmap.ic_warn_green2);
                    endDrawable2.setBounds(0, 0, endDrawable2.getMinimumWidth(), endDrawable2.getMinimumHeight());
                    tvEndMsg.setCompoundDrawables(endDrawable2, null, null, null);//只放左边
                    break;
                default:
                    tvEndMsg.setVisibility(View.GONE);
                    tvEndMsg.setText("");
                    break;
            }
        }
    }

    /**
     * Pull-up is turned off and pull-down on; the pull-down listener set in initListerne relies on
     * the latter.
     */
    @Override
    protected void initData() {
        scrollView.setPullUpEnable(false);
        scrollView.setPullDownEnable(true);
    }

    @Override
    protected void initListerne() {
        // A tap on tab 0, 1 or 2 scrolls to that tab's section. Higher positions are ignored, and
        // reselecting a tab does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0:
                        scrollTo(position);
                        break;
                    case 1:
                        scrollTo(position);
                        break;
                    case 2:
                        scrollTo(position);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Keeps the selected tab in step with the offset y by comparing it with the top of each
        // visible section; codes 0 to 3 have no tab bar to update. Example for code 7 with the
        // exhibition top at 600 and the join top at 1200: y 300 selects tab 0, y 600 selects tab 1
        // and y 1250 selects tab 2.
        scrollView.setScrollViewListener(new ReboundScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ReboundScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Reset on every scroll event, so isScrollTop is true only after a scroll that
                // ended at offset 0.
                isScrollTop = false;
                if (y == 0){
                    isScrollTop = true;
                }

                switch (showLable){
                    case 4:
                        if (y < llExhibitionIntro.getTop()){
                            mTabLayout.setCurrentTab(0);
                        }else if (y >= llExhibitionIntro.getTop()){
                            mTabLayout.setCurrentTab(1);
                        }
                        break;
                    case 5:
                        if (y < llJoinToLook.getTop()){
                            mTabLayout.setCurrentTab(0);
                        }else if (y >= llJoinToLook.getTop()){
                            mTabLayout.setCurrentTab(1);
                        }
                        break;
                    case 6:
                        if (y < llJoinToLook.getTop()){
                            mTabLayout.setCurrentTab(0);
                        }else if (y >= llJoinToLook.getTop()){
                            mTabLayout.setCurrentTab(1);
                        }
                        break;
                    case 7:
                        if (y < llExhibitionIntro.getTop()){
                            mTabLayout.setCurrentTab(0);
                        }else if (y >= llExhibitionIntro.getTop() && y < llJoinToLook.getTop()){
                            mTabLayout.setCurrentTab(1);
                        }else if (y >= llJoinToLook.getTop()){
                            mTabLayout.setCurrentTab(2);
                        }
                        break;
                }
                //滑动到底部：
                if(scrollView.getChildAt(0).getMeasuredHeight()<=v.getMeasuredHeight()+y){
                }
            }
        });
        // Pulling the view down calls activity.switchFragment(1,0), the same call that onFling
        // makes for a downward fling at the top.
        scrollView.setOnPullDownListener(new ReboundScrollView.OnPullDownListener() {
            @Override
            public void pullDownListener() {
                if (activity != null){
                    activity.switchFragment(1,0);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DesignReportDetailsActivity) activity;
    }

    /**
     * Turns a tab position into a target offset, using the section layouts in the order the tabs
     * list them, and then scrolls there at once. The first section scrolls to its own top, and
     * later sections land one pixel below their top, which meets the >= checks in onScrollChanged.
     * Example: code 6, position 1, join top 800 gives 801.
     */
    private void scrollTo(int currentPosition) {
        switch (showLable){
            case 1:
                // Single-section codes hide the tab bar, so the target is the top of the content.
                scrollHeight = 0;
                break;
            case 2:
                scrollHeight = 0;
                break;
            case 3:
                scrollHeight = 0;
                break;
            case 4:
                switch (currentPosition){
                    case 0:
                        scrollHeight = 0;
                        scrollHeight += llReportIntro.getTop();
                        break;
                    case 1:
                        scrollHeight = 0;
                        scrollHeight += llExhibitionIntro.getTop()+1;
                        break;
                }
                break;
            case 5:
                switch (currentPosition){
                    case 0:
                        scrollHeight = 0;
                        scrollHeight += llReportIntro.getTop();
                        break;
                    case 1:
                        scrollHeight = 0;
                        scrollHeight += llJoinToLook.getTop()+1;
                        break;
                }
                break;
            case 6:
                switch (currentPosition){
                    case 0:
                        scrollHeight = 0;
                        scrollHeight += llExhibitionIntro.getTop();
                        break;
                    case 1:
                        scrollHeight = 0;
                        scrollHeight += llJoinToLook.getTop()+1;
                        break;
                }
                break;
            case 7:
                switch (currentPosition){
                    case 0:
                        scrollHeight = 0;
                        scrollHeight += llReportIntro.getTop();
                        break;
                    case 1:
                        scrollHeight = 0;
                        scrollHeight += llExhibitionIntro.getTop()+1;
                        break;
                    case 2:
                        scrollHeight = 0;
                        scrollHeight += llJoinToLook.getTop()+1;
                        break;
                }
                break;
        }
        // Code 0, and any position with no case, leave scrollHeight at its previous value, which
        // is 0 before any tab tap.
        scrollView.scrollTo(0, scrollHeight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and binding here fills the @Bind fields before the
        // view is returned.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no code may touch them after this point.
        ButterKnife.unbind(this);
    }

    GestureDetector mDetector ;
    /**
     * Minimum travel in pixels along an axis for onFling to classify a swipe; with minVelocity 0,
     * any nonzero velocity passes.
     */
    private int verticalMinistance = 100;
    private int minVelocity      = 0;
    /**
     * onDown, onSingleTapUp and onScroll return false and the void callbacks do nothing, so only
     * onFling acts, and it also returns false.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Vertical tests come first, so a diagonal fling that moves more than 100 pixels on
            // both axes counts as vertical. Example: e1.y 500 and e2.y 350 differ by 150, which is
            // more than 100, so it logs an upward swipe.
            if(e1!=null && e2!=null){
                if (e1.getY() - e2.getY() > verticalMinistance
                        && Math.abs(velocityY) > minVelocity) {
                    Log.i("MYTAG", "向上滑...");
                }else if (e2.getY() - e1.getY() > verticalMinistance
                        && Math.abs(velocityY) > minVelocity) {
                    Log.i("MYTAG", "向下滑...");
                    // Away from offset 0, a downward fling only logs.
                    if (isScrollTop){
                        //当前页面ScrollView在滚动到顶部的时候，向下滑动时，显示另一个Fragment
                        if (activity != null){
                            activity.switchFragment(1,0);
                        }
                    }
                } else if(e1.getX() - e2.getX() > verticalMinistance
                        && Math.abs(velocityX) > minVelocity) {
                    Log.i("MYTAG", "向左滑...");
                } else if(e2.getX() - e1.getX()> verticalMinistance
                        && Math.abs(velocityX) > minVelocity) {
                    Log.i("MYTAG", "向右滑...");
                }
                Log.d("TAG", "" + e2.getX() + " " + e2.getY());
            }
            return false;
        }
    }
}
