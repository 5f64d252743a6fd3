/*
 * Hosts a two-page pager, holding a procurement-demand list and a factory list, under two title
 * tabs. The selected tab is shown with a white title and a visible underline. `switchCurrentPage`
 * is the one place that restyles the tabs, records `currentPosition` and moves the pager. Setup,
 * tab taps and the pager's page-selected callback all go through it, so tabs and pages stay in
 * step. The search icon opens the search screen with a `default` extra chosen by the current page.
 * `initView` and `initListerner` both use `mViewPager`, so its binding must already be in place
 * when they run.
 */
package com.fenronia.sjt.module.trade;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.module.procurement.list.ProcurementDemandListFragment;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.module.trade.company.list.FindCompanyListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProcureAndFindCompanyActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title_procure)
    TextView tvTitleProcure;
    @Bind(R.id.tv_title_company)
    TextView tvTitleCompany;
    @Bind(R.id.view_title_line1)
    View viewTitleLine1;
    @Bind(R.id.view_title_line2)
    View viewTitleLine2;
    /**
     * Read by the search click to pick the extra; written both by `switchCurrentPage` and by the
     * page-selected callback.
     */
    private int currentPosition = 0;
    @Override
    protected int getView() {
        return R.layout.activity_procure_and_find_company;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Title and fragment order must match: index 0 is the procurement list and index 1 the
        // factory list, which is also what `switchCurrentPage` assumes for its 0 and 1 cases.
        final String[] mTitle = new String[]{"采购需求","找工厂"};
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ProcurementDemandListFragment());
        mFragments.add(new FindCompanyListFragment());

        CommonViewPagerAdapter mCommonViewPagerAdapter = new CommonViewPagerAdapter
                (getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mCommonViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Needed beyond `setCurrentItem`, because only this applies the first tab's colours and
        // underline.
        switchCurrentPage(0);
    }

    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling right when the user swipes rather than tapping a title.
                currentPosition = position;
                switchCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_title_procure, R.id.tv_title_company})
    public void onViewClicked(View view) {
        // Example: tapping the company title calls `switchCurrentPage(1)`, which restyles the tabs
        // and moves the pager to page 1. Clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.tv_title_procure:
                switchCurrentPage(0);
                break;
            case R.id.tv_title_company:
                switchCurrentPage(1);
                break;
        }
    }


    @Bind(R.id.vp)
    ViewPager mViewPager;

    private void switchCurrentPage(int current) {
        currentPosition = current;
        // A value other than 0 or 1 leaves the tab styling as it was but is still passed to the
        // pager below.
        if(current ==0){
            tvTitleProcure.setTextColor(getResources().getColor(R.color.white));
            // The unselected tab uses a fixed parsed colour, while the selected one uses the white
            // colour resource.
            tvTitleCompany.setTextColor(Color.parseColor("#83ffc9"));
            viewTitleLine1.setVisibility(View.VISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
        }else if (current ==1){
            tvTitleProcure.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleCompany.setTextColor(getResources().getColor(R.color.white));
            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(current);
    }

    @OnClick(R.id.imv_search)
    public void onViewClicked() {
        // Page 0 sends `default` = 7 and page 1 sends 9; any other position starts nothing.
        if(currentPosition == 0){
            startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default",7));
        }else if(currentPosition == 1){
            startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default",9));
        }
    }
}
