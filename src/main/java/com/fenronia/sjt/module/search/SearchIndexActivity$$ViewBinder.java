/*
 * Connects the search screen's layout to SearchIndexActivity. bind finds each required view by id
 * in source, casts it to the type of the matching field and stores it on the target. It also sends
 * clicks on the spinner row, the cancel button and the clear icon to onClickView. unbind later
 * nulls the four stored fields.
 */
package com.fenronia.sjt.module.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class SearchIndexActivity$$ViewBinder<T extends SearchIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs the view, so a missing id
    // produces a readable error at bind time instead of a null field later.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
    // ll_spinner is both stored and clickable, so the view is looked up once and reused for the
    // listener.
    view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner' and method 'onClickView'");
    target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
    // The debouncing listener ignores a tap that arrives right after a previous one, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    // tv_cancel and ic_clear get no field on the target, only a click handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_clear, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mEtSearch = null;
    target.mTvSelect = null;
    target.llSpinner = null;
    target.mRv = null;
  }
}
