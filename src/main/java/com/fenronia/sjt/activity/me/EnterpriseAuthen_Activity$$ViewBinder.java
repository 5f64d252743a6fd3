/*
 * Wires the enterprise certification screen's views to the activity's fields and its click
 * handler. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. The photo picker, the save text and the reselect button also get a debounced
 * listener that forwards the tapped view to target.onClick, which tells them apart by id. unbind
 * clears the same eight fields.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class EnterpriseAuthen_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.me.EnterpriseAuthen_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_uploadIamg, "field 'ivUploadIamg'");
    target.ivUploadIamg = finder.castView(view, R.id.iv_uploadIamg, "field 'ivUploadIamg'");
    view = finder.findRequiredView(source, R.id.iv_selectPhoto, "field 'ivSelectPhoto' and method 'onClick'");
    target.ivSelectPhoto = finder.castView(view, R.id.iv_selectPhoto, "field 'ivSelectPhoto'");
    // The debouncing listener ignores further taps until the main thread has re-enabled clicking,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tipTitle, "field 'tvTipTitle'");
    target.tvTipTitle = finder.castView(view, R.id.tv_tipTitle, "field 'tvTipTitle'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.btn_reSelect, "field 'btnReSelect' and method 'onClick'");
    target.btnReSelect = finder.castView(view, R.id.btn_reSelect, "field 'btnReSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Nulling the fields releases the views. After this, the target's view fields must not be read
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivUploadIamg = null;
    target.ivSelectPhoto = null;
    target.tvRight = null;
    target.tvTipTitle = null;
    target.ivTip = null;
    target.btnReSelect = null;
    target.tvStatus = null;
  }
}
