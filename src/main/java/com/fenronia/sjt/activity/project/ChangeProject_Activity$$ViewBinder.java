/*
 * Connects ChangeProject_Activity's five view fields to views found by id and routes clicks on the
 * right-hand text and on the modify row to the activity's onClick. unbind nulls every field, so
 * the activity must not touch them afterwards.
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

public class ChangeProject_Activity$$ViewBinder<T extends ChangeProject_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails when the id is absent from the source, so the layout must
    // contain all five ids; the description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener drops rapid repeated taps before calling doClick. Both views share
    // one handler, and onClick tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterModify, "field 'rlEnterModify' and method 'onClick'");
    target.rlEnterModify = finder.castView(view, R.id.rl_enterModify, "field 'rlEnterModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlEnterModify = null;
    target.etContent = null;
  }
}
