/*
 * Shows an exhibition's introduction, given as HTML, inside a text view with inline images and
 * link handling. newInstance packs the report id, the soon-online flag and the HTML into
 * arguments. initView unpacks them, creates the image getter and shows a loading overlay over
 * llPresent. initData then renders the HTML and dismisses that overlay, so it relies on initView
 * having run first.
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

/**
 * 设计报告 - 报告简介 - 展会简介
 */
public class ExhibitionIntroFragment extends BaseFragment {





    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_exhibition_intro)
    TextView tvExhibitionIntro;


    private int reportId = 0;
    private boolean isSoonOnline = false;//是否尽快上线，默认是false


    private String exhibitionIntro;


    private UrlImageGetter exhibitionImgGetter;


    /**
     * The argument keys written here must match those read back in initView.
     */
    public static ExhibitionIntroFragment newInstance(int reportId, boolean isSoonOnline, String exhibitionIntro) {
        ExhibitionIntroFragment introFragment = new ExhibitionIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DesignReportDetailsActivity.REPORT_ID, reportId);
        bundle.putBoolean("isSoonOnline", isSoonOnline);
        bundle.putString("exhibition_intro", exhibitionIntro);
        introFragment.setArguments(bundle);
        return introFragment;
    }


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_exhibition_intro;
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            reportId = getArguments().getInt(DesignReportDetailsActivity.REPORT_ID);

            isSoonOnline = getArguments().getBoolean("isSoonOnline");
            exhibitionIntro = getArguments().getString("exhibition_intro");
        }

        // The getter is tied to tvExhibitionIntro, the view the HTML is rendered into.
        exhibitionImgGetter = new UrlImageGetter(context, tvExhibitionIntro);

        mLoadHelpView = new LoadHelpView(llPresent);
        mLoadHelpView.showLoading("");

    }

    @Override
    protected void initData() {
        //设置内容
        if (TextUtils.isEmpty(exhibitionIntro)) {
            tvExhibitionIntro.setVisibility(View.GONE);
        } else {
            tvExhibitionIntro.setVisibility(View.VISIBLE);
            tvExhibitionIntro.setText(Html.fromHtml(exhibitionIntro, exhibitionImgGetter, new URLTagHandler(context, getString(R.string.string_design_report_exhibition_intro))));
            // Touches on the rendered text are handled by LinkMovementMethodOverride rather than
            // by a movement method on the view.
            tvExhibitionIntro.setOnTouchListener(new LinkMovementMethodOverride());
        }

        // The overlay is dismissed on both branches, so an empty intro still ends the loading
        // state.
        mLoadHelpView.dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
