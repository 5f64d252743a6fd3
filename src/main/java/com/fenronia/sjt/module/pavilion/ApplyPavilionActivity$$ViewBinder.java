/*
 * Connects the apply screen's views to its fields. bind finds the note input, the submit button
 * and the title text by id, casts each into the matching field on the target, and makes the submit
 * button call applyOnclick through a debouncing click listener. unbind nulls the same three
 * fields, so the target stops holding the views.
 */
package com.fenronia.sjt.module.pavilion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ApplyPavilionActivity$$ViewBinder<T extends com.fenronia.sjt.module.pavilion.ApplyPavilionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time with this description if the layout has no such id, so a
    // renamed id shows up at once.
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'applyOnclick'");
    target.applyTv = finder.castView(view, R.id.apply_tv, "field 'applyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.applyOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
  }

  @Override
  public void unbind(T target) {
    target.contentEt = null;
    target.applyTv = null;
    target.tvTiitleText = null;
  }
}
