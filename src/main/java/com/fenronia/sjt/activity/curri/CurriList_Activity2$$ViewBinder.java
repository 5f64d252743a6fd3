/*
 * Wires a CurriList_Activity2 to its layout for ButterKnife. bind finds each required view by id
 * and stores it in the matching field. Three of them, the right-hand title area, the login text
 * and the VIP layout, also get a click listener that forwards to the activity's single onClick,
 * which then dispatches by view id. unbind nulls all eight fields, but the click listeners stay
 * set on the views.
 */
package com.fenronia.sjt.activity.curri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CurriList_Activity2$$ViewBinder<T extends CurriList_Activity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view just found
    // before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vip, "field 'mLayoutVip' and method 'onClick'");
    target.mLayoutVip = finder.castView(view, R.id.layout_vip, "field 'mLayoutVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.fl = null;
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.mLayoutBottom = null;
    target.mTvLogin = null;
    target.mLayoutVip = null;
  }
}
