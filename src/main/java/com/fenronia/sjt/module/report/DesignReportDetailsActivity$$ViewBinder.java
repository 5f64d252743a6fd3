/*
 * Connects DesignReportDetailsActivity's view fields to its inflated layout and sends its
 * clickable views to one handler. bind looks up each required view by id in source, casts it to
 * the field's type and stores it on target. The back, share, consult, visit-request and order
 * views also get a debouncing listener that forwards to target.onViewClicked, which then branches
 * on the view id. unbind nulls the same thirteen fields, so it pairs with an earlier bind and
 * leaves the target holding no views.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DesignReportDetailsActivity$$ViewBinder<T extends DesignReportDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view is
   * not of the field's type; the quoted description names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.fl_present, "field 'flPresent'");
    target.flPresent = finder.castView(view, R.id.fl_present, "field 'flPresent'");
    view = finder.findRequiredView(source, R.id.fl_Content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_Content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single call, so a quick
    // double tap on back does not run onViewClicked twice; all five listeners forward the tapped
    // view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_share, "field 'imvShare'");
    target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_title_bar, "field 'flTitleBar'");
    target.flTitleBar = finder.castView(view, R.id.fl_title_bar, "field 'flTitleBar'");
    view = finder.findRequiredView(source, R.id.view_title_bar, "field 'viewTitleBar'");
    // viewTitleBar is declared as a plain View, so the found view is stored without a cast.
    target.viewTitleBar = view;
    view = finder.findRequiredView(source, R.id.tv_consult_service, "field 'tvConsultService' and method 'onViewClicked'");
    target.tvConsultService = finder.castView(view, R.id.tv_consult_service, "field 'tvConsultService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_look, "field 'tvJoinLook' and method 'onViewClicked'");
    target.tvJoinLook = finder.castView(view, R.id.tv_join_look, "field 'tvJoinLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_report, "field 'tvOrderReport' and method 'onViewClicked'");
    target.tvOrderReport = finder.castView(view, R.id.tv_order_report, "field 'tvOrderReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Called after bind for the same target; once it runs, code that touches these fields must check
   * for null, as setTitleBarAlpha does for viewTitleBar.
   */
  @Override public void unbind(T target) {
    target.llContent = null;
    target.flPresent = null;
    target.flContent = null;
    target.ivBack = null;
    target.rlBack = null;
    target.imvShare = null;
    target.rlShare = null;
    target.flTitleBar = null;
    target.viewTitleBar = null;
    target.tvConsultService = null;
    target.tvJoinLook = null;
    target.tvOrderReport = null;
    target.layoutBottom = null;
  }
}
