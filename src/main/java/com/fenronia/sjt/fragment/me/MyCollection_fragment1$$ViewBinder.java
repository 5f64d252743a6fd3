/*
 * Binds the recycler field of MyCollection_fragment1 to the view with id recycler, failing if that
 * view is absent, and clears the field again on unbind.
 */
package com.fenronia.sjt.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class MyCollection_fragment1$$ViewBinder<T extends MyCollection_fragment1> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.recycler = (HRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {

    // After unbind the fragment's recycler is null, which is why stop() in the fragment checks it
    // before use.
    target.recycler = null;
  }
}
