/*
 * Binds the view with id recycler into the target fragment's recycler field when views are
 * created, and clears that field again on unbind.
 */
package com.fenronia.sjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class CurriList_Fragment$$ViewBinder<T extends com.fenronia.sjt.fragment.curri.CurriList_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field is what CurriList_Fragment.stopRefresh checks for.
    target.recycler = null;
  }
}
