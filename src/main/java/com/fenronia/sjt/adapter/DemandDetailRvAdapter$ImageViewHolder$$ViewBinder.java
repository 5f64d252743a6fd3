/*
 * Binds the ImageView with id image to ImageViewHolder.image; findRequiredView fails if the view
 * is absent, and unbind sets the field to null so the holder lets go of its view.
 */
package com.fenronia.sjt.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DemandDetailRvAdapter$ImageViewHolder$$ViewBinder<T extends DemandDetailRvAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
