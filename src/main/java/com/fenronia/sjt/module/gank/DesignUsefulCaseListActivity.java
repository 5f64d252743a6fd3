/*
 * Hosts three pages (plan cases, design articles, design courses) in a ViewPager below a
 * three-title header. It opens at the page given by the launching intent. `newInstance` writes the
 * "current_page" extra, and `initView` reads it, builds the pager, styles the header and hides
 * search on page 2. Swipes and title taps both go through switchCurrentPage, which keeps
 * `currentPage`, header styling and pager position together. `currentPage` also decides the search
 * category.
 */
package com.fenronia.sjt.module.gank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.PlanCaseListFragment;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.fragment.curri.Curri_Fragment;
import com.fenronia.sjt.module.search.SearchIndexActivity;

import java.util.ArrayList;
import java.util.List;

public class DesignUsefulCaseListActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_plan_case)
    TextView tvTitlePlanCase;
    @Bind(R.id.view_title_line1)
    View viewTitleLine1;
    @Bind(R.id.tv_title_design_dry)
    TextView tvTitleDesignDry;
    @Bind(R.id.view_title_line2)
    View viewTitleLine2;
    @Bind(R.id.tv_title_design_course)
    TextView tvTitleDesignCourse;
    @Bind(R.id.view_title_line3)
    View viewTitleLine3;
    @Bind(R.id.vp)
    ViewPager mViewPager;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Visible page index, 0 to 2. It defaults to 0 when no extra is given.
     */
    private int currentPage = 0;
    /**
     * Launch helper. For example, pageNum 2 opens on the course tab with search hidden.
     * switchCurrentPage ignores values outside 0 to 2.
     */
    public static void newInstance(Context context, int pageNum) {
        Intent intent = new Intent(context, DesignUsefulCaseListActivity.class);
        intent.putExtra("current_page", pageNum);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        if (getIntent() != null){
            // A missing "current_page" extra falls back to the first page.
            currentPage = getIntent().getIntExtra("current_page",0);
        }

        // Titles and fragments share indices 0, 1, 2. switchCurrentPage and onViewClicked rely on
        // the same numbering.
        String[] titles = new String[]{"策划案", "设计干货", "设计课"};
        List<Fragment> list = new ArrayList<>();
        PlanCaseListFragment fragment1 = new PlanCaseListFragment();
        DryGoodsListFragment fragment2 = new DryGoodsListFragment();
        Curri_Fragment fragment3 = new Curri_Fragment();


        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titles, list);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentPage);
        switchCurrentPage(currentPage);
        // Search is hidden only on the course page. Later changes come from onPageSelected; title
        // taps reach it too, because switchCurrentPage moves the pager.
        llSearch.setVisibility(currentPage == 2 ? View.GONE : View.VISIBLE);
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
                currentPage = position;
                switchCurrentPage(position);

                // This guard covers a page event arriving after onDestroy has let ButterKnife null
                // the field.
                if (llSearch != null){
                    if (currentPage == 2) {
                        llSearch.setVisibility(View.GONE);
                    } else {
                        llSearch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void switchCurrentPage(int currentPage){
        // The parameter shadows the field, so `this.` is needed to store it.
        this.currentPage = currentPage;
        // Each branch whitens one title, tints the other two, and shows a single underline.
        // INVISIBLE keeps the header layout steady.
        if (currentPage == 0){
            tvTitlePlanCase.setTextColor(getResources().getColor(R.color.white));
            tvTitleDesignDry.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleDesignCourse.setTextColor(Color.parseColor("#83ffc9"));
            viewTitleLine1.setVisibility(View.VISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
            viewTitleLine3.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(0);
        }else if(currentPage == 1){
            tvTitlePlanCase.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleDesignDry.setTextColor(getResources().getColor(R.color.white));
            tvTitleDesignCourse.setTextColor(Color.parseColor("#83ffc9"));
            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.VISIBLE);
            viewTitleLine3.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(1);
        }else if(currentPage == 2){
            tvTitlePlanCase.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleDesignDry.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleDesignCourse.setTextColor(getResources().getColor(R.color.white));
            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
            viewTitleLine3.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(2);
        }
    }
    @Override
    protected int getView() {
        return R.layout.activity_design_useful_case_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; ButterKnife.bind(this) searches the
        // activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields. This is why the page listener checks llSearch for null.
        ButterKnife.unbind(this);
    }

    @OnClick({ R.id.ll_back, R.id.tv_title_plan_case, R.id.tv_title_design_dry, R.id.tv_title_design_course,R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Closes the screen, then runs the base class's exit animation.
                finish();
                outAnimation();
                break;
            case R.id.tv_title_plan_case:
                switchCurrentPage(0);
                break;
            case R.id.tv_title_design_dry:
                switchCurrentPage(1);
                break;
            case R.id.tv_title_design_course:
                switchCurrentPage(2);
                break;
            case R.id.ll_search:
                // Extra "default" is 3 on the plan-case page and 4 on the article page. Page 2
                // starts nothing, which matches the search bar being hidden there.
                if (currentPage == 0){
                    startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default",3));
                }else if(currentPage == 1){
                    startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default",4));
                }
                break;
        }
    }
}
