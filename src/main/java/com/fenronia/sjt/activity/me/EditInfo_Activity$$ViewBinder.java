/*
 * Binds EditInfo_Activity's title bar, right-hand button, edit field and hint text to their layout
 * ids. bind stops with an error naming the quoted field when an id is missing, and unbind clears
 * all five fields.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class EditInfo_Activity$$ViewBinder<T extends EditInfo_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.tv_remand, "field 'tvRemand'");
    target.tvRemand = finder.castView(view, R.id.tv_remand, "field 'tvRemand'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's view references after unbinding; any later access
    // sees null.
    target.rlRight = null;
    target.tvRight = null;
    target.tvTiitleText = null;
    target.etText = null;
    target.tvRemand = null;
  }
}
