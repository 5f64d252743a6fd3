/*
 * Binds the activity's views to its fields and wires its click handling. bind looks up each
 * required view by resource id in source, casts it into the matching field of target, and attaches
 * a debounced click listener to the five clickable views (rl_right, btn_t, iv_pic, tv_save,
 * tv_reset). Each of those listeners forwards the tapped view to target.onClickView. unbind sets
 * the same thirteen fields back to null.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class GroupStudentsAddActivity$$ViewBinder<T extends com.fenronia.sjt.activity.businessCollege.GroupStudentsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for every lookup, so each listener must be attached right
    // after its own lookup and before view is reassigned.
    View view;
    // findRequiredView fails, quoting the description string, if the id is missing from the
    // layout, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'mTvTiitleText'");
    target.mTvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'mTvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The description names both the field and onClickView because this one view feeds both the
    // field and the click handler.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mLayoutRight' and method 'onClickView'");
    target.mLayoutRight = finder.castView(view, R.id.rl_right, "field 'mLayoutRight'");
    // The debouncing listener drops rapid repeat taps until the previous click has been
    // dispatched. It passes the tapped view along so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reset, "field 'mLayoutReset'");
    target.mLayoutReset = finder.castView(view, R.id.layout_reset, "field 'mLayoutReset'");
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'mTvWarn'");
    target.mTvWarn = finder.castView(view, R.id.tv_warn, "field 'mTvWarn'");
    view = finder.findRequiredView(source, R.id.btn_t, "field 'mStateButton' and method 'onClickView'");
    target.mStateButton = finder.castView(view, R.id.btn_t, "field 'mStateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClickView'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEtPass'");
    target.mEtPass = finder.castView(view, R.id.et_pass, "field 'mEtPass'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.rg_deoart, "field 'mRgDepart'");
    target.mRgDepart = finder.castView(view, R.id.rg_deoart, "field 'mRgDepart'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClickView'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClickView'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is nulled here, so the target no longer holds view references.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvTiitleText = null;
    target.mTvRight = null;
    target.mLayoutRight = null;
    target.mLayoutReset = null;
    target.mTvWarn = null;
    target.mStateButton = null;
    target.mIvPic = null;
    target.mEtName = null;
    target.mEtPass = null;
    target.mEtRealName = null;
    target.mRgDepart = null;
    target.mTvSave = null;
    target.mTvReset = null;
  }
}
