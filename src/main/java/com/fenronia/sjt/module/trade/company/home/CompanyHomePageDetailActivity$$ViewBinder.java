/*
 * Binds the detail activity's Butter Knife fields to views looked up in the given source, then
 * removes those references again. bind resolves each of the eighteen fields with findRequiredView
 * and castView, so a missing view or a view of the wrong type stops binding with the quoted
 * description. The four header views that take taps get a DebouncingOnClickListener that forwards
 * the tapped view to the activity's onViewClicked, which switches on its id. unbind sets the same
 * eighteen fields back to null.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class CompanyHomePageDetailActivity$$ViewBinder<T extends com.fenronia.sjt.module.trade.company.home.CompanyHomePageDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how a view is found in source, so the same code serves any source kind; target is
   * the activity whose package-visible fields are written directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted text if the id is absent, and castView then converts
    // the found view to the field's declared type, reporting the same text on a type mismatch.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.cl_present, "field 'clPresent'");
    target.clPresent = finder.castView(view, R.id.cl_present, "field 'clPresent'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_company_id, "field 'tvCompanyId'");
    target.tvCompanyId = finder.castView(view, R.id.tv_company_id, "field 'tvCompanyId'");
    // The description names both the field and the click method because this view fills a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign' and method 'onViewClicked'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    // The listener is captured with target, so a tap on this icon calls the activity's
    // onViewClicked with the tapped view; the tab titles below are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_is_vip, "field 'imvIsVip'");
    target.imvIsVip = finder.castView(view, R.id.imv_is_vip, "field 'imvIsVip'");
    view = finder.findRequiredView(source, R.id.imv_is_license, "field 'imvIsLicense'");
    target.imvIsLicense = finder.castView(view, R.id.imv_is_license, "field 'imvIsLicense'");
    view = finder.findRequiredView(source, R.id.imv_is_certified, "field 'imvIsCertified'");
    target.imvIsCertified = finder.castView(view, R.id.imv_is_certified, "field 'imvIsCertified'");
    view = finder.findRequiredView(source, R.id.fl_comp_type, "field 'flCompType'");
    target.flCompType = finder.castView(view, R.id.fl_comp_type, "field 'flCompType'");
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo' and method 'onViewClicked'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_title_line1, "field 'viewTitleLine1'");
    // The underline fields are declared as plain View, so the found view is assigned without a
    // cast.
    target.viewTitleLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_title_album, "field 'tvTitleAlbum' and method 'onViewClicked'");
    target.tvTitleAlbum = finder.castView(view, R.id.tv_title_album, "field 'tvTitleAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_title_line2, "field 'viewTitleLine2'");
    target.viewTitleLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_title_contact_way, "field 'tvTitleContactWay' and method 'onViewClicked'");
    target.tvTitleContactWay = finder.castView(view, R.id.tv_title_contact_way, "field 'tvTitleContactWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_title_line3, "field 'viewTitleLine3'");
    target.viewTitleLine3 = view;
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
  }

  /**
   * Nulls exactly the fields bind filled, in the same order; the click listeners attached in bind
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTiitleText = null;
    target.clPresent = null;
    target.appBarLayout = null;
    target.ivAvatar = null;
    target.tvCompanyId = null;
    target.imvIsSign = null;
    target.imvIsVip = null;
    target.imvIsLicense = null;
    target.imvIsCertified = null;
    target.flCompType = null;
    target.tvTitleInfo = null;
    target.viewTitleLine1 = null;
    target.tvTitleAlbum = null;
    target.viewTitleLine2 = null;
    target.tvTitleContactWay = null;
    target.viewTitleLine3 = null;
    target.mViewPager = null;
  }
}
