/*
 * Binds the views of CurriPlay_Activity's layout into the activity's fields, attaches click
 * handlers, and clears those fields again on unbind. bind looks up each view by resource id with
 * findRequiredView and converts it to the field's declared type with castView. Five clickable
 * views (start, replay, continue, login and member) get the same kind of listener, and each
 * forwards to target.onClick, so all click handling stays in the activity's single switch on the
 * view id. unbind nulls the same fields that bind set, so the activity no longer points at its
 * views after unbinding.
 */
package com.fenronia.sjt.activity.curri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CurriPlay_Activity$$ViewBinder<T extends CurriPlay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The third argument is only the text reported when a required view cannot be found; it names
    // the field so a layout mismatch points at the right binding.
    target.llPlayerTopView = finder.castView((View) finder.findRequiredView(source, R.id.ll_playerTopView, "field 'llPlayerTopView'"), R.id.ll_playerTopView, "field 'llPlayerTopView'");
    View view;
    // The found view is held in a local because it is both stored in the field and given a click
    // listener; the same local is reused for every clickable view below.
    view = (View) finder.findRequiredView(source, R.id.iv_startPlay, "field 'ivStartPlay' and method 'onClick'");
    target.ivStartPlay = finder.castView(view, R.id.iv_startPlay, "field 'ivStartPlay'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on start does not run the activity's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStudyTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_studyTime, "field 'tvStudyTime'"), R.id.tv_studyTime, "field 'tvStudyTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_rePlay, "field 'ivRePlay' and method 'onClick'");
    target.ivRePlay = finder.castView(view, R.id.iv_rePlay, "field 'ivRePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_continuePlay, "field 'ivContinuePlay' and method 'onClick'");
    target.ivContinuePlay = finder.castView(view, R.id.iv_continuePlay, "field 'ivContinuePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRePlay = finder.castView((View) finder.findRequiredView(source, R.id.ll_rePlay, "field 'llRePlay'"), R.id.ll_rePlay, "field 'llRePlay'");
    target.llChildRePlay = finder.castView((View) finder.findRequiredView(source, R.id.ll_childRePlay, "field 'llChildRePlay'"), R.id.ll_childRePlay, "field 'llChildRePlay'");
    target.llChildContinuePlay = finder.castView((View) finder.findRequiredView(source, R.id.ll_childContinuePlay, "field 'llChildContinuePlay'"), R.id.ll_childContinuePlay, "field 'llChildContinuePlay'");
    target.layoutRoot = finder.castView((View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'");
    target.activityCurriPlay = finder.castView((View) finder.findRequiredView(source, R.id.activity_curri_play_, "field 'activityCurriPlay'"), R.id.activity_curri_play_, "field 'activityCurriPlay'");
    target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
    target.rlProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.rl_ProgressBar, "field 'rlProgressBar'"), R.id.rl_ProgressBar, "field 'rlProgressBar'");
    // The container field is bound from the id named layout and the indicator from
    // magic_indicator6, so a renamed id in the XML must be matched here.
    target.mLayoutContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayoutContainer'"), R.id.layout, "field 'mLayoutContainer'");
    target.vp = finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    target.magicIndicator = finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'"), R.id.magic_indicator6, "field 'magicIndicator'");
    target.mLayoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_vip, "field 'mLayoutVip' and method 'onClick'");
    target.mLayoutVip = finder.castView(view, R.id.layout_vip, "field 'mLayoutVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each field assigned in bind is cleared here; a binding added to bind needs its matching null
   * assignment added to this list.
   */
  @Override
  public void unbind(T target) {
    target.llPlayerTopView = null;
    target.ivStartPlay = null;
    target.tvStudyTime = null;
    target.ivRePlay = null;
    target.ivContinuePlay = null;
    target.llRePlay = null;
    target.llChildRePlay = null;
    target.llChildContinuePlay = null;
    target.layoutRoot = null;
    target.activityCurriPlay = null;
    target.ivCover = null;
    target.rlProgressBar = null;
    target.mLayoutContainer = null;
    target.vp = null;
    target.magicIndicator = null;
    target.mLayoutBottom = null;
    target.mTvLogin = null;
    target.mLayoutVip = null;
  }
}
