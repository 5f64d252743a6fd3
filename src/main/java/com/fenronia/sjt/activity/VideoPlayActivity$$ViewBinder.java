/*
 * Wires VideoPlayActivity's twelve view fields to their layout ids in source, one findRequiredView
 * and castView pair per field. It attaches debouncing click listeners to iv_startPlay,
 * ll_childRePlay and ll_childContinuePlay, and all three forward to target.onClickView, which
 * tells them apart by view id. unbind resets all twelve fields to null.
 */
package com.fenronia.sjt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class VideoPlayActivity$$ViewBinder<T extends com.fenronia.sjt.activity.VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description if the id is absent, so all twelve ids
    // must be in the layout; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_playerTopView, "field 'llPlayerTopView'");
    target.llPlayerTopView = finder.castView(view, R.id.ll_playerTopView, "field 'llPlayerTopView'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mLayoutBack'");
    target.mLayoutBack = finder.castView(view, R.id.rl_back, "field 'mLayoutBack'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The shared view variable must get its listener before the next findRequiredView reassigns
    // it, so setOnClickListener comes straight after each clickable bind.
    view = finder.findRequiredView(source, R.id.iv_startPlay, "field 'mIvStaryPaly' and method 'onClickView'");
    target.mIvStaryPaly = finder.castView(view, R.id.iv_startPlay, "field 'mIvStaryPaly'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap on
    // play reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rePlay, "field 'mLayoutReply'");
    target.mLayoutReply = finder.castView(view, R.id.ll_rePlay, "field 'mLayoutReply'");
    view = finder.findRequiredView(source, R.id.tv_studyTime, "field 'mTvStudyTime'");
    target.mTvStudyTime = finder.castView(view, R.id.tv_studyTime, "field 'mTvStudyTime'");
    view = finder.findRequiredView(source, R.id.ll_childRePlay, "field 'll_childRePlay' and method 'onClickView'");
    target.ll_childRePlay = finder.castView(view, R.id.ll_childRePlay, "field 'll_childRePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_childContinuePlay, "field 'll_childContinuePlay' and method 'onClickView'");
    target.ll_childContinuePlay = finder.castView(view, R.id.ll_childContinuePlay, "field 'll_childContinuePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_continuePlay, "field 'iv_continuePlay'");
    target.iv_continuePlay = finder.castView(view, R.id.iv_continuePlay, "field 'iv_continuePlay'");
    view = finder.findRequiredView(source, R.id.rl_ProgressBar, "field 'rl_ProgressBar'");
    target.rl_ProgressBar = finder.castView(view, R.id.rl_ProgressBar, "field 'rl_ProgressBar'");
    // mLayoutContainer is the parent into which VideoPlayActivity.initView adds the player view.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.layout, "field 'mLayoutContainer'");
  }

  /**
   * After unbind the activity holds none of these views, and any later use of the fields sees
   * null, which the activity's null checks on rl_ProgressBar handle.
   */
  @Override public void unbind(T target) {
    target.llPlayerTopView = null;
    target.mIvCover = null;
    target.mLayoutBack = null;
    target.mIvBack = null;
    target.mIvStaryPaly = null;
    target.mLayoutReply = null;
    target.mTvStudyTime = null;
    target.ll_childRePlay = null;
    target.ll_childContinuePlay = null;
    target.iv_continuePlay = null;
    target.rl_ProgressBar = null;
    target.mLayoutContainer = null;
  }
}
