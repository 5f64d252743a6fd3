/*
 * Wires the activity's layout views into its fields and hooks up its click handlers, then clears
 * those fields on unbind. `bind` looks up each view by id through the `Finder` and casts it to the
 * field's type before assigning it. The two title tabs get debouncing listeners that call
 * `onViewClicked(View)`. The search icon gets one that calls the no-argument `onViewClicked()`.
 * `unbind` nulls only the fields that `bind` assigned.
 */
package com.fenronia.sjt.module.trade;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ProcureAndFindCompanyActivity$$ViewBinder<T extends com.fenronia.sjt.module.trade
        .ProcureAndFindCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so the layout given as `source` must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title_procure, "field 'tvTitleProcure' and method 'onViewClicked'");
    target.tvTitleProcure = finder.castView(view, R.id.tv_title_procure, "field 'tvTitleProcure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_company, "field 'tvTitleCompany' and method 'onViewClicked'");
    target.tvTitleCompany = finder.castView(view, R.id.tv_title_company, "field 'tvTitleCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.view_title_line1, "field 'viewTitleLine1'");
    target.viewTitleLine1 = view;
    view = finder.findRequiredView(source, R.id.view_title_line2, "field 'viewTitleLine2'");
    target.viewTitleLine2 = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    // The search icon has no field on the target; only its listener is bound, and it routes to the
    // overload without a `View` argument.
    view = finder.findRequiredView(source, R.id.imv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are reset; the click listeners set in `bind` stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitleProcure = null;
    target.tvTitleCompany = null;
    target.viewTitleLine1 = null;
    target.viewTitleLine2 = null;
    target.mViewPager = null;
  }
}
