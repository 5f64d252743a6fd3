/*
 * Connects a PavilionWorksListFragment to its inflated layout. bind looks up eleven views by id
 * through ButterKnife's Finder, casts each one into the matching target field, and hooks four of
 * them to the target's single onViewClicked handler. unbind nulls the same eleven fields.
 * findRequiredView fails when an id is absent, so every id listed here must exist in the layout
 * passed as source. The description strings only name the field or method in that failure message.
 */
package com.fenronia.sjt.module.pavilion.works;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PavilionWorksListFragment$$ViewBinder<T extends PavilionWorksListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each clickable view gets its listener right after
    // its cast, before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    // All four clickable views forward to onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.lv_select, "field 'lvSelect'");
    target.lvSelect = finder.castView(view, R.id.lv_select, "field 'lvSelect'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_menu_left, "field 'llMenuLeft'");
    target.llMenuLeft = finder.castView(view, R.id.ll_menu_left, "field 'llMenuLeft'");
  }

  /**
   * Clears only the field references; the click listeners stay on the views. Target callbacks that
   * run later must null-check fields such as ptrLayout and ivScrollTop.
   */
  @Override
  public void unbind(T target) {
    target.drawerLayout = null;
    target.mFilterView = null;
    target.llSelect = null;
    target.mRecyclerView = null;
    target.ivScrollTop = null;
    target.ptrLayout = null;
    target.llPresent = null;
    target.lvSelect = null;
    target.tvReset = null;
    target.llConfirm = null;
    target.llMenuLeft = null;
  }
}
