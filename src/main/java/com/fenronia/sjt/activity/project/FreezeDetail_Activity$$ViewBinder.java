/*
 * Wires the freeze-detail screen's layout views into the activity's fields by resource id, and
 * routes taps on the type chooser to the activity. bind looks up each required view, casts it to
 * the field's declared type and stores it on the target. Only the ll_choose view gets a click
 * listener, and that listener forwards to onViewClicked. unbind clears the same five fields so the
 * activity stops referencing the view tree.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FreezeDetail_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.project.FreezeDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The description names both the field and the click method, so a missing-view error points at
    // everything that depends on this id.
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = (LinearLayout) finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so one tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llChoose = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
