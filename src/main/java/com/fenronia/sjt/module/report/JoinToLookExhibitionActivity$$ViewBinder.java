/*
 * Connects JoinToLookExhibitionActivity's view fields to its layout and clears them again. bind
 * looks up each id under source, casts the view to the field's type and stores it on target. The
 * consult-service and join views both forward clicks to target.onViewClicked, which tells them
 * apart by id. unbind nulls all eight fields.
 */
package com.fenronia.sjt.module.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class JoinToLookExhibitionActivity$$ViewBinder<T extends JoinToLookExhibitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted description, and castView uses the
    // same text when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    target.tvExhibitionName = finder.castView(view, R.id.tv_exhibition_name, "field 'tvExhibitionName'");
    view = finder.findRequiredView(source, R.id.tv_exhibition_time, "field 'tvExhibitionTime'");
    target.tvExhibitionTime = finder.castView(view, R.id.tv_exhibition_time, "field 'tvExhibitionTime'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_consult_service, "field 'tvConsultService' and method 'onViewClicked'");
    target.tvConsultService = finder.castView(view, R.id.tv_consult_service, "field 'tvConsultService'");
    // Debouncing collapses quick repeat taps, so a fast double tap on one button gives a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    // The debouncing flag is shared by all such listeners, so a tap on one button made right after
    // a tap on the other is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once this runs, activity code that touches these fields, such as setData, finds them null.
    target.scrollView = null;
    target.tvTiitleText = null;
    target.tvExhibitionName = null;
    target.tvExhibitionTime = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.tvConsultService = null;
    target.tvJoin = null;
  }
}
