/*
 * Connects the settings screen's layout to Setting_Activity through ButterKnife's Finder. bind
 * looks up each view by resource id, casts it into the matching package-private field on the
 * target, and gives every tappable row a DebouncingOnClickListener that forwards to the target's
 * single onClick. unbind clears the same thirteen view fields that bind filled.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * T is bounded by Setting_Activity, so this binder also serves subclasses. It reaches the fields
 * directly because they are package-private and it sits in the same package.
 */
public class Setting_Activity$$ViewBinder<T extends Setting_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. The one local view variable is reused for
   * each lookup, so each listener is attached to the view found just before it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description goes into that
    // error. A layout that drops any of these ids therefore fails here, at bind time, rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_clearCache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = finder.castView(view, R.id.ll_clearCache, "field 'llClearCache'");
    // DebouncingOnClickListener drops rapid repeat taps. Every row forwards to the same onClick,
    // which tells the rows apart by view id, so adding a row means adding a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_blacklist, "field 'rlBlacklist' and method 'onClick'");
    target.rlBlacklist = finder.castView(view, R.id.rl_blacklist, "field 'rlBlacklist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changePassword, "field 'llChangePassword' and method 'onClick'");
    target.llChangePassword = finder.castView(view, R.id.ll_changePassword, "field 'llChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'");
    target.tvModifyPassword = finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logOut, "field 'rlLogOut' and method 'onClick'");
    target.rlLogOut = finder.castView(view, R.id.rl_logOut, "field 'rlLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_msg, "field 'tvVersionMsg'");
    target.tvVersionMsg = finder.castView(view, R.id.tv_version_msg, "field 'tvVersionMsg'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.iv_version_point, "field 'ivVersionPoint'");
    target.ivVersionPoint = finder.castView(view, R.id.iv_version_point, "field 'ivVersionPoint'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_cacheSize, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'");
    target.mTvNotify = finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
    view = finder.findRequiredView(source, R.id.tv_is_open_msg, "field 'mTtvIsOpenMsg'");
    target.mTtvIsOpenMsg = finder.castView(view, R.id.tv_is_open_msg, "field 'mTtvIsOpenMsg'");
    // These three ids get a listener but no field, so the activity can only reach them through the
    // view passed to onClick.
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_notify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_wx_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views, which still hold
   * the target through their closures.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llClearCache = null;
    target.rlBlacklist = null;
    target.llChangePassword = null;
    target.tvModifyPassword = null;
    target.rlAbout = null;
    target.rlLogOut = null;
    target.tvVersionMsg = null;
    target.tvVersion = null;
    target.ivVersionPoint = null;
    target.tvCacheSize = null;
    target.mTvNotify = null;
    target.mTtvIsOpenMsg = null;
  }
}
