/*
 * Binds the back button, title text and industry list of ChooseBusinessTypeActivity from its
 * layout by id, and clears the three fields on unbind. Each lookup is required, so a missing id
 * fails with an error quoting the field description; no click listener is set here.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ChooseBusinessTypeActivity$$ViewBinder<T extends com.fenronia.sjt.module.trade.company.home.related.ChooseBusinessTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'mRvType'");
    target.mRvType = finder.castView(view, R.id.rv_type, "field 'mRvType'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTiitleText = null;
    target.mRvType = null;
  }
}
