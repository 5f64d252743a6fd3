/*
 * Wires the detail screen's views to UserInfoDetail_Activity. bind looks up each view by id in
 * source, stores fourteen text views and the root layout into the target's fields, and hangs a
 * debounced listener on twelve clickable views. Every one of those listeners forwards to the
 * single target.onClick. unbind nulls exactly those fifteen fields so the activity no longer holds
 * references to the views.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The type parameter lets this binder serve UserInfoDetail_Activity or any subclass, since it only
 * touches fields and the onClick method declared there.
 */
public class UserInfoDetail_Activity$$ViewBinder<T extends UserInfoDetail_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Within each pair the view must be found before it is cast and stored. The reused local view
   * then carries that same view into setOnClickListener. finder decides how source is searched (an
   * activity, a view or a dialog), so the same sequence serves each kind of source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, quoting this description, so a missing
    // view fails during bind rather than later as a null field. castView likewise fails if the
    // found view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // Every click source reaches the same target.onClick with the clicked view, which then
      // switches on its id. The debouncing base class drops rapid repeat clicks, which helps keep
      // a quick double tap on the save text from running onClick twice.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display-only fields get no listener. The activity fills them from the server reply in
    // getUserinfo or from values returned to onActivityResult.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_userType, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tv_userType, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_companyType, "field 'tvCompanyType'");
    target.tvCompanyType = finder.castView(view, R.id.tv_companyType, "field 'tvCompanyType'");
    view = finder.findRequiredView(source, R.id.tv_companyScale, "field 'tvCompanyScale'");
    target.tvCompanyScale = finder.castView(view, R.id.tv_companyScale, "field 'tvCompanyScale'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.tv_designTime, "field 'tvDesignTime'");
    target.tvDesignTime = finder.castView(view, R.id.tv_designTime, "field 'tvDesignTime'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseTel, "field 'tvEnterpriseTel'");
    target.tvEnterpriseTel = finder.castView(view, R.id.tv_enterpriseTel, "field 'tvEnterpriseTel'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseFax, "field 'tvEnterpriseFax'");
    target.tvEnterpriseFax = finder.castView(view, R.id.tv_enterpriseFax, "field 'tvEnterpriseFax'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseAddress, "field 'tvEnterpriseAddress'");
    target.tvEnterpriseAddress = finder.castView(view, R.id.tv_enterpriseAddress, "field 'tvEnterpriseAddress'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseUrl, "field 'tvEnterpriseUrl'");
    target.tvEnterpriseUrl = finder.castView(view, R.id.tv_enterpriseUrl, "field 'tvEnterpriseUrl'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseWeibo, "field 'tvEnterpriseWeibo'");
    target.tvEnterpriseWeibo = finder.castView(view, R.id.tv_enterpriseWeibo, "field 'tvEnterpriseWeibo'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseWetchat, "field 'tvEnterpriseWetchat'");
    target.tvEnterpriseWetchat = finder.castView(view, R.id.tv_enterpriseWetchat, "field 'tvEnterpriseWetchat'");
    // The root layout is both stored and made clickable, but onClick has no case for its id, so a
    // tap on it passes through the switch without effect.
    view = finder.findRequiredView(source, R.id.activity_user_info_detail_, "field 'activityUserInfoDetail' and method 'onClick'");
    target.activityUserInfoDetail = finder.castView(view, R.id.activity_user_info_detail_, "field 'activityUserInfoDetail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_ rows are only given listeners, not stored, because the activity reads and writes the
    // tv_ views and never touches the rows themselves.
    view = finder.findRequiredView(source, R.id.rl_company, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyType, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyScale, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_designTime, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseTel, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseFax, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseAddress, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseUrl, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseWeibo, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseWetchat, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. The rl_ rows need nothing here
   * because no field holds them.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.tvTiitleText = null;
    target.tvUserType = null;
    target.tvCompany = null;
    target.tvCompanyType = null;
    target.tvCompanyScale = null;
    target.textView9 = null;
    target.tvDesignTime = null;
    target.tvEnterpriseTel = null;
    target.tvEnterpriseFax = null;
    target.tvEnterpriseAddress = null;
    target.tvEnterpriseUrl = null;
    target.tvEnterpriseWeibo = null;
    target.tvEnterpriseWetchat = null;
    target.activityUserInfoDetail = null;
  }
}
