/*
 * Binds ExhibitionIntroFragment's loading container and intro text view by id, failing if either
 * is absent or of the wrong type; unbind clears both fields.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ExhibitionIntroFragment$$ViewBinder<T extends ExhibitionIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_intro, "field 'tvExhibitionIntro'");
    target.tvExhibitionIntro = finder.castView(view, R.id.tv_exhibition_intro, "field 'tvExhibitionIntro'");
  }

  /**
   * Called from the fragment's onDestroyView, after which both fields are null.
   */
  @Override public void unbind(T target) {
    target.llPresent = null;
    target.tvExhibitionIntro = null;
  }
}
