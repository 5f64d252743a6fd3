/*
 * Binds every view field of a CompanyMainPage to the view with the matching resource id in the
 * given source, and hooks three of those views to the target's onClick through debouncing
 * listeners. unbind sets each of the same sixteen fields back to null. bind has to run before the
 * target reads any of these fields, and after unbind they read as null again.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CompanyMainPage$$ViewBinder<T extends CompanyMainPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // With ButterKnife, a missing id makes findRequiredView fail, and a view of the wrong type
    // makes castView fail; in both cases the quoted text names the field in the error, so a
    // renamed layout id breaks bind at once rather than leaving a null field.
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.fl = finder.castView(finder.findRequiredView(source, R.id.fl, "field 'fl'"), R.id.fl, "field 'fl'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar, "field 'titleBar'"), R.id.rl_titlebar, "field 'titleBar'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    // One local is reused for each view that also gets a click listener, because the listener has
    // to be set on the raw view after the field is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // fast double tap calls onClick once; tvSenP and tvSenM below get the same treatment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = finder.castView(finder.findRequiredView(source, R.id.companyName, "field 'companyName'"), R.id.companyName, "field 'companyName'");
    target.tvCompanyNumber = finder.castView(finder.findRequiredView(source, R.id.tv_companyNumber, "field 'tvCompanyNumber'"), R.id.tv_companyNumber, "field 'tvCompanyNumber'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_senP, "field 'tvSenP' and method 'onClick'");
    target.tvSenP = finder.castView(view, R.id.tv_senP, "field 'tvSenP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_senM, "field 'tvSenM' and method 'onClick'");
    target.tvSenM = finder.castView(view, R.id.tv_senM, "field 'tvSenM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvProjectCount = finder.castView(finder.findRequiredView(source, R.id.tv_projectCount, "field 'tvProjectCount'"), R.id.tv_projectCount, "field 'tvProjectCount'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_commentCount, "field 'tvCommentCount'"), R.id.tv_commentCount, "field 'tvCommentCount'");
    target.rlParent = finder.castView(finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'"), R.id.rl_parent, "field 'rlParent'");
  }

  /**
   * Clears exactly the fields bind assigned, so code that touches them after unbind gets null
   * instead of a view from the old layout.
   */
  @Override
  public void unbind(T target) {
    target.img = null;
    target.fl = null;
    target.lv = null;
    target.scrollView = null;
    target.titleBar = null;
    target.ratingBar = null;
    target.tvRight = null;
    target.companyName = null;
    target.tvCompanyNumber = null;
    target.tvAddress = null;
    target.tvSenP = null;
    target.tvSenM = null;
    target.ivAvatar = null;
    target.tvProjectCount = null;
    target.tvCommentCount = null;
    target.rlParent = null;
  }
}
