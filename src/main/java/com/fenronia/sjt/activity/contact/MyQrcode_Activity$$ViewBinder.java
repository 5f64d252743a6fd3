/*
 * Finds the four views of the QR code screen by resource id and stores each one, cast to its
 * field's type, on the MyQrcode activity. A missing view makes findRequiredView throw, and the
 * quoted field name goes into the message. No click listeners are attached. unbind sets the same
 * four fields back to null.
 */
package com.fenronia.sjt.activity.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class MyQrcode_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.contact.MyQrcode_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivQrcode = null;
  }
}
