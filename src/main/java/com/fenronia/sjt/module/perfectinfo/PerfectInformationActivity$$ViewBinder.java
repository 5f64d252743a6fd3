/*
 * Wires PerfectInformationActivity's layout views into its fields and routes four clickable views
 * to its single onClickView, in ButterKnife's generated-binder form. bind looks up each id in
 * source with findRequiredView, which fails the bind if the view is absent, then casts it to the
 * field's type. Every click listener is a DebouncingOnClickListener, which suppresses rapid
 * repeated clicks. unbind only clears the six fields; the listeners stay on the views.
 */
package com.fenronia.sjt.module.perfectinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.ShapedImageView;
import com.fenronia.sjt.widget.StateButton;

public class PerfectInformationActivity$$ViewBinder<T extends PerfectInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'mTvWarn'");
    target.mTvWarn = finder.castView(view, R.id.tv_warn, "field 'mTvWarn'");
    // btn_t is both stored as mBtn and routed to onClickView, so the activity tells clicks apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_t, "field 'mBtn' and method 'onClickView'");
    target.mBtn = finder.castView(view, R.id.btn_t, "field 'mBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    // The et_recommond view is stored in mEtVcode, the invite-code field.
    view = finder.findRequiredView(source, R.id.et_recommond, "field 'mEtVcode'");
    target.mEtVcode = finder.castView(view, R.id.et_recommond, "field 'mEtVcode'");
    view = finder.findRequiredView(source, R.id.et_userName, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_userName, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvAvatar' and method 'onClickView'");
    target.mIvAvatar = finder.castView(view, R.id.iv_pic, "field 'mIvAvatar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_recommand, "field 'mLayoutRecommand'");
    target.mLayoutRecommand = finder.castView(view, R.id.layout_recommand, "field 'mLayoutRecommand'");
    // layout_finish and tv_jump get click routing only and have no field in the activity.
    view = finder.findRequiredView(source, R.id.layout_finish, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jump, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the activity stops referencing views after unbinding; the click
   * listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mTvWarn = null;
    target.mBtn = null;
    target.mEtVcode = null;
    target.mEtUserName = null;
    target.mIvAvatar = null;
    target.mLayoutRecommand = null;
  }
}
