/*
 * Looks up each view of the publish-recruitment layout in a source object, casts it into the
 * matching field of the activity, and attaches click handlers to the twelve views that the
 * activity's onClick switch handles. bind works through the ids in one fixed sequence and reuses a
 * single local for each lookup. unbind nulls the same thirty-two fields, so the activity no longer
 * refers to the views after teardown. Every click ends in the one onClick method, which tells the
 * views apart by id.
 */
package com.fenronia.sjt.module.recruitment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The type parameter is bounded by the activity, so one binder also serves a subclass and can
 * write the package-visible fields directly. Those fields must stay non-private and keep their
 * names, or the assignments here stop compiling.
 */
public class PublishRecruitmentActivity$$ViewBinder<T extends PublishRecruitmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides how each id is resolved against source. findRequiredView fails with the given
   * description when the id is absent, so every view listed here must exist in the inflated
   * layout. castView then assigns the view to the field's declared type, and a layout view of an
   * incompatible type fails here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each listener must be attached before the next reassignment;
    // that is why each setOnClickListener call sits directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // The description names both the field and the method because this one lookup feeds both the
    // cast and the click listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted after an earlier debounced click. This keeps a quick double tap from
    // running onClick twice, for instance from sending two publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_right and iv_right get fields only, with no listener, so of these three ids only tv_right
    // reaches onClick.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.et_job_title, "field 'etJobTitle'");
    target.etJobTitle = finder.castView(view, R.id.et_job_title, "field 'etJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_work_city, "field 'tvWorkCity'");
    target.tvWorkCity = finder.castView(view, R.id.tv_work_city, "field 'tvWorkCity'");
    // The row container carries the listener, while tvWorkCity beside it only shows the chosen
    // value and is written by the activity's dialog callback.
    view = finder.findRequiredView(source, R.id.ll_work_city, "field 'llWorkCity' and method 'onClick'");
    target.llWorkCity = finder.castView(view, R.id.ll_work_city, "field 'llWorkCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.et_work_address, "field 'etWorkAddress'");
    target.etWorkAddress = finder.castView(view, R.id.et_work_address, "field 'etWorkAddress'");
    view = finder.findRequiredView(source, R.id.tv_monthly_range, "field 'tvMonthlyRange'");
    target.tvMonthlyRange = finder.castView(view, R.id.tv_monthly_range, "field 'tvMonthlyRange'");
    // The same pattern holds for each ll_* row that follows: the row is clickable and the matching
    // tv_* view is a display label filled in by a picker or dialog callback.
    view = finder.findRequiredView(source, R.id.ll_monthly_range, "field 'llMonthlyRange' and method 'onClick'");
    target.llMonthlyRange = finder.castView(view, R.id.ll_monthly_range, "field 'llMonthlyRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post_validity, "field 'tvPostValidity'");
    target.tvPostValidity = finder.castView(view, R.id.tv_post_validity, "field 'tvPostValidity'");
    view = finder.findRequiredView(source, R.id.ll_post_validity, "field 'llPostValidity' and method 'onClick'");
    target.llPostValidity = finder.castView(view, R.id.ll_post_validity, "field 'llPostValidity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_object, "field 'tvObject'");
    target.tvObject = finder.castView(view, R.id.tv_object, "field 'tvObject'");
    // The edit texts have no listener; the activity reads their text directly as strings when
    // publishing or saving a draft.
    view = finder.findRequiredView(source, R.id.et_reporter, "field 'etReporter'");
    target.etReporter = finder.castView(view, R.id.et_reporter, "field 'etReporter'");
    view = finder.findRequiredView(source, R.id.et_recruit_number, "field 'etRecruitNumber'");
    target.etRecruitNumber = finder.castView(view, R.id.et_recruit_number, "field 'etRecruitNumber'");
    view = finder.findRequiredView(source, R.id.tv_education_requirement, "field 'tvEducationRequirement'");
    target.tvEducationRequirement = finder.castView(view, R.id.tv_education_requirement, "field 'tvEducationRequirement'");
    view = finder.findRequiredView(source, R.id.ll_education_requirement, "field 'llEducationRequirement' and method 'onClick'");
    target.llEducationRequirement = finder.castView(view, R.id.ll_education_requirement, "field 'llEducationRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex_requirement, "field 'tvSexRequirement'");
    target.tvSexRequirement = finder.castView(view, R.id.tv_sex_requirement, "field 'tvSexRequirement'");
    view = finder.findRequiredView(source, R.id.ll_sex_requirement, "field 'llSexRequirement' and method 'onClick'");
    target.llSexRequirement = finder.castView(view, R.id.ll_sex_requirement, "field 'llSexRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work_experience, "field 'tvWorkExperience'");
    target.tvWorkExperience = finder.castView(view, R.id.tv_work_experience, "field 'tvWorkExperience'");
    view = finder.findRequiredView(source, R.id.ll_work_experience, "field 'llWorkExperience' and method 'onClick'");
    target.llWorkExperience = finder.castView(view, R.id.ll_work_experience, "field 'llWorkExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age_requirement, "field 'tvAgeRequirement'");
    target.tvAgeRequirement = finder.castView(view, R.id.tv_age_requirement, "field 'tvAgeRequirement'");
    view = finder.findRequiredView(source, R.id.ll_age_requirement, "field 'llAgeRequirement' and method 'onClick'");
    target.llAgeRequirement = finder.castView(view, R.id.ll_age_requirement, "field 'llAgeRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job_details, "field 'tvJobDetails'");
    target.tvJobDetails = finder.castView(view, R.id.tv_job_details, "field 'tvJobDetails'");
    view = finder.findRequiredView(source, R.id.ll_job_details, "field 'llJobDetails' and method 'onClick'");
    target.llJobDetails = finder.castView(view, R.id.ll_job_details, "field 'llJobDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_benefits, "field 'tvBenefits'");
    target.tvBenefits = finder.castView(view, R.id.tv_benefits, "field 'tvBenefits'");
    view = finder.findRequiredView(source, R.id.ll_benefits, "field 'llBenefits' and method 'onClick'");
    target.llBenefits = finder.castView(view, R.id.ll_benefits, "field 'llBenefits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row opens a separate activity, and that activity's result, not a local picker, fills
    // tvDesignType.
    view = finder.findRequiredView(source, R.id.tv_design_type, "field 'tvDesignType'");
    target.tvDesignType = finder.castView(view, R.id.tv_design_type, "field 'tvDesignType'");
    view = finder.findRequiredView(source, R.id.ll_design_type, "field 'llDesignType' and method 'onClick'");
    target.llDesignType = finder.castView(view, R.id.ll_design_type, "field 'llDesignType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button uses the same debounced listener; its onClick branch validates the form
    // before any request is sent.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout id is bound last, and no listener is set on it.
    view = finder.findRequiredView(source, R.id.activity_publish_recruitment, "field 'rePublishRecruitment'");
    target.rePublishRecruitment = finder.castView(view, R.id.activity_publish_recruitment, "field 'rePublishRecruitment'");
  }

  /**
   * Nulls every field that bind assigned. Listeners are not removed here; they stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.etJobTitle = null;
    target.tvWorkCity = null;
    target.llWorkCity = null;
    target.tvAddress = null;
    target.etWorkAddress = null;
    target.tvMonthlyRange = null;
    target.llMonthlyRange = null;
    target.tvPostValidity = null;
    target.llPostValidity = null;
    target.tvObject = null;
    target.etReporter = null;
    target.etRecruitNumber = null;
    target.tvEducationRequirement = null;
    target.llEducationRequirement = null;
    target.tvSexRequirement = null;
    target.llSexRequirement = null;
    target.tvWorkExperience = null;
    target.llWorkExperience = null;
    target.tvAgeRequirement = null;
    target.llAgeRequirement = null;
    target.tvJobDetails = null;
    target.llJobDetails = null;
    target.tvBenefits = null;
    target.llBenefits = null;
    target.tvDesignType = null;
    target.llDesignType = null;
    target.tvPublish = null;
    target.rePublishRecruitment = null;
  }
}
