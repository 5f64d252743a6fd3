/*
 * Binds the photo album fragment's four views from its inflated layout and wires the open-member
 * text to the fragment's click handler, while unbind clears the same four fields. Each required
 * lookup fails with an error quoting the given field description when the id is missing from the
 * layout, and castView casts the found view to the field's declared type.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CompanyPhotoAlbumFragment$$ViewBinder<T extends com.fenronia.sjt.module.trade.company.home.CompanyPhotoAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_photo_album, "field 'mRvPhotoAlbum'");
    target.mRvPhotoAlbum = finder.castView(view, R.id.rv_photo_album, "field 'mRvPhotoAlbum'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_permission, "field 'llNoPermission'");
    target.llNoPermission = finder.castView(view, R.id.ll_no_permission, "field 'llNoPermission'");
    view = finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = finder.castView(view, R.id.tv_open_member, "field 'tvOpenMember'");
    // ButterKnife's debouncing listener ignores a click that comes in too soon after the previous
    // one, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the old views; ButterKnife.unbind in
    // the fragment's onDestroy leads here.
    target.mRvPhotoAlbum = null;
    target.llNoData = null;
    target.llNoPermission = null;
    target.tvOpenMember = null;
  }
}
