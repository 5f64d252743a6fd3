/*
 * Binds the web activity's views and click handlers to its fields. bind looks up each required
 * view by id in the source and casts it into the matching field of the target. Three of those
 * views also get a listener that forwards to the target's single onClick(View), which then tells
 * the controls apart by id. unbind drops every view reference so the activity no longer holds the
 * view tree after it is released.
 */
package com.fenronia.sjt.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class BaseWebActivity$$ViewBinder<T extends com.fenronia.sjt.base.BaseWebActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view id must exist in the inflated layout, because findRequiredView fails when the view
   * is missing; the quoted text only names the field in that failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer' and method 'onClick'");
    target.tvInvitationDeginer = finder.castView(view, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not start the
    // invitation flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendMeg, "field 'tvSendMeg' and method 'onClick'");
    target.tvSendMeg = finder.castView(view, R.id.tv_sendMeg, "field 'tvSendMeg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_footerBtn, "field 'rlFooterBtn'");
    target.rlFooterBtn = finder.castView(view, R.id.rl_footerBtn, "field 'rlFooterBtn'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The share container is also wired to onClick, where the rl_right id selects the share action
    // for the current url and title.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This clears the same eight fields that bind assigned, so a field added to bind must also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.wv = null;
    target.tvTiitleText = null;
    target.tvInvitationDeginer = null;
    target.tvSendMeg = null;
    target.rlFooterBtn = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
  }
}
