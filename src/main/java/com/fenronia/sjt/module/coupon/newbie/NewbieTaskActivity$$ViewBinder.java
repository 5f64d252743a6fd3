/*
 * Binds the views of NewbieTaskActivity by resource id and wires its click handlers in
 * ButterKnife's ViewBinder form. bind looks up each id in the source, casts the view into the
 * matching activity field, and attaches a debouncing listener to the four clickable views that
 * forwards to the activity's onViewClicked. unbind clears the same nine fields. The fields and ids
 * here must match the activity's @Bind and @OnClick annotations.
 */
package com.fenronia.sjt.module.coupon.newbie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class NewbieTaskActivity$$ViewBinder<T extends NewbieTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, if the id is not in the inflated
    // layout, so every id listed here must exist in activity_newbie_task.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView fails if the view found is not of the field's declared type, e.g. if the layout
    // changes a TextView to another widget.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = finder.castView(view, R.id.tv_certificate, "field 'tvCertificate'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views forward to the same method, which branches on the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_get1, "field 'tvToGet1' and method 'onViewClicked'");
    target.tvToGet1 = finder.castView(view, R.id.tv_to_get1, "field 'tvToGet1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_license_finish, "field 'imvLicenseFinish'");
    target.imvLicenseFinish = finder.castView(view, R.id.imv_license_finish, "field 'imvLicenseFinish'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_get2, "field 'tvToGet2' and method 'onViewClicked'");
    target.tvToGet2 = finder.castView(view, R.id.tv_to_get2, "field 'tvToGet2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_share_finish, "field 'imvShareFinish'");
    target.imvShareFinish = finder.castView(view, R.id.imv_share_finish, "field 'imvShareFinish'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views once they are no
    // longer bound.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llParent = null;
    target.tvCertificate = null;
    target.tvToGet1 = null;
    target.imvLicenseFinish = null;
    target.tvShare = null;
    target.tvToGet2 = null;
    target.imvShareFinish = null;
  }
}
