/*
 * Binds the activity's annotated fields and click handler to views in its layout, then releases
 * them. bind finds each id in the source, casts the view to the field's type and stores it on the
 * target. It gives the share and more icons debouncing listeners that forward taps to onClickView;
 * unbind nulls the five fields.
 */
package com.fenronia.sjt.module.caseProduct;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CaseProductDetActivity$$ViewBinder<T extends CaseProductDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickView'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    // The listener goes on the same view just stored in mIvShare; the debouncing base class
    // filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_last_one, "field 'mTvLastOne'");
    target.mTvLastOne = finder.castView(view, R.id.tv_last_one, "field 'mTvLastOne'");
    view = finder.findRequiredView(source, R.id.tv_first_one, "field 'mtvFirstOne'");
    target.mtvFirstOne = finder.castView(view, R.id.tv_first_one, "field 'mtvFirstOne'");
    // The more icon has no field, so its view only receives a listener and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onClickView'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mViewPager = null;
    target.mTvLastOne = null;
    target.mtvFirstOne = null;
  }
}
