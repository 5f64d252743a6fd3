/*
 * Binds MultiEditInfoActivity's three header views and its text box to the activity's fields by
 * resource ID, failing if any required view is missing from the layout; unbind clears those four
 * fields so the activity no longer references the views.
 */
package com.fenronia.sjt.module.recruitment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class MultiEditInfoActivity$$ViewBinder<T extends MultiEditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView casts to the field's type, so et_text_content must be an EditText in the layout.
    view = finder.findRequiredView(source, R.id.et_text_content, "field 'etTextContent'");
    target.etTextContent = finder.castView(view, R.id.et_text_content, "field 'etTextContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTiitleText = null;
    target.etTextContent = null;
  }
}
