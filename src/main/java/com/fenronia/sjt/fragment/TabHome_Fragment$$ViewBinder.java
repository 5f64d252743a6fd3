/*
 * Wires TabHome_Fragment's annotated view fields to the inflated layout and clears them again.
 * bind looks up each view in source by its resource id, casts it to the field's type and assigns
 * it, and attaches a debounced click listener to the scroll-to-top image. unbind nulls the same
 * eight fields.
 */
package com.fenronia.sjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class TabHome_Fragment$$ViewBinder<T extends TabHome_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent, so every view looked up
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // DebouncingOnClickListener drops clicks that follow too closely on one another and forwards
    // the rest to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.activity_home, "field 'activityHome'");
    target.activityHome = finder.castView(view, R.id.activity_home, "field 'activityHome'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.viewbg, "field 'viewBg'");
    // viewBg is declared as a plain View, so it is assigned without a cast.
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.llSearch = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
    target.etSearch = null;
    target.activityHome = null;
    target.titleBar = null;
    target.viewBg = null;
    target.listView = null;
  }
}
