/*
 * Lists the user's job postings under four tabs, each a MyRecruitFragment filtered by a state
 * code, with the pager and tab strip kept in step. initView builds the pages and a
 * MyRecruitPresenter tied to the first fragment. The refresh-all button starts hidden in initData
 * and is later set up through isRefreshedAll, whose code decides whether a click asks the
 * presenter for a refresh or only shows a toast.
 */
package com.fenronia.sjt.module.myrecruit;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的招聘列表
 */

public class MyRecruitActivity extends BaseActivity {

    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_all_refresh)
    TextView tvAllRefresh;
    @Bind(R.id.ll_all_refresh)
    LinearLayout llAllRefresh;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;

    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Built in initView over the first ("all") fragment only, and used by onViewClicked for the
     * refresh-all request.
     */
    private MyRecruitPresenter myPresenter;

    /**
     * Holds the stored user id from initView onward and is sent with each refresh-all request.
     */
    private String userId = "0";
    private boolean isRefresh = false;//今日是否已全部刷新

    @Override
    protected void initView() {
        tvTiitleText.setText("我的招聘");

        String[] mTitles = {"全部", "招聘中", "待审核", "审核失败"};
        List<Fragment> fragments = new ArrayList<>();
        // Codes per tab are -1 for all, then 2, 1 and 4, the same codes MyRecruitAdapter treats as
        // recruiting, pending review and review failed; the titles array and this list must change
        // together.
        fragments.add(MyRecruitFragment.newInstance(-1));
        fragments.add(MyRecruitFragment.newInstance(2));
        fragments.add(MyRecruitFragment.newInstance(1));
        fragments.add(MyRecruitFragment.newInstance(4));

        //adapter，绑定viewpager
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        for (int i = 0; i < mTitles.length; i++)
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        mTabLayout.setTabData(mTabEntities);

        userId = UserInfoManager.getInstance(this).getUserId();

        // The cast holds because index 0 is the MyRecruitFragment created above; reordering the
        // list changes which fragment the presenter drives.
        myPresenter = new MyRecruitPresenter((MyRecruitFragment) fragments.get(0));
    }

    @Override
    protected int getView() {
        return R.layout.activity_my_recruit;
    }

    @Override
    protected void initData() {
        //全部刷新和右侧按钮不可见
        llAllRefresh.setVisibility(View.GONE);
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        //ViewPager改变监听(同时改变tablayout位置)
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //tablayout点击监听(同时改变viewpager的位置)
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //全部刷新（0可刷新，1今日已刷，2-无刷新）
    public void isRefreshedAll(int i) {
        // Code 0 shows the button enabled and clears isRefresh, and code 1 shows it disabled and
        // sets isRefresh. Code 2 hides the button without touching isRefresh, and any other code
        // changes nothing.
        switch (i) {
            case 0:
                isRefresh = false;
                tvAllRefresh.setText("提升排名");
                tvAllRefresh.setTextColor(Color.parseColor("#fefefe"));
                llAllRefresh.setVisibility(View.VISIBLE);

                llAllRefresh.setEnabled(true);
                break;
            case 1:
                isRefresh = true;
                tvAllRefresh.setText("今日已刷");
                tvAllRefresh.setTextColor(Color.parseColor("#81ffc7"));
                llAllRefresh.setVisibility(View.VISIBLE);

                llAllRefresh.setEnabled(false);
                break;
            case 2:
                llAllRefresh.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_all_refresh)//全部刷新
    public void onViewClicked(View view) {
        // A click requests a refresh only while isRefresh is false, that is after code 0; after
        // code 1 it shows a toast instead.
        if (isRefresh)//今日已刷新
            ToastUtils.showBottomToast("今日已刷");
        else
            myPresenter.refreshPosition(userId, "0");
    }
}
