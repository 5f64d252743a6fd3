/*
 * Wires FilterView to its inflated layout through Butterknife: bind finds each view by id in
 * source, casts it into the matching field of target and, for the four tab containers, installs a
 * click listener that forwards to onClickView. findRequiredView and castView throw when a view is
 * missing or of the wrong type, using the description string in the error. unbind only nulls the
 * fields.
 */
package com.fenronia.sjt.widget.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class FilterView$$ViewBinder<T extends com.fenronia.sjt.widget.view.FilterView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_third and layout_four get both a field and a click handler; layout_first and
    // layout_second further down get only the handler, as FilterView has no fields for them.
    view = finder.findRequiredView(source, R.id.layout_third, "field 'mLayoutThird' and method 'onClickView'");
    target.mLayoutThird = finder.castView(view, R.id.layout_third, "field 'mLayoutThird'");
    // DebouncingOnClickListener ignores repeated taps in quick succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_four, "field 'mLayoutFour' and method 'onClickView'");
    target.mLayoutFour = finder.castView(view, R.id.layout_four, "field 'mLayoutFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The title TextViews and arrow ImageViews are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.tv_first, "field 'mTvFirst'");
    target.mTvFirst = finder.castView(view, R.id.tv_first, "field 'mTvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'mTvThird'");
    target.mTvThird = finder.castView(view, R.id.tv_third, "field 'mTvThird'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
    target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
    view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
    target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
    view = finder.findRequiredView(source, R.id.iv_second, "field 'mIvSecond'");
    target.mIvSecond = finder.castView(view, R.id.iv_second, "field 'mIvSecond'");
    view = finder.findRequiredView(source, R.id.iv_third, "field 'mIvThird'");
    target.mIvThird = finder.castView(view, R.id.iv_third, "field 'mIvThird'");
    view = finder.findRequiredView(source, R.id.iv_four, "field 'mIvFour'");
    target.mIvFour = finder.castView(view, R.id.iv_four, "field 'mIvFour'");
    view = finder.findRequiredView(source, R.id.layout_first, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_second, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the field references; the click listeners set in bind remain on the views.
    target.mLayoutThird = null;
    target.mLayoutFour = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvThird = null;
    target.mTvFour = null;
    target.mIvFirst = null;
    target.mIvSecond = null;
    target.mIvThird = null;
    target.mIvFour = null;
  }
}
