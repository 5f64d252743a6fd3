/*
 * Wires MyEditSubscribeActivity to its layout: bind finds the two FluidLayout containers and the
 * tv_right text view by id as required views and casts them into the activity's fields. It also
 * gives tv_right a DebouncingOnClickListener that forwards clicks to the activity's onClick.
 * unbind nulls the three fields but leaves the click listener on the view.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class MyEditSubscribeActivity$$ViewBinder<T extends MyEditSubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fluid_layout, "field 'fluidLayout'");
    target.fluidLayout = finder.castView(view, R.id.fluid_layout, "field 'fluidLayout'");
    view = finder.findRequiredView(source, R.id.fluid_layout2, "field 'fluidLayout2'");
    target.fluidLayout2 = finder.castView(view, R.id.fluid_layout2, "field 'fluidLayout2'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.tv_right, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.fluidLayout = null;
    target.fluidLayout2 = null;
    target.rightTv = null;
  }
}
