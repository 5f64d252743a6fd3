/*
 * Connects a CommitReportDemandActivity to its layout: bind finds each required view by id, casts
 * it into the matching field of the target, and routes clicks on the commit view to the target's
 * onViewClicked, while unbind clears those same six fields so the activity no longer holds the
 * views.
 */
package com.fenronia.sjt.module.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CommitReportDemandActivity$$ViewBinder<T extends CommitReportDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.et_exhibition_name, "field 'etExhibitionName'");
    target.etExhibitionName = finder.castView(view, R.id.et_exhibition_name, "field 'etExhibitionName'");
    view = finder.findRequiredView(source, R.id.et_exhibition_remark, "field 'etExhibitionRemark'");
    target.etExhibitionRemark = finder.castView(view, R.id.et_exhibition_remark, "field 'etExhibitionRemark'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.etExhibitionName = null;
    target.etExhibitionRemark = null;
    target.tvCommit = null;
  }
}
