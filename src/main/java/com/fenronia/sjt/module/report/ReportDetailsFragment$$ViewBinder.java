/*
 * Copies views from an inflated layout into the ten view fields of ReportDetailsFragment, and
 * clears them again. ButterKnife.bind(this, v) in the fragment's onCreateView reaches bind, and
 * ButterKnife.unbind(this) in onDestroyView reaches unbind, so the fields hold views between those
 * two calls.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.ReboundScrollView;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Typed on T extends ReportDetailsFragment, so the same binder fills the package-private fields of
 * that fragment or of any subclass passed as target.
 */
public class ReportDetailsFragment$$ViewBinder<T extends ReportDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView looks the id up in source and fails with the quoted field text if it is
    // missing, so every id below must exist in fragment_report_details. castView then casts the
    // view to the field's widget type and reports the same text on a mismatch.
    target.mTabLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.commontab, "field 'mTabLayout'"), R.id.commontab, "field 'mTabLayout'");
    target.scrollView = (ReboundScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    target.tvHeadMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_head_msg, "field 'tvHeadMsg'"), R.id.tv_head_msg, "field 'tvHeadMsg'");
    target.llReportIntro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_report_intro, "field 'llReportIntro'"), R.id.ll_report_intro, "field 'llReportIntro'");
    target.tvReportIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_intro, "field 'tvReportIntro'"), R.id.tv_report_intro, "field 'tvReportIntro'");
    target.llExhibitionIntro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_exhibition_intro, "field 'llExhibitionIntro'"), R.id.ll_exhibition_intro, "field 'llExhibitionIntro'");
    target.tvExhibitionIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exhibition_intro, "field 'tvExhibitionIntro'"), R.id.tv_exhibition_intro, "field 'tvExhibitionIntro'");
    target.llJoinToLook = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_join_to_look, "field 'llJoinToLook'"), R.id.ll_join_to_look, "field 'llJoinToLook'");
    target.tvJoinToLook = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_join_to_look, "field 'tvJoinToLook'"), R.id.tv_join_to_look, "field 'tvJoinToLook'");
    target.tvEndMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_msg, "field 'tvEndMsg'"), R.id.tv_end_msg, "field 'tvEndMsg'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind has a matching null here, which drops the references to the
    // destroyed view tree; a new binding needs a line in both methods.
    target.mTabLayout = null;
    target.scrollView = null;
    target.tvHeadMsg = null;
    target.llReportIntro = null;
    target.tvReportIntro = null;
    target.llExhibitionIntro = null;
    target.tvExhibitionIntro = null;
    target.llJoinToLook = null;
    target.tvJoinToLook = null;
    target.tvEndMsg = null;
  }
}
