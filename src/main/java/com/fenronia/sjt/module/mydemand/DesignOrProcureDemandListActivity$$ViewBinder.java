/*
 * Finds the activity's eight views by id and stores them in its fields. It wires back,
 * design-title and procure-title taps to the activity's onViewClicked, and unbind clears all eight
 * fields again. bind must run before the activity touches any of these fields, because
 * findRequiredView fails when the layout lacks an id.
 */
package com.fenronia.sjt.module.mydemand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DesignOrProcureDemandListActivity$$ViewBinder<T extends com.fenronia.sjt.module.mydemand.DesignOrProcureDemandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each value is consumed before the next assignment.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // ButterKnife's debouncing listener filters repeated clicks that arrive in quick succession,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_design, "field 'tvTitleDesign' and method 'onViewClicked'");
    target.tvTitleDesign = finder.castView(view, R.id.tv_title_design, "field 'tvTitleDesign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids are named for images, but castView returns the field's declared type, which is
    // TextView here.
    view = finder.findRequiredView(source, R.id.iv_red_point1, "field 'tvRedPoint1'");
    target.tvRedPoint1 = finder.castView(view, R.id.iv_red_point1, "field 'tvRedPoint1'");
    view = finder.findRequiredView(source, R.id.view_title_line1, "field 'viewTitleLine1'");
    // The underline views are stored as plain View, so no cast is needed.
    target.viewTitleLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_title_procure, "field 'tvTitleProcure' and method 'onViewClicked'");
    target.tvTitleProcure = finder.castView(view, R.id.tv_title_procure, "field 'tvTitleProcure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_red_point2, "field 'tvRedPoint2'");
    target.tvRedPoint2 = finder.castView(view, R.id.iv_red_point2, "field 'tvRedPoint2'");
    view = finder.findRequiredView(source, R.id.view_title_line2, "field 'viewTitleLine2'");
    target.viewTitleLine2 = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitleDesign = null;
    target.tvRedPoint1 = null;
    target.viewTitleLine1 = null;
    target.tvTitleProcure = null;
    target.tvRedPoint2 = null;
    target.viewTitleLine2 = null;
    target.mViewPager = null;
  }
}
