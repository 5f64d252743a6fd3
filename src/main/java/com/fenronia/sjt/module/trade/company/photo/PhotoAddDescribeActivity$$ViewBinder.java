/*
 * Binds the photo-description screen's title, right-hand container, photo list and save label into
 * the target's fields. Clicks on the save label go through a DebouncingOnClickListener to the
 * no-argument onViewClicked, and unbind clears all four fields.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class PhotoAddDescribeActivity$$ViewBinder<T extends PhotoAddDescribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // rlRight is only bound as a field; it gets no listener here.
    target.rlRight = finder.castView(finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
    target.mRvPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'"), R.id.rv_photo, "field 'mRvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, which matches the parameterless handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields on unbind keeps the activity from holding on to its views.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.mRvPhoto = null;
    target.tvSave = null;
  }
}
