/*
 * Binds a ViewHolderPavilion: bind finds the pavilion image, title, subtitle and type views by id
 * and casts each into the matching field, and unbind resets all four to null.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderPavilion$$ViewBinder<T extends TabHome2Adapter.ViewHolderPavilion> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pavilion_iv, "field 'pavilionIv'");
    target.pavilionIv = finder.castView(view, R.id.pavilion_iv, "field 'pavilionIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The adapter later fills this subtitle view from the item's content text.
    view = finder.findRequiredView(source, R.id.title_sub_tv, "field 'titleSubTv'");
    target.titleSubTv = finder.castView(view, R.id.title_sub_tv, "field 'titleSubTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
  }

  /**
   * Nulling the fields lets the row's views be garbage collected even if the holder object lives
   * on.
   */
  @Override public void unbind(T target) {
    target.pavilionIv = null;
    target.tvTitle = null;
    target.titleSubTv = null;
    target.typeTv = null;
  }
}
