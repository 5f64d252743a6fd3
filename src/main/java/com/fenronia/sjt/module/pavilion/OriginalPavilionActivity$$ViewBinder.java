/*
 * Connects the private pavilion screen's views to its fields. bind finds the tab bar, the
 * ViewPager and the right title text by id, casts each into the matching field on the target, and
 * makes the right title text call RightTitleOnclick through a debouncing click listener. unbind
 * nulls all three fields again.
 */
package com.fenronia.sjt.module.pavilion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class OriginalPavilionActivity$$ViewBinder<T extends com.fenronia.sjt.module.pavilion.OriginalPavilionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    // One view fills both the rightTv field and the click handler, so its id must stay on a
    // clickable TextView.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'RightTitleOnclick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.RightTitleOnclick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.vp = null;
    target.rightTv = null;
  }
}
