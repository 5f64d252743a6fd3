/*
 * Wires the fragment's views to its fields after its layout is inflated, and clears them again on
 * unbind. bind looks up each view by resource id through the finder, which fails with the quoted
 * field description if the view is missing. It then casts the view to the field's type and stores
 * it. The open-member text view also gets a click listener that forwards to the fragment's
 * onClickView. unbind nulls the same seven fields, so the fragment keeps no view references after
 * its view is gone.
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

public class ExhibitionPictureFragment$$ViewBinder<T extends ExhibitionPictureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report_info, "field 'tvReportInfo'");
    target.tvReportInfo = finder.castView(view, R.id.tv_report_info, "field 'tvReportInfo'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's network callbacks check mRecyclerView for null, and this reset is what lets
    // them see that the view was destroyed before a response arrived.
    target.llPresent = null;
    target.llNoPermission = null;
    target.tvWarnMsg = null;
    target.mRightsRecyclerView = null;
    target.tvOpenMember = null;
    target.tvReportInfo = null;
    target.mRecyclerView = null;
  }
}
