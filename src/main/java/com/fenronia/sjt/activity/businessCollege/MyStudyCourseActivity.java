/*
 * Shows two course tabs over a ViewPager of two MyStudyCourseFragment pages and keeps the tab bar
 * and the pager on the same index. initView builds the tab entries from CHANNELS and the pager's
 * fragments in the same order. initListerner wires selection in both directions, so tapping a tab
 * moves the pager and swiping moves the highlighted tab.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.fragment.businessCollege.MyStudyCourseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyStudyCourseActivity extends BaseActivity {


    /**
     * These are the tab titles. Each title's index must match the fragment added at the same
     * position in initView, because both the tab bar and the pager adapter use this array.
     */
    protected static final String[] CHANNELS = {"必修课程", "选修课程"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    CommonViewPagerAdapter commonViewPagerAdapter;

    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.commontab)
    CommonTabLayout mTabLayout;

    static private String STUDENTID = " STUDENT";

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        for (int i = 0; i < CHANNELS.length; i++) {
            mTabEntities.add(new TabEntity(CHANNELS[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);

        List<Fragment> fragmentlist=new ArrayList<Fragment>();
        // The first tab gets argument 1 and the second gets 0, so the fragment argument is not the
        // tab index.
        fragmentlist.add(MyStudyCourseFragment.newInstance(1));
        fragmentlist.add(MyStudyCourseFragment.newInstance(0));
        commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),CHANNELS,fragmentlist);
        vp.setAdapter(commonViewPagerAdapter);




    }

    @Override
    protected void initListerner() {

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Because each listener only sets the other widget's index, the tab bar and pager
                // stay in step whichever one the user moves.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.activity_my_study_course;
    }


}
