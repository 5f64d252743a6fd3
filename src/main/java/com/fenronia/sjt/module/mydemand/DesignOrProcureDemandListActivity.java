/*
 * Shows two demand lists, design and procure, in a pager with a custom two-title header. Header
 * taps and page swipes both go through switchCurrentPage, which restyles the titles and moves the
 * pager. The activity also listens on the EventBus for per-tab red-point events, shows or hides
 * each tab's dot, and posts a combined flag for the parent "my demand" entry. Registration happens
 * in initView and is undone in onDestroy.
 */
package com.fenronia.sjt.module.mydemand;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.mydemand.design.DesignDemandFragment;
import com.fenronia.sjt.module.mydemand.procure.ProcureDemandFragment;
import com.fenronia.sjt.utils.EventObject;
import com.flyco.tablayout.listener.CustomTabEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求 - 设计需求 / 采购下单
 */
public class DesignOrProcureDemandListActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_design)
    TextView tvTitleDesign;
    @Bind(R.id.iv_red_point1)
    TextView tvRedPoint1;
    @Bind(R.id.view_title_line1)
    View viewTitleLine1;
    @Bind(R.id.tv_title_procure)
    TextView tvTitleProcure;
    @Bind(R.id.iv_red_point2)
    TextView tvRedPoint2;
    @Bind(R.id.view_title_line2)
    View viewTitleLine2;
    @Bind(R.id.vp)
    ViewPager mViewPager;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected int getView() {
        // The layout must contain every id bound by the view binder, or binding fails.
        return R.layout.activity_design_or_procure_demand_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this);

        String[] tableTitle = {"设计需求", "采购/下单"};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DesignDemandFragment());
        fragments.add(new ProcureDemandFragment());
        // The two titles and two fragments are matched by index, so page 0 is design and page 1 is
        // procure.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), tableTitle, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        // This applies the header styling for page 0, which setCurrentItem alone would not do.
        switchCurrentPage(0);
    }

    /**
     * TAB_DESIGN_DEMAND_RED_POINT sets the design red point and TAB_PROCUREMENT_RED_POINT sets the
     * procure red point. A missing "isShowPoint" counts as false. Any other event code is ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.TAB_DESIGN_DEMAND_RED_POINT:
                //设计需求是否显示红点
                if (eventObject.getBundle().getBoolean("isShowPoint", false)) {
                    tvRedPoint1.setVisibility(View.VISIBLE);
                } else {
                    tvRedPoint1.setVisibility(View.GONE);
                }

                // Recomputed after each change, so the combined flag always reflects the current
                // state of both dots.
                myDemandIsShowRedPoint();//我的需求是否显示红点
                break;
            case TagConfig.EventWhat.TAB_PROCUREMENT_RED_POINT:
                //采购/下单是否显示红点
                if (eventObject.getBundle().getBoolean("isShowPoint", false)) {
                    tvRedPoint2.setVisibility(View.VISIBLE);
                } else {
                    tvRedPoint2.setVisibility(View.GONE);
                }
                myDemandIsShowRedPoint();//我的需求是否显示红点
                break;
            default:
        }
    }

    /**
     * Posts MY_DEMAND_RED_POINT with "isShowDemandPoint" set to true if either red point is
     * visible. For example, design visible and procure gone gives true, and both gone gives false.
     */
    private void myDemandIsShowRedPoint() {
        boolean isShow = false;
        if (tvRedPoint1.getVisibility() == View.VISIBLE || tvRedPoint2.getVisibility() == View.VISIBLE) {
            isShow = true;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowDemandPoint", isShow);
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT, bundle));
    }

    @Override
    protected void initListerner() {
        // Swipes and setCurrentItem calls both arrive at onPageSelected, so the header styling
        // follows the page however the page was changed.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The same ids are wired in the view binder, which routes each of these taps here.
     */
    @OnClick({R.id.ll_back, R.id.tv_title_design, R.id.tv_title_procure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.tv_title_design:
                switchCurrentPage(0);
                break;
            case R.id.tv_title_procure:
                switchCurrentPage(1);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Only 0 and 1 are handled, and any other index changes nothing. For example, i = 1 makes the
     * procure title white and the design title #83ffc9, shows the second underline, hides the
     * first and moves the pager to page 1.
     */
    private void switchCurrentPage(int i) {
        if (i == 0) {
            tvTitleDesign.setTextColor(getResources().getColor(R.color.white));
            tvTitleProcure.setTextColor(Color.parseColor("#83ffc9"));

            viewTitleLine1.setVisibility(View.VISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(0);
        } else if (i == 1) {
            tvTitleDesign.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleProcure.setTextColor(getResources().getColor(R.color.white));

            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister runs after super.onDestroy and balances the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
