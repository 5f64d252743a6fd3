/*
 * Wires the views of AuthActivity's layout to its fields. bind looks up each id in the source,
 * casts the view to the field's type and stores it on the target, and unbind later sets every one
 * of those fields back to null. The image view also gets a click listener that calls the
 * activity's onClickView. bind must run before the activity touches any of these fields.
 */
package com.fenronia.sjt.module.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field so
    // the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.layout_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.layout_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.layout_auth_info, "field 'mLayoutInfo'");
    target.mLayoutInfo = finder.castView(view, R.id.layout_auth_info, "field 'mLayoutInfo'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.btn_next, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClickView'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    // DebouncingOnClickListener ignores rapid repeat clicks, and each accepted click passes the
    // view to onClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the image view.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.llPic = null;
    target.mLayoutInfo = null;
    target.mTvSubmit = null;
    target.mIvPic = null;
    target.tvCompanyName = null;
    target.mTvState = null;
    target.mTvDate = null;
  }
}
