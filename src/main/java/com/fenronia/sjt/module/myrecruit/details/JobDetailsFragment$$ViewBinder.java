/*
 * Connects JobDetailsFragment's view fields to the views of its inflated layout and wires its four
 * action buttons to the fragment's onClicked method. bind looks up each id through the ButterKnife
 * Finder, casts the view to the field's declared type and assigns it, so the fragment's fields
 * hold views only after bind has run. unbind clears the same fields again. The fragment reaches
 * unbind through ButterKnife.unbind in onDestroyView.
 */
package com.fenronia.sjt.module.myrecruit.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class JobDetailsFragment$$ViewBinder<T extends com.fenronia.sjt.module.myrecruit.details.JobDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the layout has no view with the id, and the quoted text names
    // the field in that message. A removed or renamed view therefore fails here instead of leaving
    // a null field. castView fails in the same way when the view is not of the field's type.
    target.llParent = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvMsg = finder.castView(finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
    target.tvJobName = finder.castView(finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
    target.tvSalary = finder.castView(finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
    target.tvWorkCity = finder.castView(finder.findRequiredView(source, R.id.tv_work_city, "field 'tvWorkCity'"), R.id.tv_work_city, "field 'tvWorkCity'");
    target.tvWorkExp = finder.castView(finder.findRequiredView(source, R.id.tv_work_exp, "field 'tvWorkExp'"), R.id.tv_work_exp, "field 'tvWorkExp'");
    target.tvWorkEdu = finder.castView(finder.findRequiredView(source, R.id.tv_work_edu, "field 'tvWorkEdu'"), R.id.tv_work_edu, "field 'tvWorkEdu'");
    target.tvWorkAddress = finder.castView(finder.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress'"), R.id.tv_work_address, "field 'tvWorkAddress'");
    target.tvJobDescription = finder.castView(finder.findRequiredView(source, R.id.tv_job_description, "field 'tvJobDescription'"), R.id.tv_job_description, "field 'tvJobDescription'");
    target.tvSuperior = finder.castView(finder.findRequiredView(source, R.id.tv_superior, "field 'tvSuperior'"), R.id.tv_superior, "field 'tvSuperior'");
    target.tvRecruitNum = finder.castView(finder.findRequiredView(source, R.id.tv_recruit_num, "field 'tvRecruitNum'"), R.id.tv_recruit_num, "field 'tvRecruitNum'");
    target.tvSex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.tvTreatment = finder.castView(finder.findRequiredView(source, R.id.tv_treatment, "field 'tvTreatment'"), R.id.tv_treatment, "field 'tvTreatment'");
    target.flow = finder.castView(finder.findRequiredView(source, R.id.flow, "field 'flow'"), R.id.flow, "field 'flow'");
    // Each of the four buttons is looked up once into this shared local, so the same lookup both
    // fills the field and receives the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_end_recruit, "field 'tvEndRecruit' and method 'onClicked'");
    target.tvEndRecruit = finder.castView(view, R.id.tv_end_recruit, "field 'tvEndRecruit'");
    // DebouncingOnClickListener drops further clicks until the re-enable step it posts after a
    // click has run, so a fast double tap reaches onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers call the same onClicked with the clicked view, and onClicked tells the
        // buttons apart by view id.
        target.onClicked(p0);
      }
    });
    // The refresh button gets the same listener, but the fragment disables it in the
    // already-refreshed state, and then it receives no clicks at all.
    view = finder.findRequiredView(source, R.id.tv_refresh_recruit, "field 'tvRefreshRecruit' and method 'onClicked'");
    target.tvRefreshRecruit = finder.castView(view, R.id.tv_refresh_recruit, "field 'tvRefreshRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_recruit, "field 'tvEditRecruit' and method 'onClicked'");
    target.tvEditRecruit = finder.castView(view, R.id.tv_edit_recruit, "field 'tvEditRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The resume button follows the same pattern; its click opens a confirm dialog in the fragment
    // before any request is sent.
    view = finder.findRequiredView(source, R.id.tv_again_recruit, "field 'tvAgainRecruit' and method 'onClicked'");
    target.tvAgainRecruit = finder.castView(view, R.id.tv_again_recruit, "field 'tvAgainRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // llRecruitStatus is bound without a click handler, and the fragment only changes its
    // visibility.
    target.llRecruitStatus = finder.castView(finder.findRequiredView(source, R.id.ll_recruit_status, "field 'llRecruitStatus'"), R.id.ll_recruit_status, "field 'llRecruitStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all 21 fields set in bind, including the four buttons; the click listeners are left on
    // the views themselves.
    target.llParent = null;
    target.tvStatus = null;
    target.tvMsg = null;
    target.tvJobName = null;
    target.tvSalary = null;
    target.tvWorkCity = null;
    target.tvWorkExp = null;
    target.tvWorkEdu = null;
    target.tvWorkAddress = null;
    target.tvJobDescription = null;
    target.tvSuperior = null;
    target.tvRecruitNum = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTreatment = null;
    target.flow = null;
    target.tvEndRecruit = null;
    target.tvRefreshRecruit = null;
    target.tvEditRecruit = null;
    target.tvAgainRecruit = null;
    target.llRecruitStatus = null;
  }
}
