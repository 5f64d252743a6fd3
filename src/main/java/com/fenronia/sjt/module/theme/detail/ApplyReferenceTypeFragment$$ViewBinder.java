/*
 * Binds the fragment's form views to its fields by id: the submitted-status text, category input,
 * add button, chip layout, remark input, remark counter and submit button. Only the add and submit
 * buttons get click listeners. Both go through a debouncing wrapper to the same onViewClicked,
 * which tells them apart by view id. unbind sets every bound field to null, and the fragment's
 * network callbacks test tvHasSubmitMsg for null to detect that state.
 */
package com.fenronia.sjt.module.theme.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class ApplyReferenceTypeFragment$$ViewBinder<T extends com.fenronia.sjt.module.theme.detail.ApplyReferenceTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvHasSubmitMsg = finder.castView(finder.findRequiredView(source, R.id.tv_has_submit_msg, "field 'tvHasSubmitMsg'"), R.id.tv_has_submit_msg, "field 'tvHasSubmitMsg'");
    target.etInputType = finder.castView(finder.findRequiredView(source, R.id.et_input_type, "field 'etInputType'"), R.id.et_input_type, "field 'etInputType'");
    // The same view reference is used for the field cast and for the listener, so the listener
    // sits on the exact instance stored in the field.
    view = finder.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'onViewClicked'");
    target.tvAddType = finder.castView(view, R.id.tv_add_type, "field 'tvAddType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flShowType = finder.castView(finder.findRequiredView(source, R.id.fl_show_type, "field 'flShowType'"), R.id.fl_show_type, "field 'flShowType'");
    target.etApplyMark = finder.castView(finder.findRequiredView(source, R.id.et_apply_mark, "field 'etApplyMark'"), R.id.et_apply_mark, "field 'etApplyMark'");
    target.tvContentNum = finder.castView(finder.findRequiredView(source, R.id.tv_content_num, "field 'tvContentNum'"), R.id.tv_content_num, "field 'tvContentNum'");
    view = finder.findRequiredView(source, R.id.tv_submit_demand, "field 'tvSubmitDemand' and method 'onViewClicked'");
    target.tvSubmitDemand = finder.castView(view, R.id.tv_submit_demand, "field 'tvSubmitDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method. After it runs, a late
   * callback sees null in every one of these fields.
   */
  @Override
  public void unbind(T target) {
    target.tvHasSubmitMsg = null;
    target.etInputType = null;
    target.tvAddType = null;
    target.flShowType = null;
    target.etApplyMark = null;
    target.tvContentNum = null;
    target.tvSubmitDemand = null;
  }
}
