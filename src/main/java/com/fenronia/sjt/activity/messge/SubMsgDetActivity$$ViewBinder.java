package com.fenronia.sjt.activity.messge;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

/**
 * Binds the title, list and refresh layout of SubMsgDetActivity. All three ids are required.
 */
public class SubMsgDetActivity$$ViewBinder<T extends com.fenronia.sjt.activity.messge.SubMsgDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  /**
   * Clears the bound views. This is why getDet checks ptrLayout for null.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mRv = null;
    target.ptrLayout = null;
  }
}
