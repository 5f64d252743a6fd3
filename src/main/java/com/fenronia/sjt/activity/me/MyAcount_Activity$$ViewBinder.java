/*
 * Attaches the account screen's views to the fields of a MyAcount_Activity and routes clicks from
 * five rows to that activity's single onClick method, using the ButterKnife binder contract. bind
 * looks up every view through the finder against source, stores it on the target and, for the
 * clickable rows, adds a debouncing listener. unbind reverses only the field assignments.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MyAcount_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.me.MyAcount_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids makes binding fail; the quoted
   * text only labels the field or method in that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    // The same view is kept in a local variable because it is both stored on the field and given a
    // listener, which is why its label names both.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    // Every row forwards to target.onClick, which tells the rows apart by view id; the debouncing
    // base class drops a click arriving in the same frame as an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_basicInfo, "field 'rlBasicInfo' and method 'onClick'");
    target.rlBasicInfo = finder.castView(view, R.id.rl_basicInfo, "field 'rlBasicInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_accountBound, "field 'rlAccountBound' and method 'onClick'");
    target.rlAccountBound = finder.castView(view, R.id.rl_accountBound, "field 'rlAccountBound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Authentication, "field 'rlAuthentication' and method 'onClick'");
    target.rlAuthentication = finder.castView(view, R.id.rl_Authentication, "field 'rlAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterHomePage, "field 'rlEnterHomePage' and method 'onClick'");
    target.rlEnterHomePage = finder.castView(view, R.id.rl_enterHomePage, "field 'rlEnterHomePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The status label is bound only as a field and gets no listener.
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.rlBasicInfo = null;
    target.rlAccountBound = null;
    target.rlAuthentication = null;
    target.rlEnterHomePage = null;
    target.tvStatus = null;
  }
}
