/*
 * Attaches CourseStudyListActivity's ViewPager and tab layout to the views with ids vp and
 * commontab. Lookup fails with the quoted field names if either view is missing, and unbind clears
 * both fields.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class CourseStudyListActivity$$ViewBinder<T extends CourseStudyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.commontab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.commontab, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.vp = null;
    target.mTabLayout = null;
  }
}
