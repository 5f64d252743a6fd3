/*
 * Feeds a fixed fragment list to a ViewPager: getItem and getCount read the list. Because
 * destroyItem never detaches anything, instantiateItem first puts back any parentless views of
 * this container's fragments, then delegates.
 */
package com.fenronia.sjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用的 Fragment 分页适配器：titles[i] 是第 i 页 fragments.get(i) 的标题。
 * 页面的 View 只创建一次（离开后不销毁），它们在 initView 里注册 EventBus、在 onDestroy 里才注销
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;
    private FragmentManager fm;

    public CommonViewPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 换适配器（setAdapter）时 ViewPager 移走了留下的页面的 View，这里按原来的顺序放回
        for (Fragment fragment : fm.getFragments()) {
            // A view qualifies only when its fragment sits in this container, still has a view,
            // and that view has no parent. Views that are already attached are left alone, so none
            // is added twice.
            if (fragment.getId() == container.getId() && fragment.getView() != null && fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or this index throws for the last pages.
        return titles[position];
    }
}
