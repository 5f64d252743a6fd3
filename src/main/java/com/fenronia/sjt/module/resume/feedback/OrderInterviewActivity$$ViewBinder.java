/*
 * Wires OrderInterviewActivity to its layout: bind looks up each view by id, casts it to the
 * field's type, stores it on the target, and attaches click handlers to the six tappable views.
 * Each of those handlers forwards to the single onViewClicked method, which tells views apart by
 * id. unbind clears every stored field so the activity keeps no view references afterwards. bind
 * must run after the layout is set, since every lookup is required.
 */
package com.fenronia.sjt.module.resume.feedback;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

@SuppressWarnings("all")
public class OrderInterviewActivity$$ViewBinder<T extends OrderInterviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view root that is searched; the local view is reused for each lookup, so a
   * listener is attached to it right after its field is assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time when the id is missing from the layout; the quoted text
    // names the field and, where present, the click method in that error.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    // tvDate is both a field and a click source, which is why its description also names
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_contract, "field 'etContract'");
    target.etContract = finder.castView(view, R.id.et_contract, "field 'etContract'");
    view = finder.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = finder.castView(view, R.id.tv_man, "field 'tvMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onViewClicked'");
    target.tvWoman = finder.castView(view, R.id.tv_woman, "field 'tvWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // tvInvite is the submit button; its click starts validation and the invitation request in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Sets all fourteen bound fields to null; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.mCardView = null;
    target.tvJobName = null;
    target.tvPeople = null;
    target.tvDate = null;
    target.tvTime = null;
    target.etContract = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.etMobile = null;
    target.tvArea = null;
    target.etAddress = null;
    target.tvInvite = null;
  }
}
