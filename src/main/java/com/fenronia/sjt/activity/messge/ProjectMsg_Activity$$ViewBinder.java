/*
 * Connects the activity's three view fields to layout views by id: bind finds each required view
 * in source and casts it to the field's type, and unbind sets the same fields back to null. The
 * quoted label names the field in any error the finder reports.
 */
package com.fenronia.sjt.activity.messge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProjectMsg_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.messge.ProjectMsg_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (EListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the activity's stopLoadData checks keep late network callbacks from
    // touching the views.
    target.tvTiitleText = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
