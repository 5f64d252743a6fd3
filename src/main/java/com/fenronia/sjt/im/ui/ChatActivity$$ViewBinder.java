/*
 * Binds ChatActivity's four title-bar views by id into its package-private fields and clears them
 * again on unbind. The activity's ButterKnife.bind and ButterKnife.unbind calls drive these two
 * methods.
 */
package com.fenronia.sjt.im.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up, then cast to the field's type. findRequiredView fails with the
    // quoted field description if the id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the activity from holding on to views after it unbinds in
    // onDestroy.
    target.rlBack = null;
    target.tvTiitleText = null;
    target.mIvRight = null;
    target.mRlRight = null;
  }
}
