/*
 * Shows a report's details as a horizontal row of tappable labels above a swipeable pager of child
 * fragments. newInstance packs the inputs into the arguments Bundle, and initView reads them back.
 * initView then sets up the label list, builds the label texts and the hide flags, and calls
 * initLabelPage. initLabelPage takes a combination code from getShowLabel and fills three parallel
 * lists in one order: labels, pager titles and child pages. initListerne links label taps to pager
 * pages and page changes back to the label highlight. It uses the adapter made in initView, so
 * initView must run before it.
 */
package com.fenronia.sjt.module.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 报告详情
 */
public class ReportDetailsNewFragment extends BaseFragment {

    @Bind(R.id.label_recycler_view)
    RecyclerView mLabelRecyclerView;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    /**
     * Made in initView and used by both initLabelPage and the listeners in initListerne.
     */
    private ReportPageLabelAdapter reportPageLabelAdapter;
    /**
     * Reused across calls: initLabelPage clears it first, so a second call replaces the labels and
     * does not append to them.
     */
    private List<TabHomeBtnBean> labelList = new ArrayList<>();
    /**
     * fullReportTitle and realPicsTitle are label texts that may carry a count suffix. The pager
     * titles use the plain strings instead.
     */
    private String reportIntro,fullReportTitle,realPicsTitle;
    private String exhibitionIntro;
    private String exhibitionDetails;
    private String fullReport;
    private String realPics;
    private boolean isHideFullReportLabel,isHideRealPicsLabel;//是否隐藏 全文接口 实拍图
    /**
     * exhibitionStatus is only tested against 0 in getShowLabel. The counts feed the label
     * suffixes and the hide flags.
     */
    private int reportId = 0,applyStatus,fullReportImgCount,realPicsCount,exhibitionStatus;
    private boolean isSoonOnline = false;

    /**
     * Each key put here must match the key initView reads. The Bundle is kept with the fragment,
     * so the values outlive re-creation of the fragment.
     */
    public static ReportDetailsNewFragment newInstance(int reportId, boolean isSoonOnline, String reportIntro,
                                                       String exhibitionIntro, String exhibitionDetails, int applyStatus,
                                                       int exhibitionStatus,String fullReport,int fullReportImgCount,
                                                       String realPics,int realPicsCount) {
        ReportDetailsNewFragment f = new ReportDetailsNewFragment();
        Bundle b = new Bundle();
        b.putInt("reportId", reportId);
        b.putBoolean("isSoonOnline", isSoonOnline);
        b.putString("report_intro", reportIntro);
        b.putString("exhibition_intro", exhibitionIntro);
        b.putString("exhibition_details", exhibitionDetails);
        b.putInt("apply_status", applyStatus);
        b.putInt("exhibition_status", exhibitionStatus);
        b.putString("full_report", fullReport);
        b.putInt("full_report_img_count", fullReportImgCount);
        b.putString("real_pics", realPics);
        b.putInt("real_pics_count", realPicsCount);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoudID() {
        // This layout must contain the two ids the ViewBinder requires.
        return R.layout.fragment_report_details_new;
    }

    @Override
    protected void initView() {
        // With no arguments the fields keep their defaults (0, false, null). A null string then
        // counts as empty in getShowLabel and as blank for the hide flags.
        if (getArguments() != null) {
            reportId = getArguments().getInt("reportId");
            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            reportIntro = getArguments().getString("report_intro");
            exhibitionIntro = getArguments().getString("exhibition_intro");
            exhibitionDetails = getArguments().getString("exhibition_details");
            applyStatus = getArguments().getInt("apply_status");
            exhibitionStatus = getArguments().getInt("exhibition_status");
            fullReport = getArguments().getString("full_report");
            fullReportImgCount = getArguments().getInt("full_report_img_count");
            realPics = getArguments().getString("real_pics");
            realPicsCount = getArguments().getInt("real_pics_count");
        }
        //初始化 标签列表
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal, so the labels sit in one sideways-scrolling row above the pager.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLabelRecyclerView.setLayoutManager(manager);
        reportPageLabelAdapter = new ReportPageLabelAdapter();
        mLabelRecyclerView.setAdapter(reportPageLabelAdapter);
        //全文接口数量
        if(fullReportImgCount==0){
            // The count is appended only when non-zero. For example, fullReportImgCount 3 gives
            // the full-report text followed by "(3)", and 0 gives the plain text.
            fullReportTitle = getString(R.string.string_design_report_full_report);
        } else{
            fullReportTitle = getString(R.string.string_design_report_full_report)+"("+fullReportImgCount+")";
        }
        //实拍数量
        if(realPicsCount==0){
            realPicsTitle = getString(R.string.string_design_report_exhibition_picture);
        }else{
            realPicsTitle = getString(R.string.string_design_report_exhibition_picture)+"("+realPicsCount+")";
        }
        //是否需要隐藏此标签页
        isHideFullReportLabel = StringUtils.isNullOrBlank(fullReport)&&fullReportImgCount==0 ? true : false;
        // Each flag is true only when its content string is null or blank and its count is 0. For
        // example, realPics "" with realPicsCount 4 keeps the picture label shown.
        isHideRealPicsLabel = StringUtils.isNullOrBlank(realPics)&&realPicsCount==0 ? true : false;
        //初始化 viewpage
        initLabelPage();

    }

    /**
     * desc: 获得当前显示的标签组合（全文接口、实拍图按需显示）
     * 0:报告简介
     * 1:报告简介 + 全文接口 + 实拍图
     * 2:全文接口 + 实拍图 + 展会简介
     * 3:全文接口 + 实拍图 + 我要去看
     * 4:报告简介 + 全文接口 + 实拍图 + 展会简介
     * 5:报告简介 + 全文接口 + 实拍图 + 我要去看
     * 6:全文接口 + 实拍图 + 展会简介 + 我要去看
     * 7:报告简介 + 全文接口 + 实拍图 + 展会简介 + 我要去看
     */
    private int getShowLabel() {
        // Starts at 0, which is kept when no branch matches. For example, isSoonOnline false,
        // reportIntro "abc", exhibitionIntro "" and exhibitionStatus 2 give 5: intro, full report,
        // pictures and join-to-look.
        int labelCode = 0;
        // The report intro counts as absent when isSoonOnline is true, even if reportIntro has
        // text. This branch yields 6, 3, 2, or 0 when exhibitionIntro is empty and
        // exhibitionStatus is 0.
        if (isSoonOnline || TextUtils.isEmpty(reportIntro)) {
            if (!TextUtils.isEmpty(exhibitionIntro) && exhibitionStatus != 0) {
                labelCode = 6;
            }else if(TextUtils.isEmpty(exhibitionIntro) && exhibitionStatus != 0){
                labelCode = 3;
            } else if(!TextUtils.isEmpty(exhibitionIntro) && exhibitionStatus == 0){
                labelCode = 2;
            }
        } else {
            // This branch always yields a code from 1, 4, 5 or 7, so every page set here starts
            // with the report intro.
            if (!TextUtils.isEmpty(exhibitionIntro) && exhibitionStatus != 0) {
                labelCode = 7;
            } else if(TextUtils.isEmpty(exhibitionIntro) && exhibitionStatus != 0){
                labelCode = 5;
            } else if(!TextUtils.isEmpty(exhibitionIntro) && exhibitionStatus == 0){
                labelCode = 4;
            } else{
                labelCode = 1;
            }
        }
        return labelCode;
    }

    /**
     * desc: 初始化标签页
     */
    private void initLabelPage(){
        // The full-report and picture pages inside each case still depend on the hide flags set in
        // initView.
        int showLabelCode = getShowLabel();
        if (labelList != null) {
            labelList.clear();
        }
        // Position i in labelList, titles and fragmentList always describes the same page. Hidden
        // labels are skipped in all three lists, so a label's list index equals its pager index,
        // which the click listener relies on.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        switch (showLabelCode) {
            case 1: {
                labelList.add(new TabHomeBtnBean(0, 0, getString(R.string.string_design_report_intro)));
                titles.add(getString(R.string.string_design_report_intro));
                fragmentList.add(ReportIntroFragment.newInstance(reportId, isSoonOnline, reportIntro));
                if(!isHideFullReportLabel){//全文接口
                    // The label shows fullReportTitle, which may carry the count, while the pager
                    // title on the next line uses the plain string.
                    labelList.add(new TabHomeBtnBean(1, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(2, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                break;
            }
            case 2: {
                if(!isHideFullReportLabel){//全文接口
                    labelList.add(new TabHomeBtnBean(0, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(1, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                // In case 2 the exhibition-intro page is added without any hide check.
                labelList.add(new TabHomeBtnBean(2, 0, getString(R.string.string_design_report_exhibition_intro)));
                titles.add(getString(R.string.string_design_report_exhibition_intro));
                fragmentList.add(ExhibitionIntroFragment.newInstance(reportId, isSoonOnline, exhibitionIntro));
                break;
            }
            case 3: {
                if(!isHideFullReportLabel){//全文接口
                    labelList.add(new TabHomeBtnBean(0, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(1, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                labelList.add(new TabHomeBtnBean(2, 0, getString(R.string.string_design_report_join_to_look)));
                titles.add(getString(R.string.string_design_report_join_to_look));
                // The join-to-look page gets exhibitionDetails together with applyStatus and
                // exhibitionStatus.
                fragmentList.add(JoinToLookFragment.newInstance(reportId, isSoonOnline, exhibitionDetails, applyStatus,
                        exhibitionStatus));
                break;
            }
            case 4: {
                labelList.add(new TabHomeBtnBean(0, 0, getString(R.string.string_design_report_intro)));
                titles.add(getString(R.string.string_design_report_intro));
                fragmentList.add(ReportIntroFragment.newInstance(reportId, isSoonOnline, reportIntro));
                if(!isHideFullReportLabel){//全文接口
                    labelList.add(new TabHomeBtnBean(1, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(2, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                labelList.add(new TabHomeBtnBean(3, 0, getString(R.string.string_design_report_exhibition_intro)));
                titles.add(getString(R.string.string_design_report_exhibition_intro));
                fragmentList.add(ExhibitionIntroFragment.newInstance(reportId, isSoonOnline, exhibitionIntro));
                break;
            }
            case 5: {
                labelList.add(new TabHomeBtnBean(0, 0, getString(R.string.string_design_report_intro)));
                titles.add(getString(R.string.string_design_report_intro));
                fragmentList.add(ReportIntroFragment.newInstance(reportId, isSoonOnline, reportIntro));
                if(!isHideFullReportLabel){//全文接口
                    labelList.add(new TabHomeBtnBean(1, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(2, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                labelList.add(new TabHomeBtnBean(3, 0, getString(R.string.string_design_report_join_to_look)));
                titles.add(getString(R.string.string_design_report_join_to_look));
                fragmentList.add(JoinToLookFragment.newInstance(reportId, isSoonOnline, exhibitionDetails, applyStatus,
                        exhibitionStatus));
                break;
            }
            case 6: {
                if(!isHideFullReportLabel){//全文接口
                    labelList.add(new TabHomeBtnBean(0, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(1, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                labelList.add(new TabHomeBtnBean(2, 0, getString(R.string.string_design_report_exhibition_intro)));
                titles.add(getString(R.string.string_design_report_exhibition_intro));
                fragmentList.add(ExhibitionIntroFragment.newInstance(reportId, isSoonOnline, exhibitionIntro));
                labelList.add(new TabHomeBtnBean(3, 0, getString(R.string.string_design_report_join_to_look)));
                titles.add(getString(R.string.string_design_report_join_to_look));
                fragmentList.add(JoinToLookFragment.newInstance(reportId, isSoonOnline, exhibitionDetails, applyStatus,
                        exhibitionStatus));
                break;
            }
            case 7: {
                labelList.add(new TabHomeBtnBean(0, 0, getString(R.string.string_design_report_intro)));
                titles.add(getString(R.string.string_design_report_intro));
                fragmentList.add(ReportIntroFragment.newInstance(reportId, isSoonOnline, reportIntro));
                if(!isHideFullReportLabel){//全文接口
                    labelList.add(new TabHomeBtnBean(1, 0, fullReportTitle));
                    titles.add(getString(R.string.string_design_report_full_report));
                    fragmentList.add(FullReportFragment.newInstance(reportId, isSoonOnline, fullReport));
                }
                if(!isHideRealPicsLabel){//实拍图
                    labelList.add(new TabHomeBtnBean(2, 0, realPicsTitle));
                    titles.add(getString(R.string.string_design_report_exhibition_picture));
                    fragmentList.add(ExhibitionPictureFragment.newInstance(reportId, isSoonOnline, realPics));
                }
                labelList.add(new TabHomeBtnBean(3, 0, getString(R.string.string_design_report_exhibition_intro)));
                titles.add(getString(R.string.string_design_report_exhibition_intro));
                fragmentList.add(ExhibitionIntroFragment.newInstance(reportId, isSoonOnline, exhibitionIntro));
                labelList.add(new TabHomeBtnBean(4, 0, getString(R.string.string_design_report_join_to_look)));
                titles.add(getString(R.string.string_design_report_join_to_look));
                fragmentList.add(JoinToLookFragment.newInstance(reportId, isSoonOnline, exhibitionDetails, applyStatus,
                        exhibitionStatus));
                break;
            }
            default:{
                // Reached for code 0, so the report-intro page is shown even when reportIntro was
                // treated as absent.
                labelList.add(new TabHomeBtnBean(0, 0, getString(R.string.string_design_report_intro)));
                titles.add(getString(R.string.string_design_report_intro));
                fragmentList.add(ReportIntroFragment.newInstance(reportId, isSoonOnline, reportIntro));
                break;
            }
        }
        reportPageLabelAdapter.setNewData(labelList);
        // Highlights the first label and redraws the list, matching the pager's first page set
        // below.
        reportPageLabelAdapter.setCurrentPosition(0);
        mLabelRecyclerView.scrollToPosition(0);
        // Sized to titles so the array holds exactly one title per page.
        String[] titlesArray = titles.toArray(new String[titles.size()]);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(this.getChildFragmentManager(), titlesArray, fragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        // A label tap only moves the pager. The highlight then follows through onPageSelected,
        // which fires only when the page actually changes.
        reportPageLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the highlight and scrolls the label row so the selected label stays in
                // view after a swipe.
                reportPageLabelAdapter.setCurrentPosition(position);
                mLabelRecyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
