/*
 * Binds the designer home page's views into the activity's fields and sends their clicks to the
 * activity's one onViewClicked handler. bind looks up each id with findRequiredView, which fails
 * with the given description if the view is missing. It then casts the view to the field's type
 * and stores it on the target. Seven ids also get a DebouncingOnClickListener that forwards to
 * onViewClicked; ll_back, iv_share and tv_msg get only the listener and no field. unbind clears
 * every field that bind set.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The type bound T lets the same binder fill a subclass of the activity. The target's fields must
 * stay non-private, because they are assigned directly here.
 */
public class DesignerHomePageActivity$$ViewBinder<T extends com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures only target, not this variable,
    // so reassigning it later does not affect clicks already wired.
    View view;
    // The quoted text is used only in the error message when the id is absent or the view has the
    // wrong type. Renaming a field without changing it makes the message misleading but does not
    // change behaviour.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    target.mLayoutTopInfo = finder.castView(view, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_designer_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_designer_name, "field 'mTvUserName'");
    // This description names both the field and the method because the view is stored and also
    // clickable. findRequiredView therefore reports both uses if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign' and method 'onViewClicked'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    // ButterKnife's DebouncingOnClickListener drops a rapid second tap until the first has been
    // handled. Double taps on this icon therefore open only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvarar'");
    target.mIvAvarar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvarar'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'mTtvEnsure'");
    target.mTtvEnsure = finder.castView(view, R.id.tv_ensure, "field 'mTtvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_jop, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.tv_high_grade, "field 'tvHighGrade'");
    target.tvHighGrade = finder.castView(view, R.id.tv_high_grade, "field 'tvHighGrade'");
    view = finder.findRequiredView(source, R.id.tv_business_state_name, "field 'tvBusinessStateName'");
    target.tvBusinessStateName = finder.castView(view, R.id.tv_business_state_name, "field 'tvBusinessStateName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_work_age, "field 'tvWorkAge'");
    target.tvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'tvWorkAge'");
    view = finder.findRequiredView(source, R.id.tv_case_num, "field 'tvCaseNum'");
    target.tvCaseNum = finder.castView(view, R.id.tv_case_num, "field 'tvCaseNum'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'mTvProductNum'");
    target.mTvProductNum = finder.castView(view, R.id.tv_product_num, "field 'mTvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_total_pay, "field 'mTvTotalPay'");
    target.mTvTotalPay = finder.castView(view, R.id.tv_total_pay, "field 'mTvTotalPay'");
    view = finder.findRequiredView(source, R.id.iv_top_avatar, "field 'mIvTopAvatar'");
    target.mIvTopAvatar = finder.castView(view, R.id.iv_top_avatar, "field 'mIvTopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_top_name, "field 'mTvTopName'");
    target.mTvTopName = finder.castView(view, R.id.tv_top_name, "field 'mTvTopName'");
    view = finder.findRequiredView(source, R.id.tv_provide_service, "field 'tvProvideService'");
    target.tvProvideService = finder.castView(view, R.id.tv_provide_service, "field 'tvProvideService'");
    view = finder.findRequiredView(source, R.id.ll_industry, "field 'llIndustry'");
    target.llIndustry = finder.castView(view, R.id.ll_industry, "field 'llIndustry'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    // The field must be an AppBarLayout placed directly in a CoordinatorLayout. The activity casts
    // its layout params to install a drag callback, so the cast here and that one both depend on
    // the layout.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.imv_is_assure, "field 'imvIsAssure'");
    target.imvIsAssure = finder.castView(view, R.id.imv_is_assure, "field 'imvIsAssure'");
    view = finder.findRequiredView(source, R.id.layout_qz, "field 'mLayoutQz'");
    target.mLayoutQz = finder.castView(view, R.id.layout_qz, "field 'mLayoutQz'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lable_recycler_view, "field 'lableRecyclerView'");
    target.lableRecyclerView = finder.castView(view, R.id.lable_recycler_view, "field 'lableRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_is_care, "field 'tvIsCare' and method 'onViewClicked'");
    target.tvIsCare = finder.castView(view, R.id.tv_is_care, "field 'tvIsCare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'mTvInVite' and method 'onViewClicked'");
    target.mTvInVite = finder.castView(view, R.id.tv_invite, "field 'mTvInVite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.ll_guide_care_designer, "field 'llGuideCareDesigner' and method 'onViewClicked'");
    target.llGuideCareDesigner = finder.castView(view, R.id.ll_guide_care_designer, "field 'llGuideCareDesigner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Back, share and message are click-only. The activity declares no field for them, so no
    // assignment is made and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields. The click listeners stay attached to the views and still point
   * at the target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.llParent = null;
    target.mLayoutTopInfo = null;
    target.mTitleBar = null;
    target.mTvUserName = null;
    target.imvIsSign = null;
    target.ivCircleBg = null;
    target.mIvAvarar = null;
    target.mTtvEnsure = null;
    target.mTvJop = null;
    target.tvHighGrade = null;
    target.tvBusinessStateName = null;
    target.mTvAddress = null;
    target.tvWorkAge = null;
    target.tvCaseNum = null;
    target.mTvProductNum = null;
    target.tvSaleNum = null;
    target.mTvTotalPay = null;
    target.mIvTopAvatar = null;
    target.mTvTopName = null;
    target.tvProvideService = null;
    target.llIndustry = null;
    target.tvIndustry = null;
    target.appBarLayout = null;
    target.imvIsAssure = null;
    target.mLayoutQz = null;
    target.mViewPager = null;
    target.lableRecyclerView = null;
    target.tvIsCare = null;
    target.mTvInVite = null;
    target.mLayoutBottom = null;
    target.llGuideCareDesigner = null;
  }
}
