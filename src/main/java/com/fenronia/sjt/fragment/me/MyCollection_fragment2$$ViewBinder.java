/*
 * Connects the fragment's recycler field to the view with the recycler id when binding, failing if
 * that view is missing, and sets the field back to null when unbinding.
 */
package com.fenronia.sjt.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class MyCollection_fragment2$$ViewBinder<T extends MyCollection_fragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (HRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
