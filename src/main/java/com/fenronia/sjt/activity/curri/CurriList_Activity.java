/*
 * Shows a single-page course list: the activity sets its title, wraps one Curri_Fragment in a
 * CommonViewPagerAdapter and installs it on the ViewPager. getView and the three init methods
 * override BaseActivity hooks, while onCreate binds the annotated views through ButterKnife and
 * onDestroy releases them.
 */
package com.fenronia.sjt.activity.curri;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.fragment.curri.Curri_Fragment;

import java.util.ArrayList;
import java.util.List;

public class CurriList_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.vp)
    ViewPager mViewPager;

    @Override
    protected int getView() {
        return R.layout.activity_curri_list_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("课程列表");
        // One title and one fragment are passed together, matching the single page, so a new page
        // needs an entry in both.
        String[] titleListss = {"课程列表"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new Curri_Fragment());
        // The support fragment manager is used because the pages are support-library Fragments.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titleListss, fragmentList);

        mViewPager.setAdapter(adapter);
        // With one page, index 0 is the only valid item.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound fields so the destroyed activity no
        // longer holds its views.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
