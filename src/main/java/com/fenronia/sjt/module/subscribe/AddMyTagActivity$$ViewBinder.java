/*
 * Connects AddMyTagActivity's four view fields to its layout: bind looks up each id as a required
 * view, casts it to the field's type and assigns it, and unbind nulls the same four fields so the
 * activity stops referencing those views. The quoted field names label a failed lookup with the
 * field it was meant for.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class AddMyTagActivity$$ViewBinder<T extends AddMyTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tiitle_text, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.tv_back, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.add_tag_tv, "field 'addTagTv'");
    target.addTagTv = finder.castView(view, R.id.add_tag_tv, "field 'addTagTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.backTv = null;
    target.contentEt = null;
    target.addTagTv = null;
  }
}
