/*
 * Fills a ViewHolderCase from its row: bind finds the image, title and type views by id and casts
 * each to its field's declared type, and unbind sets those three fields back to null.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderCase$$ViewBinder<T extends TabHome2Adapter.ViewHolderCase> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted field name appears in its message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.case_iv, "field 'caseIv'");
    target.caseIv = finder.castView(view, R.id.case_iv, "field 'caseIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
  }

  @Override public void unbind(T target) {
    target.caseIv = null;
    target.tvTitle = null;
    target.typeTv = null;
  }
}
