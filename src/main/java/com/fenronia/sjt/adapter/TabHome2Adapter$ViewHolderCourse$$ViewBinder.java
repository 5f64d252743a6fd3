/*
 * Connects a ViewHolderCourse to its row view: bind resolves the course image, type label and
 * content layout by id and assigns each, cast to the field type, while unbind nulls the same three
 * fields.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderCourse$$ViewBinder<T extends TabHome2Adapter.ViewHolderCourse> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_iv, "field 'courseIv'");
    target.courseIv = finder.castView(view, R.id.course_iv, "field 'courseIv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    // The content container is cast to whatever type the layoutContent field declares, which in
    // the holder is a LinearLayout.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.courseIv = null;
    target.typeTv = null;
    target.layoutContent = null;
  }
}
