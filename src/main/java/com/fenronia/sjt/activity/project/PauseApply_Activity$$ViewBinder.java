/*
 * Binds the pause-request screen's title, right-side icon and text, right-side button container
 * and reason input to the activity's fields by id. The rl_right container also gets a debounced
 * click listener that calls the activity's no-argument onClick, which sends the request. unbind
 * nulls all five fields so the activity no longer holds the views.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class PauseApply_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.project.PauseApply_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The description names both the field and the click method, so a lookup failure reports both
    // users of this id.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.etContent = null;
  }
}
