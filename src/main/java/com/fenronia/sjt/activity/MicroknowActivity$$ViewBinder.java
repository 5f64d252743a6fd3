/*
 * ButterKnife binder for MicroknowActivity: bind fills recyclerView and tvTiitleText from required
 * views and sends clicks on share_rl to shareFriends through a DebouncingOnClickListener, which
 * drops rapid repeat clicks.
 */
package com.fenronia.sjt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MicroknowActivity$$ViewBinder<T extends MicroknowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // The share view is looked up only to attach the click listener, so nothing is stored on the
    // target and unbind clears just the two fields.
    view = finder.findRequiredView(source, R.id.share_rl, "method 'shareFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareFriends(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvTiitleText = null;
  }
}
