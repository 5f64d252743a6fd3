/*
 * ButterKnife binder for ContactList_Activity: bind finds the required view with id fl, failing if
 * it is absent, and casts it into target.fl; unbind sets that field back to null.
 */
package com.fenronia.sjt.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ContactList_Activity$$ViewBinder<T extends ContactList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
  }

  @Override public void unbind(T target) {
    target.fl = null;
  }
}
