/*
 * Backs a fragment ViewPager with five pages, each a GankFragment built for one column id, and
 * getPageTitle returns the matching label. Position indexes both arrays, so TITLES and CATE_IDS
 * must keep the same length and order; getCount follows TITLES alone.
 */
package com.fenronia.sjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenronia.sjt.module.gank.GankFragment;

/**
 * 设计干货分页：每页一个栏目的干货列表，标题供 TitlePageIndicator 显示
 */
public class IndicatorFragment_Adapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"全部", "专访", "约稿", "调查", "资讯"};
    /**
     * 与 TITLES 一一对应的栏目 id
     */
    private static final int[] CATE_IDS = new int[]{1, 30, 29, 36, 40};

    public IndicatorFragment_Adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; for
        // example position 1 creates GankFragment.newInstance(30), titled 专访.
        return GankFragment.newInstance(CATE_IDS[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
