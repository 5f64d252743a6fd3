/*
 * Connects DesignResources_Activity's three view fields to their layout views by id, and clears
 * them again on unbind. If any id is missing from source, bind fails with the quoted field
 * description, so the layout must contain all three views.
 */
package com.fenronia.sjt.activity.find;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DesignResources_Activity$$ViewBinder<T extends DesignResources_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.tvTiitleText = null;
    target.indicator = null;
    target.vp = null;
  }
}
