/*
 * Hosts two procure lists as pages of a pager under a tab strip and keeps the two in step.
 * initView builds the page fragments, the adapter and one tab entry per title. initListerne links
 * them both ways: a swipe selects the matching tab, and a tab tap switches the page. Both methods
 * use the bound view fields, which are set before they run and cleared in onDestroyView.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ProcureDemandFragment extends BaseFragment {
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    /**
     * Tab entries handed to the strip; initView appends one per title, so their order matches the
     * pages.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_design_demand;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Titles and fragments are matched by index: tab 0 我发布的 holds a type 1 list and tab 1 我报名的
        // holds a type 0 list.
        String[] mTitles = {"我发布的", "我报名的"};
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(ProcureListFragment.newInstance(1));
        mFragmentList.add(ProcureListFragment.newInstance(0));
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getChildFragmentManager(), mTitles, mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        for (int i = 0; i < mTitles.length; i++) {
            // Each title becomes one entry with 0 for its other two arguments, so the tab count
            // equals the page count.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void initListerne() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the page the user swiped to.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the page changes, the pager then calls onPageSelected above, which sets the
                // same tab again.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
