/*
 * Hosts four child list pages, one per demand status, in a pager kept in step with a tab strip. A
 * swipe selects the matching tab, and a tab tap moves the pager. Page i is built with
 * MyDemandFragment.newInstance(i) and sits under the title at position i.
 */
package com.fenronia.sjt.module.mydemand.design;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.module.demand.MyDemandFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DesignDemandFragment extends BaseFragment {

    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    /**
     * The order must match the newInstance indexes 0 to 3, because tabs and pages are paired by
     * position.
     */
    private String[] tableTitle = {"全部", "待审核", "进行中", "审核失败"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_design_demand;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyDemandFragment.newInstance(0));
        fragments.add(MyDemandFragment.newInstance(1));
        fragments.add(MyDemandFragment.newInstance(2));
        fragments.add(MyDemandFragment.newInstance(3));

        // The child fragment manager is used because this fragment is itself a page inside the
        // activity's pager, so the four pages are managed under this fragment.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getChildFragmentManager(), tableTitle, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        // One tab is created per title, so the tab count and tab positions line up with the four
        // pages.
        for (int i = 0; i < tableTitle.length; i++) {
            mTabEntities.add(new TabEntity(tableTitle[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
        // Each direction only calls the other widget's setter, so swiping to page 2 selects tab 2
        // and tapping tab 3 shows page 3.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The fragment can outlive its view, so the bound view fields are released once the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
