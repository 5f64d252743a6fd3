/*
 * Shows a designer list and a resume list as two ViewPager pages under a two-title header, and
 * opens search with a category that matches the visible page. `initView` builds the pager and
 * selects page 0. `initListerner` keeps the header in step with swipes. Title taps go through
 * switchCurrentPage, which both restyles the header and moves the pager. `currentPosition` is the
 * shared state that the search tap reads.
 */
package com.fenronia.sjt.module.designer.list;

import android.content.Intent;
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
import com.fenronia.sjt.module.resume.list.ResumeAllListFragment;
import com.fenronia.sjt.module.search.SearchIndexActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计人才和简历列表
 */
public class DesignerAndResumeListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title_develop_person)
    TextView tvTitleDevelopPerson;
    @Bind(R.id.tv_title_resume)
    TextView tvTitleResume;
    @Bind(R.id.view_title_line1)
    View viewTitleLine1;
    @Bind(R.id.view_title_line2)
    View viewTitleLine2;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.vp)
    ViewPager vp;

    /**
     * Visible page index: 0 for designers, 1 for resumes. It is written by switchCurrentPage and
     * read by the search branch of onViewClicked.
     */
    private int currentPosition = 0;//当前页

    @Override
    protected void initView() {
        //vp初始化
        String [] titles = {"开发人才","简历"};
        // Fragment order must match `titles`. Index 0 is designers and index 1 is resumes, the
        // same indices used by switchCurrentPage and onViewClicked.
        List<Fragment> list = new ArrayList<>();
        Fragment designerAllListFragment = new DesignerAllListFragment();
        Fragment resumeAllListFragment = new ResumeAllListFragment();
        list.add(designerAllListFragment);
        list.add(resumeAllListFragment);
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(),titles,list);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // On a fresh pager, selecting item 0 fires no page-selected event, so the header is styled
        // for page 0 directly.
        switchCurrentPage(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Restyles the header after a swipe. The nested setCurrentItem targets the page
                // already shown, so ViewPager dispatches no new selection and this listener does
                // not loop.
                switchCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 切换当前页
     * @param currentPage
     */
    private void switchCurrentPage(int currentPage){
        // For any value other than 0 or 1, only currentPosition changes; header and pager stay as
        // they were.
        this.currentPosition = currentPage;
        if (currentPage == 0){
            // The selected title turns white and the other gets the fixed pale tint. INVISIBLE
            // rather than GONE keeps each underline's space, so the header does not shift.
            tvTitleDevelopPerson.setTextColor(getResources().getColor(R.color.white));
            tvTitleResume.setTextColor(Color.parseColor("#83ffc9"));
            viewTitleLine1.setVisibility(View.VISIBLE);
            viewTitleLine2.setVisibility(View.INVISIBLE);
            // This call is what makes title taps change the page. When reached from a swipe, the
            // pager is already on this item.
            vp.setCurrentItem(0);
        }else if(currentPage == 1){
            tvTitleDevelopPerson.setTextColor(Color.parseColor("#83ffc9"));
            tvTitleResume.setTextColor(getResources().getColor(R.color.white));
            viewTitleLine1.setVisibility(View.INVISIBLE);
            viewTitleLine2.setVisibility(View.VISIBLE);
            vp.setCurrentItem(1);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_designer_and_resume_list;
    }

    /**
     * One handler for three ids. view.getId() picks the branch, so a new clickable id needs both a
     * new entry here and a new case.
     */
    @OnClick({R.id.tv_title_develop_person, R.id.tv_title_resume, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_develop_person:
                switchCurrentPage(0);
                break;
            case R.id.tv_title_resume:
                switchCurrentPage(1);
                break;
            case R.id.ll_search:
                // The int extra "default" tells SearchIndexActivity which category to search: 0
                // from the designer page, 5 from the resume page. Any other currentPosition starts
                // nothing.
                if (currentPosition == 0){
                    startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default",0));
                }else if (currentPosition == 1){
                    startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default",5));
                }
                break;
        }
    }
}
