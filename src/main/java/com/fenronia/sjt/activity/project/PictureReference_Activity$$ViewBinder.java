/*
 * Wires the views of PictureReference_Activity. bind finds each of six required views in source by
 * resource id, casts it to the matching field type and assigns it to the target, and unbind sets
 * the same fields back to null. No click listeners are attached here; the activity registers its
 * own in code.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class PictureReference_Activity$$ViewBinder<T extends PictureReference_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field name in its message instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.vp_picture, "field 'vpPicture'");
    target.vpPicture = finder.castView(view, R.id.vp_picture, "field 'vpPicture'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_table, "field 'tvTable'");
    target.tvTable = finder.castView(view, R.id.tv_table, "field 'tvTable'");
  }

  @Override
  public void unbind(T target) {
    target.vpPicture = null;
    target.tvCount = null;
    target.llTitle = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvTable = null;
  }
}
