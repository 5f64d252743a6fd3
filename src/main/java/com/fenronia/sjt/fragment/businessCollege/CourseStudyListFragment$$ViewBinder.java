/*
 * Connects CourseStudyListFragment to its layout. bind finds the recycler view, pull-to-refresh
 * frame, scroll-to-top image and radio group by id and casts each one to its field type. It also
 * sends debounced clicks on iv_scrollTop to the fragment's no-argument onClick, and unbind nulls
 * the four fields.
 */
package com.fenronia.sjt.fragment.businessCollege;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CourseStudyListFragment$$ViewBinder<T extends CourseStudyListFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, and castView throws if the found view
    // does not match the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the image view.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
    target.mRg = null;
  }
}
