/*
 * Shows GankFragment's article list for one designer: the designer id goes in under USER_ID and
 * replaces the current user's id, and with no cataId argument the category stays 1.
 */
package com.fenronia.sjt.module.designer.homePage.gankPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenronia.sjt.module.gank.GankFragment;

/**
 * 设计师主页“干货”页：按设计师id查询的全部栏目文章
 */
public class DesignerGankFragment extends GankFragment {

    public static Fragment newInstance(String designerId) {
        Fragment fragment = new DesignerGankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, designerId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
