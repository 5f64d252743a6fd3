/*
 * Connects a CurriList_Activity to its layout for ButterKnife: bind looks up the pager and title
 * views by id and casts them into the activity's fields, and unbind clears both fields so the
 * views are no longer referenced.
 */
package com.fenronia.sjt.activity.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class CurriList_Activity$$ViewBinder<T extends CurriList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout lacking either view fails at bind
    // time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.tvTiitleText = null;
  }
}
