/*
 * Connects TabWorks_Fragment to its layout. bind looks up each required view by id and stores it
 * in the matching fragment field. It also attaches debounced click listeners that forward taps on
 * btn1, btn2 and ll_search to the fragment's onClick(View). unbind clears the five fields
 * afterwards; ll_search only gets a listener, so it has no field to clear.
 */
package com.fenronia.sjt.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class TabWorks_Fragment$$ViewBinder<T extends TabWorks_Fragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent, so
    // each id here must exist in the view passed as source.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    // DebouncingOnClickListener ignores a click that arrives in quick succession after another
    // debounced click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views themselves.
    target.vp = null;
    target.btn1 = null;
    target.btn2 = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
  }
}
