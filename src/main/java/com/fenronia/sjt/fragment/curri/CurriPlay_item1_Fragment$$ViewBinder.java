/*
 * Binds the views of CurriPlay_item1_Fragment's layout to its fields. bind looks up each id in the
 * source with findRequiredView, casts the view to the field's declared type and stores it. unbind
 * clears the same twelve fields. The share row is the only view here that also gets a click
 * handler, and that handler calls the fragment's onClick.
 */
package com.fenronia.sjt.fragment.curri;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CurriPlay_item1_Fragment$$ViewBinder<T extends CurriPlay_item1_Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail with an
   * error naming the field in the quoted description. The local view variable is reused for each
   * lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_curriTiele, "field 'tvCurriTiele'");
    target.tvCurriTiele = finder.castView(view, R.id.tv_curriTiele, "field 'tvCurriTiele'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_teacherInfo, "field 'tvTeacherInfo'");
    target.tvTeacherInfo = finder.castView(view, R.id.tv_teacherInfo, "field 'tvTeacherInfo'");
    view = finder.findRequiredView(source, R.id.tv_currInfo, "field 'tvCurrInfo'");
    target.tvCurrInfo = finder.castView(view, R.id.tv_currInfo, "field 'tvCurrInfo'");
    // The layout id tv_num feeds the field mTvVideoNum, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvVideoNum'");
    target.mTvVideoNum = finder.castView(view, R.id.tv_num, "field 'mTvVideoNum'");
    view = finder.findRequiredView(source, R.id.head_rl, "field 'headRl'");
    target.headRl = finder.castView(view, R.id.head_rl, "field 'headRl'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // The debouncing listener drops rapid repeat clicks, so a burst of taps on the share row calls
    // target.onClick once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no view references after unbinding.
   * These fields must not be used between unbind and the next bind.
   */
  @Override
  public void unbind(T target) {
    target.tvCurriTiele = null;
    target.tvZan = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTeacherInfo = null;
    target.tvCurrInfo = null;
    target.mTvVideoNum = null;
    target.headRl = null;
    target.rlShare = null;
    target.scrollView = null;
    target.mRv = null;
  }
}
