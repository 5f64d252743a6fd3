/*
 * Binds magic_indicator6 and vp from the layout into the target fragment's magicIndicator and vp
 * fields on bind. It nulls both fields on unbind.
 */
package com.fenronia.sjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class CurriOutLine_Fragment$$ViewBinder<T extends com.fenronia.sjt.fragment.curri.CurriOutLine_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator6, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to views that are being torn down.
    target.magicIndicator = null;
    target.vp = null;
  }
}
