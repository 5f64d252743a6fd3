/*
 * Wires the procurement demand screen's views into a PublishProcurementDemandActivity instance.
 * bind looks up each view by resource id in the given source, casts it to the type of the target
 * field and stores it. For the seven clickable controls it also attaches a click listener that
 * forwards to the target's onViewClicked. unbind nulls all fifteen view fields again, so bind must
 * run before the activity touches any of them.
 */
package com.fenronia.sjt.module.procurement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class PublishProcurementDemandActivity$$ViewBinder<T extends PublishProcurementDemandActivity> implements
        ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up as required, so a layout lacking one of these ids stops binding with
   * an error that quotes the description string. The single local view is reused for each lookup,
   * so each listener is attached right after its own lookup and before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failure points at every binding
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The debouncing listener collapses rapid repeated taps before calling doClick, which hands
    // the clicked view to onViewClicked. All seven listeners share that one method, and the
    // activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_design_category, "field 'tvDesignCategory' and method 'onViewClicked'");
    target.tvDesignCategory = finder.castView(view, R.id.tv_design_category, "field 'tvDesignCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate' and method 'onViewClicked'");
    target.tvSignUpEndDate = finder.castView(view, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expect_receive_date, "field 'tvExpectReceiveDate' and method 'onViewClicked'");
    target.tvExpectReceiveDate = finder.castView(view, R.id.tv_expect_receive_date, "field 'tvExpectReceiveDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_demand_desc, "field 'tvDemandDesc' and method 'onViewClicked'");
    target.tvDemandDesc = finder.castView(view, R.id.tv_demand_desc, "field 'tvDemandDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gallery RecyclerView gets no listener here; the activity sets its adapter and layout
    // manager afterwards in initRecyclerView.
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'");
    view = finder.findRequiredView(source, R.id.et_budget_money, "field 'etBudgetMoney'");
    target.etBudgetMoney = finder.castView(view, R.id.et_budget_money, "field 'etBudgetMoney'");
    view = finder.findRequiredView(source, R.id.et_buyer_name, "field 'etBuyerName'");
    target.etBuyerName = finder.castView(view, R.id.et_buyer_name, "field 'etBuyerName'");
    view = finder.findRequiredView(source, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    target.etBuyerPhone = finder.castView(view, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set by bind, so the activity no longer holds the views; the listeners
   * attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvTiitleText = null;
    target.tvClear = null;
    target.etTitle = null;
    target.tvDesignCategory = null;
    target.tvSignUpEndDate = null;
    target.tvExpectReceiveDate = null;
    target.tvDemandDesc = null;
    target.mRvGallery = null;
    target.etCount = null;
    target.etUnit = null;
    target.etBudgetMoney = null;
    target.etBuyerName = null;
    target.etBuyerPhone = null;
    target.tvPublish = null;
  }
}
