/*
 * Connects each annotated view field of ConfirmSignUpDemandActivity to its view in the layout and
 * sets up click handling. bind looks up every id in source through the ButterKnife finder, casts
 * the view to the field's type and stores it on target. The cancel and sign-up views also get
 * listeners that forward to target.onViewClicked, which switches on the clicked view's id. unbind
 * nulls the same ten fields so the activity stops holding the views.
 */
package com.fenronia.sjt.module.procurement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ConfirmSignUpDemandActivity$$ViewBinder<T extends com.fenronia.sjt.module.procurement.ConfirmSignUpDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that uses the quoted description when the id is not
    // found in source. Binding therefore stops at the first missing view rather than leaving that
    // field null.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.ll_sign_up_notice, "field 'llSignUpNotice'");
    target.llSignUpNotice = finder.castView(view, R.id.ll_sign_up_notice, "field 'llSignUpNotice'");
    view = finder.findRequiredView(source, R.id.et_provider_name, "field 'etProviderName'");
    target.etProviderName = finder.castView(view, R.id.et_provider_name, "field 'etProviderName'");
    view = finder.findRequiredView(source, R.id.et_provider_phone, "field 'etProviderPhone'");
    target.etProviderPhone = finder.castView(view, R.id.et_provider_phone, "field 'etProviderPhone'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    // The description names both the field and the method because this one view backs both, and
    // the same view object receives the listener below.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'tvSignUp'");
    // This uses the same debouncing as cancel, so a quick double tap on sign-up does not start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llSignUpNotice = null;
    target.etProviderName = null;
    target.etProviderPhone = null;
    target.etDesc = null;
    target.mRvGallery = null;
    target.tvCancel = null;
    target.tvSignUp = null;
  }
}
