/*
 * Binds five views of the comment fragment's layout to its fields by resource id and sends clicks
 * on the two tab labels to the fragment's onClick. bind looks up each view with findRequiredView,
 * which reports the quoted description if the id is absent, and then casts it into the field.
 * unbind clears the same five fields, so the fragment keeps no view references after its view is
 * gone.
 */
package com.fenronia.sjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CurriPlay_item3_Fragment$$ViewBinder<T extends com.fenronia.sjt.fragment.curri.CurriPlay_item3_Fragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.et_sendCommment, "field 'etSendCommment'");
    target.etSendCommment = finder.castView(view, R.id.et_sendCommment, "field 'etSendCommment'");
    view = finder.findRequiredView(source, R.id.tv_allComment, "field 'tvAllComment' and method 'onClick'");
    target.tvAllComment = finder.castView(view, R.id.tv_allComment, "field 'tvAllComment'");
    // Both tabs share target.onClick, which tells them apart by view id. The debouncing listener
    // drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_techerComment, "field 'tvTecherComment' and method 'onClick'");
    target.tvTecherComment = finder.castView(view, R.id.tv_techerComment, "field 'tvTecherComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sendComment, "field 'llSendComment'");
    target.llSendComment = finder.castView(view, R.id.ll_sendComment, "field 'llSendComment'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.etSendCommment = null;
    target.tvAllComment = null;
    target.tvTecherComment = null;
    target.llSendComment = null;
  }
}
