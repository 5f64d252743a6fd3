/*
 * Looks up the six views of the album photo screen and stores each in the target field of the
 * matching type, then clears those fields again on unbind. Each lookup goes through
 * findRequiredView, so a layout without one of these ids stops binding with an error that quotes
 * the field name. castView converts the found view to the field's declared type. unbind only nulls
 * the references; it is meant to run after bind.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class PhotoLookDetailActivity$$ViewBinder<T extends PhotoLookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = finder.findRequiredView(source, R.id.tv_photo_title, "field 'tvPhotoTitle'");
    target.tvPhotoTitle = finder.castView(view, R.id.tv_photo_title, "field 'tvPhotoTitle'");
    // This is the grid that initView later gives a layout manager, divider and adapter, so it must
    // be bound before initView runs.
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'");
    target.mRvPhoto = finder.castView(view, R.id.rv_photo, "field 'mRvPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvRightTxt = null;
    target.tvPhotoTitle = null;
    target.mRvPhoto = null;
  }
}
