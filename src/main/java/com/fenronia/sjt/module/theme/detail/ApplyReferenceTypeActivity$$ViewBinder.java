/*
 * Binds the back button, clear button and content container of ApplyReferenceTypeActivity to its
 * fields by id, and sends taps on both buttons to its onViewClicked. bind needs the activity's
 * layout to be set already, because ButterKnife's findRequiredView fails with the quoted
 * description when an id is missing. unbind sets all three fields back to null.
 */
package com.fenronia.sjt.module.theme.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ApplyReferenceTypeActivity$$ViewBinder<T extends com.fenronia.sjt.module.theme.detail.ApplyReferenceTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing wrapper collapses a burst of rapid taps into one, so a double tap closes or
    // clears only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is stored without a listener because the activity only uses its id as the
    // target of the fragment transaction.
    target.flContent = finder.castView(finder.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvClear = null;
    target.flContent = null;
  }
}
