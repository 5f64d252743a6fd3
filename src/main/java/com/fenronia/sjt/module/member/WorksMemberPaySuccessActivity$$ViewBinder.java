/*
 * Binds nine fields of a WorksMemberPaySuccessActivity to views found in source, and clears them
 * in unbind. Six of these views get a click listener that forwards to the single onViewClicked,
 * which tells them apart by view id: the back row, the finish, perfect-subscription,
 * edit-subscription and license buttons, and the binding button. tvEndDate, tvHasLicense and
 * tvHasBinding are bound only as fields, because the activity just toggles their visibility. bind
 * must complete before showInfo runs, since showInfo uses every one of these fields without a null
 * check.
 */
package com.fenronia.sjt.module.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class WorksMemberPaySuccessActivity$$ViewBinder<T extends WorksMemberPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming both the field and the
    // method, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Each listener is debounced, so rapid repeated taps on the same button do not start the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = finder.castView(finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvToPerfect and tvEditSubscribe forward to the same method; the activity treats them as one
    // action.
    view = finder.findRequiredView(source, R.id.tv_to_perfect, "field 'tvToPerfect' and method 'onViewClicked'");
    target.tvToPerfect = finder.castView(view, R.id.tv_to_perfect, "field 'tvToPerfect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_subscribe, "field 'tvEditSubscribe' and method 'onViewClicked'");
    target.tvEditSubscribe = finder.castView(view, R.id.tv_edit_subscribe, "field 'tvEditSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_license, "field 'tvToLicense' and method 'onViewClicked'");
    target.tvToLicense = finder.castView(view, R.id.tv_to_license, "field 'tvToLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one expression because this view only needs the field, not a listener.
    target.tvHasLicense = finder.castView(finder.findRequiredView(source, R.id.tv_has_license, "field 'tvHasLicense'"), R.id.tv_has_license, "field 'tvHasLicense'");
    view = finder.findRequiredView(source, R.id.tv_to_binding, "field 'tvToBinding' and method 'onViewClicked'");
    target.tvToBinding = finder.castView(view, R.id.tv_to_binding, "field 'tvToBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHasBinding = finder.castView(finder.findRequiredView(source, R.id.tv_has_binding, "field 'tvHasBinding'"), R.id.tv_has_binding, "field 'tvHasBinding'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the nine fields set in bind. A field added there must also be nulled here, or
    // its view stays referenced after destroy.
    target.llBack = null;
    target.tvEndDate = null;
    target.tvFinish = null;
    target.tvToPerfect = null;
    target.tvEditSubscribe = null;
    target.tvToLicense = null;
    target.tvHasLicense = null;
    target.tvToBinding = null;
    target.tvHasBinding = null;
  }
}
