/*
 * Binds ItemsBudgetActivity's view fields and click handling to the inflated layout, using
 * ButterKnife's generated-binder contract. bind looks up each of the ten views by id and casts it
 * into the matching field on the target. It gives three of them a click listener that forwards to
 * onViewClicked. unbind clears every field that bind set, so the activity no longer holds the
 * views after unbinding.
 */
package com.fenronia.sjt.module.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * ButterKnife finds this class by the "$$ViewBinder" suffix and calls bind and unbind on the
 * activity passed as T.
 */
public class ItemsBudgetActivity$$ViewBinder<T extends ItemsBudgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each castView result goes into its field before the next lookup
    // replaces it.
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so a renamed id fails at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on back does not open the unsaved-changes dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // The save button shares onViewClicked, which tells the three clickable views apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_budget_money, "field 'tvAllBudgetMoney'");
    target.tvAllBudgetMoney = finder.castView(view, R.id.tv_all_budget_money, "field 'tvAllBudgetMoney'");
    view = finder.findRequiredView(source, R.id.et_works_count, "field 'etWorksCount'");
    target.etWorksCount = finder.castView(view, R.id.et_works_count, "field 'etWorksCount'");
    // Choosing the unit is a click on this view, not typed input, so it gets the same forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.tv_choose_unit, "field 'tvChooseUnit' and method 'onViewClicked'");
    target.tvChooseUnit = finder.castView(view, R.id.tv_choose_unit, "field 'tvChooseUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_lowest_price, "field 'etLowestPrice'");
    target.etLowestPrice = finder.castView(view, R.id.et_lowest_price, "field 'etLowestPrice'");
    view = finder.findRequiredView(source, R.id.tv_after_unit1, "field 'tvAfterUnit1'");
    target.tvAfterUnit1 = finder.castView(view, R.id.tv_after_unit1, "field 'tvAfterUnit1'");
    view = finder.findRequiredView(source, R.id.et_highest_price, "field 'etHighestPrice'");
    target.etHighestPrice = finder.castView(view, R.id.et_highest_price, "field 'etHighestPrice'");
    view = finder.findRequiredView(source, R.id.tv_after_unit2, "field 'tvAfterUnit2'");
    target.tvAfterUnit2 = finder.castView(view, R.id.tv_after_unit2, "field 'tvAfterUnit2'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same ten fields bind assigned; a field added to bind needs a matching line here.
    target.rlBack = null;
    target.tvTiitleText = null;
    target.tvSave = null;
    target.tvAllBudgetMoney = null;
    target.etWorksCount = null;
    target.tvChooseUnit = null;
    target.etLowestPrice = null;
    target.tvAfterUnit1 = null;
    target.etHighestPrice = null;
    target.tvAfterUnit2 = null;
  }
}
