/*
 * Binds the views of the membership-opened success screen to the fields of an
 * OpenMemberPaySuccessActivity, and clears them again. bind looks up each view by id in source and
 * casts it into the matching field. For the back row and the finish button it also installs a
 * click listener that forwards to onViewClicked. unbind nulls the same eight fields, so any code
 * that runs after it must expect null views.
 */
package com.fenronia.sjt.module.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class OpenMemberPaySuccessActivity$$ViewBinder<T extends OpenMemberPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'"), R.id.tv_title_text, "field 'tvTitleText'");
    target.tvOpenMsg = finder.castView(finder.findRequiredView(source, R.id.tv_open_msg, "field 'tvOpenMsg'"), R.id.tv_open_msg, "field 'tvOpenMsg'");
    target.tvEndDate = finder.castView(finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayTime = finder.castView(finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'"), R.id.tv_pay_time, "field 'tvPayTime'");
    // view is reused for the second clickable view because it needs both a field and a listener.
    // The plain text views are cast directly.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same set that bind filled; adding a field to bind without
    // nulling it here would keep the view referenced after destroy.
    target.llBack = null;
    target.tvTitleText = null;
    target.tvOpenMsg = null;
    target.tvEndDate = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvPayTime = null;
    target.tvFinish = null;
  }
}
