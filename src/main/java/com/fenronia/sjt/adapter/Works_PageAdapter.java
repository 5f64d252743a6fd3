/*
 * Supplies the two pages of a works pager: a TabWorks_item_Fragment for "creation" at position 0
 * and one for "case" at position 1. Each created fragment is cached in a map by position. Later
 * getItem calls return the same instance, and callers can reach the fragments through
 * getFragmentHashMap.
 */
package com.fenronia.sjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.fragment.TabWorks_item_Fragment;

import java.util.HashMap;

public class Works_PageAdapter extends FragmentPagerAdapter {
    HashMap<Integer, BaseFragment> fragmentHashMap = new HashMap<>();

    public Works_PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public HashMap<Integer, BaseFragment> getFragmentHashMap() {
        return fragmentHashMap;
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as it is, without building a new one.
        if (fragmentHashMap.get(position) != null) {
            return fragmentHashMap.get(position);
        }
        TabWorks_item_Fragment homeWorks_fragment = null;
        if (position == 0) {
            homeWorks_fragment = TabWorks_item_Fragment.newInstance("creation");
        } else if (position == 1) {
            homeWorks_fragment = TabWorks_item_Fragment.newInstance("case");
        }
        fragmentHashMap.put(position, homeWorks_fragment);
        return homeWorks_fragment;
    }

    @Override
    public int getCount() {
        // This count is fixed at two, matching the two positions getItem can build.
        return 2;
    }
}
