/*
 * Copies the five views the practice fragment needs from an inflated layout into its fields,
 * looking each up by resource id and casting it to the field's type, and sets those fields back to
 * null on unbind.
 */
package com.fenronia.sjt.fragment.curri;

import android.view.View;

import com.fenronia.sjt.R;

public class CurriListPlay_Practise_Fragment$$ViewBinder<T extends com.fenronia.sjt.fragment.curri.CurriListPlay_Practise_Fragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking any of these five ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_isSub, "field 'mTvSub'");
    target.mTvSub = finder.castView(view, R.id.tv_isSub, "field 'mTvSub'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.mTvResult = null;
    target.mTvSub = null;
    target.mTvNext = null;
    target.mLayoutBottom = null;
  }
}
