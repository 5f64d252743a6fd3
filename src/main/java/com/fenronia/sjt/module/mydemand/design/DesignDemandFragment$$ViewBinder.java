/*
 * Looks up the fragment's tab strip and pager by id and assigns them to its fields; unbind sets
 * both fields back to null.
 */
package com.fenronia.sjt.module.mydemand.design;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DesignDemandFragment$$ViewBinder<T extends com.fenronia.sjt.module.mydemand.design.DesignDemandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the inflated layout lacks the id, so both views must be present.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mCommonTabLayout = null;
    target.mViewPager = null;
  }
}
