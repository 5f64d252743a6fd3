/*
 * Wires a ThemeWorksFragment to its layout: bind looks up each required view in source by id,
 * casts it into the matching target field, and attaches click listeners to three of them, while
 * unbind clears the fields again. Every lookup goes through findRequiredView, so a layout lacking
 * any of these ids makes bind fail with the quoted field description instead of leaving a field
 * null. The fields are assigned directly from this class, so they cannot be private in the target.
 */
package com.fenronia.sjt.module.theme.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ThemeWorksFragment$$ViewBinder<T extends com.fenronia.sjt.module.theme.detail.ThemeWorksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.tv_head_msg, "field 'tvHeadMsg'");
    target.tvHeadMsg = finder.castView(view, R.id.tv_head_msg, "field 'tvHeadMsg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_has_data, "field 'llHasData'");
    target.llHasData = finder.castView(view, R.id.ll_has_data, "field 'llHasData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
    // tv_subscribe, tv_btn_1 and tv_btn_2 all route to the same target.onViewClicked, which
    // switches on the view id; DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_vip, "field 'llNoVip'");
    target.llNoVip = finder.castView(view, R.id.ll_no_vip, "field 'llNoVip'");
    view = finder.findRequiredView(source, R.id.ll_low_vip, "field 'llLowVip'");
    target.llLowVip = finder.castView(view, R.id.ll_low_vip, "field 'llLowVip'");
    view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'");
    target.tvVipName = finder.castView(view, R.id.tv_vip_name, "field 'tvVipName'");
    view = finder.findRequiredView(source, R.id.tv_btn_1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn_1, "field 'tvBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn_2, "field 'tvBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nestedScrollView = null;
    target.llPresent = null;
    target.tvHeadMsg = null;
    target.mRecyclerView = null;
    target.llHasData = null;
    target.llNoData = null;
    target.tvSubscribe = null;
    target.llNoVip = null;
    target.llLowVip = null;
    target.tvVipName = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
  }
}
