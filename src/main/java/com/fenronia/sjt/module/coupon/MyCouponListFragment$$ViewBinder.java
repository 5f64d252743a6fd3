/*
 * Binds MyCouponListFragment's fields from its layout. It finds the recycler view, the
 * pull-to-refresh frame and the invite image by id, failing if any is absent, and routes invite
 * taps to onViewClicked. unbind nulls the same three fields, so fragment code that touches them
 * afterwards must null-check.
 */
package com.fenronia.sjt.module.coupon;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCouponListFragment$$ViewBinder<T extends com.fenronia.sjt.module.coupon.MyCouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.imv_invite_friends, "field 'imvInviteFriends' and method 'onViewClicked'");
    target.imvInviteFriends = (ImageView) finder.castView(view, R.id.imv_invite_friends, "field 'imvInviteFriends'");
    // DebouncingOnClickListener drops a click that arrives straight after another, so a double tap
    // triggers the invite action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.imvInviteFriends = null;
  }
}
