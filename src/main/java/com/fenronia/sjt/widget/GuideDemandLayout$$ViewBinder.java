/*
 * Binds GuideDemandLayout's three guide containers. bind finds each one by id in source, casts it
 * to the field's type and stores it on the target; unbind clears the fields again.
 */
package com.fenronia.sjt.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class GuideDemandLayout$$ViewBinder<T extends GuideDemandLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.layout_guide_one, "field 'mLayoutGuideOne'");
    target.mLayoutGuideOne = (LinearLayout) finder.castView(view, R.id.layout_guide_one, "field 'mLayoutGuideOne'");
    view = finder.findRequiredView(source, R.id.layout_guide_two, "field 'mLayoutGuideTwo'");
    target.mLayoutGuideTwo = (FrameLayout) finder.castView(view, R.id.layout_guide_two, "field 'mLayoutGuideTwo'");
    view = finder.findRequiredView(source, R.id.layout_guide_three, "field 'mLayoutGuideThree'");
    target.mLayoutGuideThree = (FrameLayout) finder.castView(view, R.id.layout_guide_three, "field 'mLayoutGuideThree'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutGuideOne = null;
    target.mLayoutGuideTwo = null;
    target.mLayoutGuideThree = null;
  }
}
