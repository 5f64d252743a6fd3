/*
 * Wires DesignTypeActivity's views into its fields. bind looks up each required view in the source
 * by resource ID, casts it to the field's type and stores it on the target. unbind clears the same
 * eight fields so the activity stops holding the views. The two clickable views, the right-hand
 * header area and the add label, both forward to the one target.onViewClicked, which tells them
 * apart by view ID.
 */
package com.fenronia.sjt.module.recruitment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DesignTypeActivity$$ViewBinder<T extends DesignTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description in its message, if the layout lacks
    // this ID, so every ID bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not save
    // and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addable, "field 'tvAddable' and method 'onViewClicked'");
    target.tvAddable = finder.castView(view, R.id.tv_addable, "field 'tvAddable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow, "field 'flow'");
    target.flow = finder.castView(view, R.id.flow, "field 'flow'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.tvAddable = null;
    target.flow = null;
  }
}
