/*
 * Hosts two list pages in a ViewPager under a tab bar: the collected list (type 1) and the viewed
 * list (type 2). initView builds the fragments, the pager adapter and the tab entries from the
 * same title array, so titles, tabs and pages keep one order. initListerner then keeps the tab bar
 * and the pager in step in both directions.
 */
package com.fenronia.sjt.module.resume.manage;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ResumeManageActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected int getView() {
        return R.layout.activity_resume_manage;
    }

    @Override
    protected void initView() {

        // Index 0 pairs with type 1 and index 1 with type 2, so adding a title needs a matching
        // fragment at the same index.
        final String[] mTitles = {"已收藏", "已查看"};
        final List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(CollectOrLookListFragment.newInstance(1));
        mFragments.add(CollectOrLookListFragment.newInstance(2));

        final CommonViewPagerAdapter mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        vp.setAdapter(mAdapter);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        // Opens on the collected page.
        vp.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page swipe moves the tab highlight and a tab tap moves the pager below, so
                // either control drives the other.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
