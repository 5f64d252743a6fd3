/*
 * Connects FullReportFragment's view fields to the inflated layout and later detaches them. bind
 * looks up each id under source through the finder, casts the view to the field's type and stores
 * it on target. The open-member view also forwards its clicks to target.onClickView. unbind clears
 * the same seven fields, so fragment code that runs after unbinding sees null views.
 */
package com.fenronia.sjt.module.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class FullReportFragment$$ViewBinder<T extends FullReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and the quoted description names
    // the field in that error; castView uses the same text when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.ll_no_permission, "field 'llNoPermission'");
    target.llNoPermission = finder.castView(view, R.id.ll_no_permission, "field 'llNoPermission'");
    view = finder.findRequiredView(source, R.id.tv_warn_msg, "field 'tvWarnMsg'");
    target.tvWarnMsg = finder.castView(view, R.id.tv_warn_msg, "field 'tvWarnMsg'");
    view = finder.findRequiredView(source, R.id.rights_recycler_view, "field 'mRightsRecyclerView'");
    target.mRightsRecyclerView = finder.castView(view, R.id.rights_recycler_view, "field 'mRightsRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onClickView'");
    target.tvOpenMember = finder.castView(view, R.id.tv_open_member, "field 'tvOpenMember'");
    // The debouncing wrapper collapses rapid repeat taps, so onClickView runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report_info, "field 'tvReportInfo'");
    target.tvReportInfo = finder.castView(view, R.id.tv_report_info, "field 'tvReportInfo'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's network callbacks test mRecyclerView for null to tell that this has run.
    target.llPresent = null;
    target.llNoPermission = null;
    target.tvWarnMsg = null;
    target.mRightsRecyclerView = null;
    target.tvOpenMember = null;
    target.tvReportInfo = null;
    target.mRecyclerView = null;
  }
}
