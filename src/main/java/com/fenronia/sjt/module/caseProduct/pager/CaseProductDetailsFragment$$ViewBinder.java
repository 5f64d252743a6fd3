/*
 * Connects a CaseProductDetailsFragment's inflated layout to its fields. bind looks up each view
 * by resource id inside source, casts it to the field's declared type and stores it on target. For
 * the clickable ids it also attaches a DebouncingOnClickListener that forwards the click to
 * target.onClickView. unbind later clears the stored references. Every lookup here is required, so
 * a layout that lacks any of these ids, or declares one with an incompatible view class, fails
 * during bind with an exception naming the field instead of leaving that field null. What each
 * forwarded click does is decided by the fragment's own switch on the view id.
 */
package com.fenronia.sjt.module.caseProduct.pager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The class is generic over T, so the same binder serves the fragment or any subclass of it. The
 * fields it writes have no access modifier on the fragment, which is why this class must stay in
 * the fragment's package.
 */
public class CaseProductDetailsFragment$$ViewBinder<T extends com.fenronia.sjt.module.caseProduct.pager.CaseProductDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each castView or setOnClickListener call
    // below acts on whatever the preceding findRequiredView returned, so a lookup and its uses
    // must stay next to each other when the list is edited.
    View view;
    // findRequiredView throws if R.id.root is not in the layout, and the quoted text only feeds
    // that error message. castView then casts to the field type (a LinearLayout here) and fails
    // with the same description if the layout declares a different class.
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root, "field 'mRootView'");
    // layout_guide is both stored in a field and made clickable, so its description names both the
    // field and the method. The click reaches the layout_guide case of onClickView, which hides
    // this overlay.
    view = finder.findRequiredView(source, R.id.layout_guide, "field 'mlayoutGuide' and method 'onClickView'");
    target.mlayoutGuide = finder.castView(view, R.id.layout_guide, "field 'mlayoutGuide'");
    // While one click is being handled, DebouncingOnClickListener drops further clicks on any of
    // the debounced views until the main thread re-enables them. A fast double tap therefore
    // reaches onClickView only once, for this view and for every clickable view below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // target is captured as final so the listener can call back into the fragment long after
          // bind returns. The clicked view is passed through so that onClickView can switch on its
          // id.
          target.onClickView(p0);
        }
      });
    // Plain display fields like this one get only a lookup and a cast, with no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_sample_state, "field 'tvSampleState'");
    target.tvSampleState = finder.castView(view, R.id.tv_sample_state, "field 'tvSampleState'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.xbanner, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.fluid_layout, "field 'mFluidLayout'");
    target.mFluidLayout = finder.castView(view, R.id.fluid_layout, "field 'mFluidLayout'");
    view = finder.findRequiredView(source, R.id.layout_tags, "field 'mLayoutTags'");
    target.mLayoutTags = finder.castView(view, R.id.layout_tags, "field 'mLayoutTags'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    // tv_collection here and tv_collection1 further down both route to onClickView, where they
    // share one case, so the two collect buttons always trigger the same action.
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClickView'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onClickView'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    // layout_buy forwards its clicks to onClickView, but a view that has been disabled does not
    // perform clicks at all. The fragment's setEnabled(false) on this view is how it blocks
    // purchase without any check in the click handler.
    view = finder.findRequiredView(source, R.id.layout_buy, "field 'mLayoutBuy' and method 'onClickView'");
    target.mLayoutBuy = finder.castView(view, R.id.layout_buy, "field 'mLayoutBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_above_price, "field 'tvAbovePrice'");
    target.tvAbovePrice = finder.castView(view, R.id.tv_above_price, "field 'tvAbovePrice'");
    view = finder.findRequiredView(source, R.id.tv_below_price, "field 'tvBelowPrice'");
    target.tvBelowPrice = finder.castView(view, R.id.tv_below_price, "field 'tvBelowPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_msg, "field 'tvBuyMsg'");
    target.tvBuyMsg = finder.castView(view, R.id.tv_buy_msg, "field 'tvBuyMsg'");
    // recycler_main goes to rvMain and recycler goes to mRv. The fragment attaches the image
    // adapter to rvMain and the award adapter to mRv, so swapping these ids would put each list in
    // the wrong place.
    view = finder.findRequiredView(source, R.id.recycler_main, "field 'rvMain'");
    target.rvMain = finder.castView(view, R.id.recycler_main, "field 'rvMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_ld, "field 'mLayoutLd'");
    target.mLayoutLd = finder.castView(view, R.id.layout_ld, "field 'mLayoutLd'");
    view = finder.findRequiredView(source, R.id.tv_ld, "field 'mTvLiandian'");
    target.mTvLiandian = finder.castView(view, R.id.tv_ld, "field 'mTvLiandian'");
    view = finder.findRequiredView(source, R.id.layout_theme, "field 'mLayoutTheme'");
    target.mLayoutTheme = finder.castView(view, R.id.layout_theme, "field 'mLayoutTheme'");
    view = finder.findRequiredView(source, R.id.recycler_theme, "field 'mRvTheme'");
    target.mRvTheme = finder.castView(view, R.id.recycler_theme, "field 'mRvTheme'");
    view = finder.findRequiredView(source, R.id.layout_award, "field 'mLayoutAward'");
    target.mLayoutAward = finder.castView(view, R.id.layout_award, "field 'mLayoutAward'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_jop, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.layout_dci_num, "field 'layout_dci_num'");
    target.layout_dci_num = finder.castView(view, R.id.layout_dci_num, "field 'layout_dci_num'");
    view = finder.findRequiredView(source, R.id.tv_dci_num, "field 'tv_dci_num'");
    target.tv_dci_num = finder.castView(view, R.id.tv_dci_num, "field 'tv_dci_num'");
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
    view = finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.collect_tv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.hot_collect_ll, "field 'hotCollectLl'");
    target.hotCollectLl = finder.castView(view, R.id.hot_collect_ll, "field 'hotCollectLl'");
    view = finder.findRequiredView(source, R.id.case_info_ll, "field 'caseInfoLl'");
    target.caseInfoLl = finder.castView(view, R.id.case_info_ll, "field 'caseInfoLl'");
    view = finder.findRequiredView(source, R.id.case_sample_sate_tv, "field 'caseSampleSateTv'");
    target.caseSampleSateTv = finder.castView(view, R.id.case_sample_sate_tv, "field 'caseSampleSateTv'");
    view = finder.findRequiredView(source, R.id.create_date_tv, "field 'createDateTv'");
    target.createDateTv = finder.castView(view, R.id.create_date_tv, "field 'createDateTv'");
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.case_desc_tv, "field 'caseDescTv'");
    target.caseDescTv = finder.castView(view, R.id.case_desc_tv, "field 'caseDescTv'");
    view = finder.findRequiredView(source, R.id.tv_proise, "field 'tvProise'");
    target.tvProise = finder.castView(view, R.id.tv_proise, "field 'tvProise'");
    view = finder.findRequiredView(source, R.id.works_ll, "field 'worksLl'");
    target.worksLl = finder.castView(view, R.id.works_ll, "field 'worksLl'");
    // A tv_share click reaches the share case of onClickView, which builds and opens the share
    // sheet for the current item.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_collection1, "field 'tvCollection1' and method 'onClickView'");
    target.tvCollection1 = finder.castView(view, R.id.tv_collection1, "field 'tvCollection1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_avatar_bot, "field 'ivAvatarBot'");
    target.ivAvatarBot = finder.castView(view, R.id.iv_avatar_bot, "field 'ivAvatarBot'");
    // layout_invite is clickable as well as stored. Its onClickView case checks the account type
    // before opening the designer page.
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onClickView'");
    target.layoutInvite = finder.castView(view, R.id.layout_invite, "field 'layoutInvite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.case_ll, "field 'caseLl'");
    target.caseLl = finder.castView(view, R.id.case_ll, "field 'caseLl'");
    view = finder.findRequiredView(source, R.id.layout_pro, "field 'proLl'");
    target.proLl = finder.castView(view, R.id.layout_pro, "field 'proLl'");
    view = finder.findRequiredView(source, R.id.recycler_pro, "field 'recyclerPro'");
    target.recyclerPro = finder.castView(view, R.id.recycler_pro, "field 'recyclerPro'");
    // viewBottomLine is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.viewBottomLine = view;
    view = finder.findRequiredView(source, R.id.ll_no_vip_check_msg, "field 'llNoVipCheckMsg'");
    target.llNoVipCheckMsg = finder.castView(view, R.id.ll_no_vip_check_msg, "field 'llNoVipCheckMsg'");
    view = finder.findRequiredView(source, R.id.tv_warn_msg, "field 'tvWarnMsg'");
    target.tvWarnMsg = finder.castView(view, R.id.tv_warn_msg, "field 'tvWarnMsg'");
    view = finder.findRequiredView(source, R.id.tv_member_msg, "field 'tvMemberMsg'");
    target.tvMemberMsg = finder.castView(view, R.id.tv_member_msg, "field 'tvMemberMsg'");
    view = finder.findRequiredView(source, R.id.ll_open_98_member, "field 'llOpen98Member'");
    target.llOpen98Member = finder.castView(view, R.id.ll_open_98_member, "field 'llOpen98Member'");
    view = finder.findRequiredView(source, R.id.rights_recycler_view, "field 'mRvRights'");
    target.mRvRights = finder.castView(view, R.id.rights_recycler_view, "field 'mRvRights'");
    // tv_open_member, tv_to_auth_license, tv_btn_to_apply_visit and tv_to_know_member sit inside
    // the locked-content panel and are all bound for clicks. Which of them the user can actually
    // see is decided by showNoVipLayout and toOpenOrAuth in the fragment.
    view = finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onClickView'");
    target.tvOpenMember = finder.castView(view, R.id.tv_open_member, "field 'tvOpenMember'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_to_auth_license, "field 'llToAuthLicense'");
    target.llToAuthLicense = finder.castView(view, R.id.ll_to_auth_license, "field 'llToAuthLicense'");
    view = finder.findRequiredView(source, R.id.tv_to_auth_license, "field 'tvToAuthLicense' and method 'onClickView'");
    target.tvToAuthLicense = finder.castView(view, R.id.tv_to_auth_license, "field 'tvToAuthLicense'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_apply_visit_private_works, "field 'llApplyVisitPrivateWorks'");
    target.llApplyVisitPrivateWorks = finder.castView(view, R.id.ll_apply_visit_private_works, "field 'llApplyVisitPrivateWorks'");
    // The apply-visit button forwards to onClickView, which opens either a verification dialog or
    // the pavilion application, depending on the user's verification state.
    view = finder.findRequiredView(source, R.id.tv_btn_to_apply_visit, "field 'tvBtnToApplyVisit' and method 'onClickView'");
    target.tvBtnToApplyVisit = finder.castView(view, R.id.tv_btn_to_apply_visit, "field 'tvBtnToApplyVisit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_open_vip_msg, "field 'llOpenVipMsg'");
    target.llOpenVipMsg = finder.castView(view, R.id.ll_open_vip_msg, "field 'llOpenVipMsg'");
    view = finder.findRequiredView(source, R.id.tv_member_ad_msg, "field 'tvMemberAdMsg'");
    target.tvMemberAdMsg = finder.castView(view, R.id.tv_member_ad_msg, "field 'tvMemberAdMsg'");
    view = finder.findRequiredView(source, R.id.tv_to_know_member, "field 'tvToKnowMember' and method 'onClickView'");
    target.tvToKnowMember = finder.castView(view, R.id.tv_to_know_member, "field 'tvToKnowMember'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    // layout_designer has a click handler but no field, so there is no castView call here and
    // nothing for unbind to clear.
    view = finder.findRequiredView(source, R.id.layout_designer, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the fragment stops holding view references once its
   * onDestroyView calls ButterKnife.unbind. The listeners stay attached to the views; only the
   * fragment's references are dropped. Any fragment code that runs after this and touches these
   * fields will see null.
   */
  @Override
  public void unbind(T target) {
    target.mRootView = null;
    target.mlayoutGuide = null;
    target.mTitle = null;
    target.mTvCode = null;
    target.tvSampleState = null;
    target.mBannerView = null;
    target.mFluidLayout = null;
    target.mLayoutTags = null;
    target.mTvSize = null;
    target.mTvOrder = null;
    target.mTvCollection = null;
    target.mTvLike = null;
    target.mLayoutBuy = null;
    target.tvAbovePrice = null;
    target.tvBelowPrice = null;
    target.tvBuyMsg = null;
    target.rvMain = null;
    target.mRv = null;
    target.mLayoutLd = null;
    target.mTvLiandian = null;
    target.mLayoutTheme = null;
    target.mRvTheme = null;
    target.mLayoutAward = null;
    target.mIvAvatar = null;
    target.imvIsSign = null;
    target.ivCircleBg = null;
    target.mTvUserName = null;
    target.mTvArea = null;
    target.mTvJop = null;
    target.layout_dci_num = null;
    target.tv_dci_num = null;
    target.hotTv = null;
    target.collectTv = null;
    target.hotCollectLl = null;
    target.caseInfoLl = null;
    target.caseSampleSateTv = null;
    target.createDateTv = null;
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.caseDescTv = null;
    target.tvProise = null;
    target.worksLl = null;
    target.tvShare = null;
    target.tvCollection1 = null;
    target.ivAvatarBot = null;
    target.layoutInvite = null;
    target.caseLl = null;
    target.proLl = null;
    target.recyclerPro = null;
    // This list must mirror the assignments in bind: a field added to bind but not cleared here
    // keeps its old view after the fragment's view is destroyed.
    target.viewBottomLine = null;
    target.llNoVipCheckMsg = null;
    target.tvWarnMsg = null;
    target.tvMemberMsg = null;
    target.llOpen98Member = null;
    target.mRvRights = null;
    target.tvOpenMember = null;
    target.llToAuthLicense = null;
    target.tvToAuthLicense = null;
    target.llApplyVisitPrivateWorks = null;
    target.tvBtnToApplyVisit = null;
    target.llOpenVipMsg = null;
    target.tvMemberAdMsg = null;
    target.tvToKnowMember = null;
  }
}
