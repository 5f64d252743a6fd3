/*
 * Shows design articles split across five pages, each a GankFragment built with its own int
 * argument. A CommonTabLayout strip and a nested ViewPager are kept on the same page. `initView`
 * builds the pages and the tab entries from one `titles` array, so tab count and page count match.
 * `initListerne` syncs both ways: swipes move the strip, tab taps move the pager. Views are bound
 * in onCreateView and unbound in onDestroy.
 */
package com.fenronia.sjt.module.gank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class DryGoodsListFragment extends BaseFragment{

    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    @Override
    protected void initView() {
        String[] titles = new String[]{"全部" ,"专访", "约稿", "调查", "资讯"};

        List<Fragment> list = new ArrayList<>();
        // Pages follow the title order, and each gets its own int argument. For example, the
        // second title, 专访, gets 30.
        GankFragment gank = GankFragment.newInstance(1);//全部
        GankFragment magazine = GankFragment.newInstance(30);//专访
        GankFragment measured = GankFragment.newInstance(29);//约稿
        GankFragment inquiry = GankFragment.newInstance(36);//调查
        GankFragment information = GankFragment.newInstance(40);//资讯
        list.add(gank);
        list.add(magazine);
        list.add(measured);
        list.add(inquiry);
        list.add(information);
        // The child fragment manager is used because these pages live inside this fragment, not
        // directly in the activity.
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getChildFragmentManager(), titles, list);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);


        //菜单栏
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // One tab per title, with both icon ids 0. setTabData runs only after the list is
        // complete.
        for (String title : titles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        mCommonTabLayout.setTabData(tabEntities);
    }

    @Override
    protected void initListerne() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the strip's highlight to match the pager.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager. Setting the page that is already shown does
                // nothing, so the pager listener does not fire again.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_dry_goods_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the fields are set before the
        // view is handed back.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
