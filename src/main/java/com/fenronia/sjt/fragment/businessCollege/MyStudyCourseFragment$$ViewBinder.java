/*
 * Finds the fragment's list, pull-to-refresh layout and scroll-to-top image in the inflated
 * source, casts each into the matching fragment field, and sends taps on the image to the
 * fragment's onClick. Unbind clears those same three fields so the fragment keeps no view
 * references after its layout is gone.
 */
package com.fenronia.sjt.fragment.businessCollege;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MyStudyCourseFragment$$ViewBinder<T extends com.fenronia.sjt.fragment.businessCollege.MyStudyCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself, so a
    // quick double tap scrolls only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
  }
}
