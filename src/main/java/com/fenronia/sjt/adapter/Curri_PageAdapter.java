/*
 * Backs a two-page ViewPager for a course: page 0 is a CurriList_Fragment, and page 1 is a
 * CurriOutLine_Fragment that also receives the type ids and names. Both pages share the courseId,
 * isBuy and courseFee given at construction. Each page is built on its first request in getItem,
 * then cached by position in fragmentHashMap, which getFragmentHashMap exposes.
 */
package com.fenronia.sjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenronia.sjt.fragment.curri.CurriList_Fragment;
import com.fenronia.sjt.fragment.curri.CurriOutLine_Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class Curri_PageAdapter extends FragmentPagerAdapter {
    ArrayList<String> typeIds;
    ArrayList<String> typeNames;
    String courseId;
    boolean isBuy = false;
    int courseFee = 0;
    HashMap<Integer,Fragment> fragmentHashMap;
    public Curri_PageAdapter(FragmentManager fm, ArrayList<String> typeIds, ArrayList<String> typeNames, String courseId,boolean isBuy,int courseFee) {
        super(fm);
        this.typeIds = typeIds;
        this.typeNames = typeNames;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
        fragmentHashMap = new HashMap<>();
    }

    public HashMap<Integer, Fragment> getFragmentHashMap() {
        return fragmentHashMap;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentHashMap.get(position)!=null){
            return fragmentHashMap.get(position);
        }else {
            Fragment fragment = null;
            // Only positions 0 and 1 map to a fragment, which matches the fixed count of 2
            // returned by getCount.
            if (position == 0)
               fragment = CurriList_Fragment.newInstance(courseId, isBuy,courseFee);
            else if (position == 1)
                fragment = CurriOutLine_Fragment.newInstance(courseId, typeIds, typeNames, isBuy,courseFee);
            fragmentHashMap.put(position, fragment);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
