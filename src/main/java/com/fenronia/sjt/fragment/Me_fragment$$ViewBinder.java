/*
 * Binds Me_fragment's layout views to its fields and sends their clicks to its single onClick
 * method. bind looks up each id under the given source view and casts it to the field's type. It
 * stores the view on the target and, for clickable ids, attaches a debounced listener that
 * forwards to target.onClick. unbind clears the same fields again. Me_fragment calls
 * ButterKnife.bind from onCreateView once the base class has inflated the layout. The fragment's
 * @Bind and @OnClick ids must stay in step with the lookups here, because every lookup is
 * required.
 */
package com.fenronia.sjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The bound is Me_fragment so that bind can write its fields directly, and sharing its package
 * lets it reach fields that have no access modifier.
 */
public class Me_fragment$$ViewBinder<T extends Me_fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder resolves ids against it.
   * Lookups run top to bottom. findRequiredView throws as soon as an id is absent, so one missing
   * id stops the method: fields assigned before it stay set, later ones stay null, and later
   * listeners are never attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view found just
    // above it and nowhere else.
    View view;
    // The quoted text is only a description used in the exception message when the id is missing
    // or has the wrong type; it does not affect the lookup.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_chid, "field 'tvChid'");
    target.tvChid = finder.castView(view, R.id.tv_chid, "field 'tvChid'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tv_realname, "field 'mTvRealName'");
    // Here the description names both the field and the click method, so a missing rl_Account view
    // is reported against both uses.
    view = finder.findRequiredView(source, R.id.rl_Account, "field 'rlAccount' and method 'onClick'");
    target.rlAccount = finder.castView(view, R.id.rl_Account, "field 'rlAccount'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a rapid second tap on any of these views is ignored before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view forwards its View to the same method; Me_fragment.onClick tells the
        // views apart by getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onClick'");
    target.rlCollection = finder.castView(view, R.id.rl_collection, "field 'rlCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rlSubscribe' and method 'onClick'");
    target.rlSubscribe = finder.castView(view, R.id.rl_subscribe, "field 'rlSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydemand, "field 'rlMydemand' and method 'onClick'");
    target.rlMydemand = finder.castView(view, R.id.rl_mydemand, "field 'rlMydemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_recruit, "field 'rlMyRecruit' and method 'onClick'");
    target.rlMyRecruit = finder.castView(view, R.id.rl_my_recruit, "field 'rlMyRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'onClick'");
    target.rlMyCoupon = finder.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dot, count and message views from here to tv_join_vip_msg2 get only a field and no
    // listener; the fragment sets their text and visibility itself.
    view = finder.findRequiredView(source, R.id.imv_coupon_point, "field 'imvCouponPoint'");
    target.imvCouponPoint = finder.castView(view, R.id.imv_coupon_point, "field 'imvCouponPoint'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
    view = finder.findRequiredView(source, R.id.tv_setting_msg, "field 'tvSettingMsg'");
    target.tvSettingMsg = finder.castView(view, R.id.tv_setting_msg, "field 'tvSettingMsg'");
    view = finder.findRequiredView(source, R.id.iv_new_version_point, "field 'ivVersionPoint'");
    target.ivVersionPoint = finder.castView(view, R.id.iv_new_version_point, "field 'ivVersionPoint'");
    view = finder.findRequiredView(source, R.id.imv_theme_point, "field 'imvThemePoint'");
    target.imvThemePoint = finder.castView(view, R.id.imv_theme_point, "field 'imvThemePoint'");
    view = finder.findRequiredView(source, R.id.imv_demand_point, "field 'imvDemandPoint'");
    target.imvDemandPoint = finder.castView(view, R.id.imv_demand_point, "field 'imvDemandPoint'");
    // layout_nologin is both a field, shown or hidden by login state, and a click target.
    view = finder.findRequiredView(source, R.id.layout_nologin, "field 'mLayoutNoLogin' and method 'onClick'");
    target.mLayoutNoLogin = finder.castView(view, R.id.layout_nologin, "field 'mLayoutNoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alreadyLogin, "field 'llAlreadyLogin'");
    target.llAlreadyLogin = finder.castView(view, R.id.ll_alreadyLogin, "field 'llAlreadyLogin'");
    view = finder.findRequiredView(source, R.id.imv_no_login_arrow, "field 'imvNoLoginArrow'");
    target.imvNoLoginArrow = finder.castView(view, R.id.imv_no_login_arrow, "field 'imvNoLoginArrow'");
    view = finder.findRequiredView(source, R.id.tv_modify_data, "field 'tvModifyData' and method 'onClick'");
    target.tvModifyData = finder.castView(view, R.id.tv_modify_data, "field 'tvModifyData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_page, "field 'tvHomePage' and method 'onClick'");
    target.tvHomePage = finder.castView(view, R.id.tv_home_page, "field 'tvHomePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_join, "field 'mLayoutJoin' and method 'onClick'");
    target.mLayoutJoin = finder.castView(view, R.id.layout_join, "field 'mLayoutJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no_vip_icon, "field 'ivNoVipIcon'");
    target.ivNoVipIcon = finder.castView(view, R.id.iv_no_vip_icon, "field 'ivNoVipIcon'");
    view = finder.findRequiredView(source, R.id.tv_join_vip_type, "field 'tvJoinVipType'");
    target.tvJoinVipType = finder.castView(view, R.id.tv_join_vip_type, "field 'tvJoinVipType'");
    view = finder.findRequiredView(source, R.id.tv_join_vip_msg1, "field 'tvJoinVipMsg1'");
    target.tvJoinVipMsg1 = finder.castView(view, R.id.tv_join_vip_msg1, "field 'tvJoinVipMsg1'");
    view = finder.findRequiredView(source, R.id.tv_join_vip_msg2, "field 'tvJoinVipMsg2'");
    target.tvJoinVipMsg2 = finder.castView(view, R.id.tv_join_vip_msg2, "field 'tvJoinVipMsg2'");
    view = finder.findRequiredView(source, R.id.layout_group, "field 'mLayoutGroup' and method 'onClick'");
    target.mLayoutGroup = finder.castView(view, R.id.layout_group, "field 'mLayoutGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_main_account is a field only, while layout_child_account below is also clickable; the
    // fragment switches between the two by account type.
    view = finder.findRequiredView(source, R.id.layout_main_account, "field 'mLayoutMainAccount'");
    target.mLayoutMainAccount = finder.castView(view, R.id.layout_main_account, "field 'mLayoutMainAccount'");
    view = finder.findRequiredView(source, R.id.layout_child_account, "field 'mLayoutChildAccount' and method 'onClick'");
    target.mLayoutChildAccount = finder.castView(view, R.id.layout_child_account, "field 'mLayoutChildAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_child_collection, "field 'llChildCollection' and method 'onClick'");
    target.llChildCollection = finder.castView(view, R.id.ll_child_collection, "field 'llChildCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vip, "field 'mLayoutVip' and method 'onClick'");
    target.mLayoutVip = finder.castView(view, R.id.layout_vip, "field 'mLayoutVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_type, "field 'mTvVipType'");
    target.mTvVipType = finder.castView(view, R.id.tv_vip_type, "field 'mTvVipType'");
    view = finder.findRequiredView(source, R.id.iv_vip_type, "field 'mIvVipType'");
    target.mIvVipType = finder.castView(view, R.id.iv_vip_type, "field 'mIvVipType'");
    view = finder.findRequiredView(source, R.id.tv_vip_date, "field 'mTvVipDate'");
    target.mTvVipDate = finder.castView(view, R.id.tv_vip_date, "field 'mTvVipDate'");
    view = finder.findRequiredView(source, R.id.tv_new_lesson, "field 'mTvNewLesson'");
    target.mTvNewLesson = finder.castView(view, R.id.tv_new_lesson, "field 'mTvNewLesson'");
    view = finder.findRequiredView(source, R.id.tv_balance_msg, "field 'tvBalanceMsg'");
    target.tvBalanceMsg = finder.castView(view, R.id.tv_balance_msg, "field 'tvBalanceMsg'");
    view = finder.findRequiredView(source, R.id.imv_subscribe_point, "field 'imvSubscribePoint'");
    target.imvSubscribePoint = finder.castView(view, R.id.imv_subscribe_point, "field 'imvSubscribePoint'");
    // From here on, ids are bound only for clicks, with no field. Their listeners are set and
    // nothing for them needs clearing in unbind.
    view = finder.findRequiredView(source, R.id.rl_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myBuyWorks, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resume_manage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_theme, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_banlance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_care, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 38 fields that bind assigned, so the fragment no longer holds those views.
   * Listeners already attached to the views are left in place.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvChid = null;
    target.mTvRealName = null;
    target.rlAccount = null;
    target.rlCollection = null;
    target.rlSubscribe = null;
    target.rlSetting = null;
    target.rlMydemand = null;
    target.rlMyRecruit = null;
    target.rlMyCoupon = null;
    target.imvCouponPoint = null;
    target.tvCouponCount = null;
    target.tvSettingMsg = null;
    target.ivVersionPoint = null;
    target.imvThemePoint = null;
    target.imvDemandPoint = null;
    target.mLayoutNoLogin = null;
    target.llAlreadyLogin = null;
    target.imvNoLoginArrow = null;
    target.tvModifyData = null;
    target.tvHomePage = null;
    target.mLayoutJoin = null;
    target.ivNoVipIcon = null;
    target.tvJoinVipType = null;
    target.tvJoinVipMsg1 = null;
    target.tvJoinVipMsg2 = null;
    target.mLayoutGroup = null;
    target.mLayoutMainAccount = null;
    target.mLayoutChildAccount = null;
    target.llChildCollection = null;
    target.mLayoutVip = null;
    target.mTvVipType = null;
    target.mIvVipType = null;
    target.mTvVipDate = null;
    target.mTvNewLesson = null;
    target.tvBalanceMsg = null;
    target.imvSubscribePoint = null;
  }
}
