/*
 * Hosts a two-tab course list for one child account and course, with each tab a
 * CourseStudyListFragment in a ViewPager. newInstance puts both ids into the launching intent, and
 * initView reads them back, builds the tab titles from CHANNELS and creates the fragments with
 * them. initListerner then keeps the tab strip and the pager in step both ways, so tapping a tab
 * moves the pager and swiping the pager highlights the tab.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.fragment.businessCollege.CourseStudyListFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CourseStudyListActivity extends BaseActivity {

    /**
     * Tab titles; their order matches the fragments added in initView, and the same array is
     * handed to the adapter.
     */
    protected static final String[] CHANNELS = new String[]{"必修课程", "选修课程"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Bind(R.id.commontab)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    CommonViewPagerAdapter commonViewPagerAdapter;
    /**
     * Extra keys shared by newInstance and initView; both sides must use these exact strings for
     * the ids to arrive.
     */
    private static String STUDENTID = " STUDENT";
    private static String COURSEID = " COURSEID";
    /**
     * The "0" defaults are overwritten in initView by getStringExtra, which yields null when the
     * extra is absent.
     */
    private String childAccountId = "0";
    private String courseId = "0";

    public static void newInstance(Context context, String childAccountId, String courseId) {
        Intent intent = new Intent(context, CourseStudyListActivity.class);
        intent.putExtra(STUDENTID, childAccountId);
        intent.putExtra(COURSEID, courseId);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_course_study_list;
    }

    @Override
    protected void initView() {
        // One TabEntity per title, so the strip gets as many tabs as CHANNELS has entries, two
        // here.
        for (int i = 0; i < CHANNELS.length; i++) {
            mTabEntities.add(new TabEntity(CHANNELS[i], 0, 0));
        }
        // The ids are read before the fragments are created so both fragments receive the values
        // given to newInstance.
        childAccountId = getIntent().getStringExtra(STUDENTID);
        courseId = getIntent().getStringExtra(COURSEID);
        mTabLayout.setTabData(mTabEntities);
        // first tab lists type 1, second tab type 0
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseStudyListFragment.newInstance(1, childAccountId, courseId));
        fragments.add(CourseStudyListFragment.newInstance(0, childAccountId, courseId));
        // The adapter gets titles and fragments in matching order, so page 0 is the first tab.
        commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), CHANNELS, fragments);
        vp.setAdapter(commonViewPagerAdapter);
    }

    @Override
    protected void initListerner() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index maps directly to page index because both lists follow CHANNELS order.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping drives the tab strip the other way, so tab and page stay equal whichever
                // one the user moves.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {

    }
}
