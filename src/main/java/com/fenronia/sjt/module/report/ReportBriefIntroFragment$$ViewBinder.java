/*
 * Fills a ReportBriefIntroFragment's five view fields from its layout and sends clicks on the
 * look-more text to onClick; unbind nulls those five fields, which the fragment checks to tell
 * whether its view is still alive.
 */
package com.fenronia.sjt.module.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ReportBriefIntroFragment$$ViewBinder<T extends ReportBriefIntroFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails at bind time if the id is missing from the layout, so the layout and
        // these fields must change together.
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_report_title, "field 'tvReportTitle'");
        target.tvReportTitle = finder.castView(view, R.id.tv_report_title, "field 'tvReportTitle'");
        view = finder.findRequiredView(source, R.id.tv_report_light_spot, "field 'tvReportLightSpot'");
        target.tvReportLightSpot = finder.castView(view, R.id.tv_report_light_spot, "field 'tvReportLightSpot'");
        view = finder.findRequiredView(source, R.id.rv_designer, "field 'rvDesigner'");
        target.rvDesigner = finder.castView(view, R.id.rv_designer, "field 'rvDesigner'");
        // The look-more view only gets a click listener and is not stored in a field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_look_more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.scrollView = null;
        target.ivCover = null;
        target.tvReportTitle = null;
        target.tvReportLightSpot = null;
        target.rvDesigner = null;
    }
}
