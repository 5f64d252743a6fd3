/*
 * Binds the six views of a procure row to a ViewHolderProcure and clears them on unbind. bind
 * looks up each id in the row, casts the result to the field type and assigns it. The image comes
 * from R.id.image, and the type label comes from type_tv into the field tvType.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderProcure$$ViewBinder<T extends TabHome2Adapter.ViewHolderProcure> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_demand_title, "field 'tvDemandTitle'");
    target.tvDemandTitle = finder.castView(view, R.id.tv_demand_title, "field 'tvDemandTitle'");
    view = finder.findRequiredView(source, R.id.tv_budget_money, "field 'tvBudgetMoney'");
    target.tvBudgetMoney = finder.castView(view, R.id.tv_budget_money, "field 'tvBudgetMoney'");
    // Both date views are bound, although the adapter shows only one of them at a time, choosing
    // by whether the item has an image.
    view = finder.findRequiredView(source, R.id.tv_sign_up_date1, "field 'tvSignUpDate1'");
    target.tvSignUpDate1 = finder.castView(view, R.id.tv_sign_up_date1, "field 'tvSignUpDate1'");
    view = finder.findRequiredView(source, R.id.tv_sign_up_date2, "field 'tvSignUpDate2'");
    target.tvSignUpDate2 = finder.castView(view, R.id.tv_sign_up_date2, "field 'tvSignUpDate2'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.type_tv, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.tvDemandTitle = null;
    target.tvBudgetMoney = null;
    target.tvSignUpDate1 = null;
    target.tvSignUpDate2 = null;
    target.tvType = null;
  }
}
