/*
 * Connects a ResumeDetailsActivity to the views of its inflated layout and later lets go of them.
 * bind runs a fixed sequence of lookups. For each id it fetches the view from the source through
 * the Finder, casts it to the target field's type and stores it on the activity. For the five
 * clickable ids it also installs a click listener that forwards to the activity's single
 * onViewClicked handler. unbind undoes the field assignments. The activity's fields must not be
 * private and must match the types named here, because this class writes them directly from the
 * same package.
 */
package com.fenronia.sjt.module.resume.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Generic over T extends ResumeDetailsActivity, so the same binder also serves subclasses of the
 * activity, which inherit these fields and the click handler.
 */
public class ResumeDetailsActivity$$ViewBinder<T extends ResumeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so there are no optional views: a layout lacking any one
   * of these ids makes binding fail with an exception whose message includes the quoted field
   * description. The single local view is reused for each lookup, and each listener attaches to
   * whatever view it holds at that moment. Each setOnClickListener call must therefore stay
   * directly after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds error messages. castView checks the found view against the
    // field's declared type, so changing a field's type in the activity needs a matching view
    // class in the layout.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_top_info, "field 'llTopInfo'");
    target.llTopInfo = finder.castView(view, R.id.layout_top_info, "field 'llTopInfo'");
    view = finder.findRequiredView(source, R.id.iv_top_avatar, "field 'ivTopAvatar'");
    target.ivTopAvatar = finder.castView(view, R.id.iv_top_avatar, "field 'ivTopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName'");
    target.tvTopName = finder.castView(view, R.id.tv_top_name, "field 'tvTopName'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    // The id nested_scroll_view is bound to a field typed as the app's ObservableScrollView. The
    // layout element with this id must be of that class, or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'observableScrollView'");
    view = finder.findRequiredView(source, R.id.tv_hope_job, "field 'mTvHopeJob'");
    target.mTvHopeJob = finder.castView(view, R.id.tv_hope_job, "field 'mTvHopeJob'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.ll_highest_edu, "field 'llHighestEdu'");
    target.llHighestEdu = finder.castView(view, R.id.ll_highest_edu, "field 'llHighestEdu'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
    target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
    view = finder.findRequiredView(source, R.id.ll_work_age, "field 'llWorkAge'");
    target.llWorkAge = finder.castView(view, R.id.ll_work_age, "field 'llWorkAge'");
    view = finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
    target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_marriage, "field 'llMarriage'");
    target.llMarriage = finder.castView(view, R.id.ll_marriage, "field 'llMarriage'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage'");
    target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
    // For the clickable views the description names both the field and the method. A missing view
    // leaves both the field and the onViewClicked binding unfulfilled, and the error message says
    // so.
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile' and method 'onViewClicked'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click, so a quick double
    // tap reaches onViewClicked once. The clicked view is passed through so the handler can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onViewClicked'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four RecyclerViews bound here are configured and given adapters in the activity's
    // initView. That code dereferences these fields, so it can only run after bind has filled
    // them.
    view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
    target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
    view = finder.findRequiredView(source, R.id.layout_work, "field 'llWork'");
    target.llWork = finder.castView(view, R.id.layout_work, "field 'llWork'");
    view = finder.findRequiredView(source, R.id.ll_self_introduction, "field 'llIntroduction'");
    target.llIntroduction = finder.castView(view, R.id.ll_self_introduction, "field 'llIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope'");
    target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
    target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
    view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
    target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
    view = finder.findRequiredView(source, R.id.layout_edu, "field 'llEdu'");
    target.llEdu = finder.castView(view, R.id.layout_edu, "field 'llEdu'");
    view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
    target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
    view = finder.findRequiredView(source, R.id.layout_train, "field 'llTrain'");
    target.llTrain = finder.castView(view, R.id.layout_train, "field 'llTrain'");
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    view = finder.findRequiredView(source, R.id.layout_project, "field 'llProject'");
    target.llProject = finder.castView(view, R.id.layout_project, "field 'llProject'");
    // imv_call shares onViewClicked with tv_mobile. The handler treats both ids in one case, so
    // tapping either the icon or the number leads to the same call-or-unlock flow.
    view = finder.findRequiredView(source, R.id.imv_call, "field 'imvCall' and method 'onViewClicked'");
    target.imvCall = finder.castView(view, R.id.imv_call, "field 'imvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = finder.castView(view, R.id.imv_collect, "field 'imvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_share, "field 'imvShare' and method 'onViewClicked'");
    target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Only the fields are cleared, in the same order they were bound. The listeners attached in bind
   * are not removed here.
   */
  @Override public void unbind(T target) {
    // After this runs, any activity code that touches one of these fields gets null, so handlers
    // running later must not assume the views are still bound.
    target.llParent = null;
    target.mTitleBar = null;
    target.tvTitle = null;
    target.llTopInfo = null;
    target.ivTopAvatar = null;
    target.tvTopName = null;
    target.ivBack = null;
    target.rlBack = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvStatus = null;
    target.observableScrollView = null;
    target.mTvHopeJob = null;
    target.mTvCity = null;
    target.mTvPosition = null;
    target.mTvPay = null;
    target.llHighestEdu = null;
    target.mTvEdu = null;
    target.llWorkAge = null;
    target.mTvWorkAge = null;
    target.llBirthday = null;
    target.mTvBirthday = null;
    target.llMarriage = null;
    target.mTvMarriage = null;
    target.mTvMobile = null;
    target.mTvEmail = null;
    target.mRvWorks = null;
    target.llWork = null;
    target.llIntroduction = null;
    target.llDesignScope = null;
    target.llGoodDesign = null;
    target.tvSelfIntroduction = null;
    target.mFlowLayout = null;
    target.tvGoodDesign = null;
    target.mRvEdu = null;
    target.llEdu = null;
    target.mRvTrain = null;
    target.llTrain = null;
    target.mRvProject = null;
    target.llProject = null;
    target.imvCall = null;
    target.imvCollect = null;
    target.imvShare = null;
    target.layoutBottom = null;
  }
}
