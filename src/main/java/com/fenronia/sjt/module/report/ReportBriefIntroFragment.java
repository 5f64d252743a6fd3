/*
 * Loads one design report by id and shows its cover, title, highlight text and list of designers,
 * while handing the same report data to the host activity. initView reads the id and sets up the
 * loading view and designer list, then initData shows loading and fires the request. The response
 * either fills the view or shows an error view whose retry repeats the request. Scrolling is
 * forwarded to the host to drive its title bar, and the look-more tap asks the host to switch
 * fragments.
 */
package com.fenronia.sjt.module.report;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.DesignReportDetailsBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计报告简介：封面、标题、亮点和报告导师；数据同时交给详情页使用
 */
public class ReportBriefIntroFragment extends BaseFragment {

    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_report_title)
    TextView tvReportTitle;
    @Bind(R.id.tv_report_light_spot)
    TextView tvReportLightSpot;
    @Bind(R.id.rv_designer)
    RecyclerView rvDesigner;

    /**
     * 宿主只能是 DesignReportDetailsActivity
     */
    private DesignReportDetailsActivity activity;
    private int reportId = 0;
    /**
     * This list is cleared and refilled in place rather than replaced, and the adapter is then
     * notified.
     */
    private List<DesignReportDetailsBean.RsBean.ReportDesignerBean> mDesignerData = new ArrayList<>();
    private MentorIntroAdapter mentorIntroAdapter;

    public static ReportBriefIntroFragment newInstance(int reportId) {
        ReportBriefIntroFragment fragment = new ReportBriefIntroFragment();
        Bundle args = new Bundle();
        args.putInt(DesignReportDetailsActivity.REPORT_ID, reportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DesignReportDetailsActivity) context;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_report_brief_intro;
    }

    @Override
    protected void initView() {
        // getArguments is not null-checked, so the fragment must be created through newInstance.
        reportId = getArguments().getInt(DesignReportDetailsActivity.REPORT_ID, 0);
        mLoadHelpView = new LoadHelpView(scrollView);
        rvDesigner.setLayoutManager(new LinearLayoutManager(context));
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls everything.
        rvDesigner.setNestedScrollingEnabled(false);
        mentorIntroAdapter = new MentorIntroAdapter(context, mDesignerData);
        rvDesigner.setAdapter(mentorIntroAdapter);
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        getReportDetail();
    }

    @Override
    protected void initListerne() {
        // 滚动时标题栏渐变
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Passes the raw vertical offset in pixels; the host decides how it maps to alpha.
                activity.setTitleBarAlpha(scrollY);
            }
        });
    }

    /**
     * 查看报告详情
     */
    @OnClick(R.id.tv_look_more)
    public void onClick(View view) {
        activity.switchFragment(0, 1);
    }

    private void getReportDetail() {
        UserRequest.GetReportDetail(context, UserInfoManager.getInstance(context).getUserId(), reportId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                DesignReportDetailsBean bean = new Gson().fromJson(response, DesignReportDetailsBean.class);
                // Only flag 1 with a non-null rs counts as success. Other non-zero flags, such as
                // 2, also arrive in dataSucceed and end in the retry view, as do flag 0 replies
                // and network errors.
                if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                    DesignReportDetailsBean.RsBean rs = bean.getRs();
                    // The host gets the data before the view check, so it is updated even when the
                    // response arrives after this fragment's view is gone.
                    activity.setRsBean(rs);
                    activity.setSoonOnline(rs.isSoonOnline());
                    activity.setLightSpot(rs.getLightSpot());
                    // A null bound field means onDestroyView has already unbound the views;
                    // touching them would throw.
                    if (tvReportTitle == null) {
                        return;
                    }
                    tvReportTitle.setText(rs.getTitle());
                    tvReportLightSpot.setText(rs.getLightSpot());
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getCover(), ivCover, SampleApplicationLike.getApplicationLike().getOptions());
                    // A missing designer list leaves the list empty instead of keeping rows from
                    // an earlier load.
                    mDesignerData.clear();
                    if (rs.getReportDesigner() != null) {
                        mDesignerData.addAll(rs.getReportDesigner());
                    }
                    mentorIntroAdapter.notifyDataSetChanged();
                    mLoadHelpView.dismiss();
                } else {
                    showRetry();
                }
            }

            @Override
            public void dataError(String response) {
                showRetry();
            }

            @Override
            public void dataSucceedFlag0(String response) {
                showRetry();
            }
        });
    }

    private void showRetry() {
        // This is skipped once the view has been unbound. The retry listener shows loading again
        // and sends the same request, so repeated failures cycle between the error and loading
        // states.
        if (mLoadHelpView != null && tvReportTitle != null) {
            mLoadHelpView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadHelpView.showLoading("");
                    getReportDetail();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
