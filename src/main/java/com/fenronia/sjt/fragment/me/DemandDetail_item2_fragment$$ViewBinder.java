/*
 * Finds the view with id recycler in the given source, casts it to HRecyclerView and stores it in
 * the fragment's recycler field; unbind clears that field again.
 */
package com.fenronia.sjt.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class DemandDetail_item2_fragment$$ViewBinder<T extends com.fenronia.sjt.fragment.me.DemandDetail_item2_fragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (HRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {

    // Once this runs, the fragment's recycler is null, so any code that runs later must check for
    // it, as stop() does.
    target.recycler = null;
  }
}
