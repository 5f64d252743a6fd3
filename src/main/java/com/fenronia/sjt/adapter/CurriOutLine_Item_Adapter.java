/*
 * Supplies a ViewPager with one CurriOutLine_Item_Fragment per entry in typeIds, and passes each
 * one the shared courseId, purchase flag and fee. getItem builds a page the first time it is asked
 * for and keeps it in fragmentHashMap by position. A later request for the same position returns
 * the same instance. Callers can reach the pages built so far through getFragmentHashMap.
 */
package com.fenronia.sjt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.fragment.curri.CurriOutLine_Item_Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CurriOutLine_Item_Adapter extends FragmentPagerAdapter {
    ArrayList<String> typeIds;
    String courseId;
    boolean isBuy=false;
    int courseFee = 0;
    /**
     * Keyed by page position, this map holds only pages already requested, so it can have fewer
     * entries than getCount reports.
     */
    HashMap<Integer,BaseFragment> fragmentHashMap;
    public CurriOutLine_Item_Adapter(FragmentManager fm, ArrayList<String> typeIds, String courseId, boolean isBuy, int courseFee) {
        super(fm);
        this.typeIds = typeIds;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
        fragmentHashMap = new HashMap<>();
    }

    public HashMap<Integer, BaseFragment> getFragmentHashMap() {
        return fragmentHashMap;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentHashMap.get(position)!=null){
            return fragmentHashMap.get(position);
        }else {
            CurriOutLine_Item_Fragment curriOutLine_item_fragment = new CurriOutLine_Item_Fragment(typeIds.get(position), courseId,isBuy,courseFee);
            fragmentHashMap.put(position, curriOutLine_item_fragment);
            return curriOutLine_item_fragment;
        }
    }

    @Override
    public int getCount() {
        return typeIds.size();
    }
}
