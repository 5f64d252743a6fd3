/*
 * Binds the seven views of the service binding screen to the target's fields and sends clicks on
 * three of them to the target's onViewClicked. Each lookup goes through findRequiredView, so a
 * missing id stops binding with an error that quotes the field name and, for clickable views, the
 * method name. All three click listeners call the same handler, which tells the buttons apart by
 * the clicked view's id. DebouncingOnClickListener drops repeat clicks that arrive before the
 * first one is handled, so a double tap does not open two dialogs. unbind nulls every field but
 * leaves the listeners on the views.
 */
package com.fenronia.sjt.module.wx_service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class OpenWxServiceActivity$$ViewBinder<T extends OpenWxServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onViewClicked'");
    target.tvSaveQrCode = finder.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'");
    // The anonymous listener keeps a reference to target and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_wx, "field 'tvOpenWx' and method 'onViewClicked'");
    target.tvOpenWx = finder.castView(view, R.id.tv_open_wx, "field 'tvOpenWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unbind_wx_service, "field 'tvUnbindWxService' and method 'onViewClicked'");
    target.tvUnbindWxService = finder.castView(view, R.id.tv_unbind_wx_service, "field 'tvUnbindWxService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two panels below have no click handling; the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.rl_no_open_service, "field 'rlNoOpenService'");
    target.rlNoOpenService = finder.castView(view, R.id.rl_no_open_service, "field 'rlNoOpenService'");
    view = finder.findRequiredView(source, R.id.rl_has_open_service, "field 'rlHasOpenService'");
    target.rlHasOpenService = finder.castView(view, R.id.rl_has_open_service, "field 'rlHasOpenService'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvSaveQrCode = null;
    target.tvOpenWx = null;
    target.tvUnbindWxService = null;
    target.rlNoOpenService = null;
    target.rlHasOpenService = null;
  }
}
