/*
 * Connects ChildAccountInfoActivity's view fields to views looked up in a source by resource id.
 * It also routes clicks on the avatar row and the right-hand title area to the activity's
 * onClickView. bind must run before the activity touches those fields, and unbind later clears the
 * seven view fields while the click listeners stay attached to the views.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ChildAccountInfoActivity$$ViewBinder<T extends ChildAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view reference is reused for every lookup; each findRequiredView call carries a
    // description naming the field or method, which the finder uses in its message when the
    // required id is missing.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    // rl_avatar is both a field and a click target, so the same found view is first cast into
    // mRlAvatar and then given a listener.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClickView'");
    target.mRlAvatar = finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    // DebouncingOnClickListener forwards the click to doClick, which passes the clicked view on so
    // onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // rl_right is only a click target with no matching field, so it is never cast and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind set so the activity stops holding its views; the click listeners
   * set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mTvUserName = null;
    target.mTvType = null;
    target.mEtRealName = null;
    target.mRlAvatar = null;
    target.mIvAvatar = null;
  }
}
