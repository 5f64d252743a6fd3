/*
 * Shows one report's introduction, rendered from HTML, in a text view whose container carries a
 * loading indicator. newInstance stores the id, the coming-soon flag and the HTML as arguments.
 * initView reads them back and builds the image getter and the loading view. initData uses both of
 * these, so initView must run first.
 */
package com.fenronia.sjt.module.report;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.utils.LinkMovementMethodOverride;
import com.fenronia.sjt.utils.URLTagHandler;
import com.fenronia.sjt.utils.UrlImageGetter;

public class ReportIntroFragment extends BaseFragment {
    @Bind(R.id.tv_exhibition_intro)
    TextView tvReportIntro;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;

    private UrlImageGetter reportImgGetter;
    private String reportIntro;
    private int reportId = 0;
    private boolean isSoonOnline = false;

    /**
     * @param reportId      报告Id
     * @param isSoonOnline  是否敬请期待
     * @param reportIntro   报告简介
     * @return 报告简介页
     */
    public static ReportIntroFragment newInstance(int reportId, boolean isSoonOnline, String reportIntro) {
        // The keys here must match those read back in initView.
        ReportIntroFragment f = new ReportIntroFragment();
        Bundle b = new Bundle();
        b.putInt("reportId", reportId);
        b.putBoolean("isSoonOnline", isSoonOnline);
        b.putString("report_intro", reportIntro);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_exhibition_intro;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            reportId = getArguments().getInt("reportId");
            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            reportIntro = getArguments().getString("report_intro");
        }
        reportImgGetter = new UrlImageGetter(context, tvReportIntro);
        mLoadHelpView = new LoadHelpView(llPresent);
        // Shown with an empty message and dismissed at the end of initData.
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initData() {
        // This is the same absence test as the first branch of
        // ReportDetailsNewFragment.getShowLabel. When it holds, the text view is hidden and
        // nothing is parsed.
        if (isSoonOnline || TextUtils.isEmpty(reportIntro)) {
            tvReportIntro.setVisibility(View.GONE);
        } else {
            tvReportIntro.setVisibility(View.VISIBLE);
            // Html.fromHtml passes img sources to reportImgGetter and tags it does not handle to
            // URLTagHandler.
            tvReportIntro.setText(Html.fromHtml(reportIntro, reportImgGetter,
                    new URLTagHandler(context, getString(R.string.string_design_report_intro))));
            // Link taps are handled by the touch listener. The next two lines turn focus off.
            tvReportIntro.setOnTouchListener(new LinkMovementMethodOverride());
            tvReportIntro.setFocusableInTouchMode(false);
            tvReportIntro.setFocusable(false);
        }
        // Runs in both branches, so the loading indicator never stays up.
        mLoadHelpView.dismiss();

    }

    @Override
    protected void initListerne() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
