/*
 * Connects SmsLoginActivity's annotated fields and its click handler to views in the inflated
 * layout. bind finds each view by id in the source, casts it to the field's declared type and
 * stores it on the target. Five of the views also get a click listener that forwards to the
 * target's single onClickView, which tells them apart by id. unbind clears only the eight field
 * references, so the click listeners stay attached to their views.
 */
package com.fenronia.sjt.module.sms_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.countdownview.CountdownView;

public class SmsLoginActivity$$ViewBinder<T extends com.fenronia.sjt.module.sms_login.SmsLoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field or method that needed it, so a removed or renamed layout id surfaces here at bind
    // time.
    view = finder.findRequiredView(source, R.id.countdownView, "field 'mCountDownView'");
    target.mCountDownView = (CountdownView) finder.castView(view, R.id.countdownView, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onClickView'");
    target.mTvGetCode = (TextView) finder.castView(view, R.id.tv_getcode, "field 'mTvGetCode'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtAccount'");
    target.mEtAccount = (EditText) finder.castView(view, R.id.et_phoneNumber, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'mTvWarn'");
    target.mTvWarn = (TextView) finder.castView(view, R.id.tv_warn, "field 'mTvWarn'");
    view = finder.findRequiredView(source, R.id.btn_t, "field 'mBtn' and method 'onClickView'");
    target.mBtn = (TextView) finder.castView(view, R.id.btn_t, "field 'mBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_yuyin, "field 'mLayoutYuyin'");
    target.mLayoutYuyin = (LinearLayout) finder.castView(view, R.id.layout_yuyin, "field 'mLayoutYuyin'");
    view = finder.findRequiredView(source, R.id.layout_getYy, "field 'mLayoutGetYuYin'");
    target.mLayoutGetYuYin = (LinearLayout) finder.castView(view, R.id.layout_getYy, "field 'mLayoutGetYuYin'");
    // These three views are never stored in fields and are used only to attach the listener, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_yuyin, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_login, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_finish, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields read null, so activity code that runs later must not assume the
    // views are still bound.
    target.mCountDownView = null;
    target.mTvGetCode = null;
    target.mEtAccount = null;
    target.mEtCode = null;
    target.mTvWarn = null;
    target.mBtn = null;
    target.mLayoutYuyin = null;
    target.mLayoutGetYuYin = null;
  }
}
