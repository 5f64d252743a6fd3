/*
 * Connects the activity's title text, pull-to-refresh container and designer grid to the views in
 * its inflated layout, and clears them again. bind finds each required view by id and casts it to
 * the field's type. The quoted label names the field in the error raised when a view is missing.
 */
package com.fenronia.sjt.module.theme.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MoreContributeDesignerListActivity$$ViewBinder<T extends MoreContributeDesignerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.rv_contribute_designer, "field 'mRvContributeDesigner'");
    target.mRvContributeDesigner = finder.castView(view, R.id.rv_contribute_designer, "field 'mRvContributeDesigner'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same three fields that bind sets, so any view added to bind needs a matching line
    // here.
    target.tvTiitleText = null;
    target.ptrLayout = null;
    target.mRvContributeDesigner = null;
  }
}
