/*
 * Binds the introduction fragment's container layout and text view into its fields, and clears
 * them on unbind.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ReportIntroFragment$$ViewBinder<T extends ReportIntroFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
        target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
        // The field tvReportIntro is filled from the view with id tv_exhibition_intro.
        // findRequiredView throws if that id is absent.
        view = finder.findRequiredView(source, R.id.tv_exhibition_intro, "field 'tvReportIntro'");
        target.tvReportIntro = finder.castView(view, R.id.tv_exhibition_intro, "field 'tvReportIntro'");
    }

    @Override public void unbind(T target) {
        target.llPresent = null;
        target.tvReportIntro = null;
    }
}
