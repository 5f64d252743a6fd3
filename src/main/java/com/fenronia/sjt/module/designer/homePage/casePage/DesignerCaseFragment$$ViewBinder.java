/*
 * Finds the recycler view and the nested scroll view in the fragment's layout by id, casts them
 * and assigns them to the fragment's bound fields, then clears both fields on unbind.
 * findRequiredView puts the quoted field name in its error when an id is missing from the layout.
 */
package com.fenronia.sjt.module.designer.homePage.casePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerCaseFragment$$ViewBinder<T extends DesignerCaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
    target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.mRecyclerView = null;
    target.netScrollView = null;
  }
}
