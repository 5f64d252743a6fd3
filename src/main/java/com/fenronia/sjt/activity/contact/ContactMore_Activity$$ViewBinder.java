/*
 * Connects the contact "more" screen's layout to its activity. It looks up each required view by
 * resource id in source, casts it to the field's type and stores it on the target. The two rows
 * and the delete text each get a debouncing click listener that passes the tapped view to the
 * activity's onClick, and unbind clears the six fields. A view missing from the layout makes
 * findRequiredView throw, and the quoted description goes into the error message.
 */
package com.fenronia.sjt.activity.contact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ContactMore_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.contact.ContactMore_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    // The description names both the field and onClick, so an error for a missing view points to
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.rl_fromMainPage, "field 'rlFromMainPage' and method 'onClick'");
    target.rlFromMainPage = finder.castView(view, R.id.rl_fromMainPage, "field 'rlFromMainPage'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap reaches onClick only once; the tapped view is forwarded so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fromQrCode, "field 'rlFromQrCode' and method 'onClick'");
    target.rlFromQrCode = finder.castView(view, R.id.rl_fromQrCode, "field 'rlFromQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sw, "field 'sw'");
    target.sw = finder.castView(view, R.id.sw, "field 'sw'");
    view = finder.findRequiredView(source, R.id.tv_deleteContact, "field 'tvDeleteContact' and method 'onClick'");
    target.tvDeleteContact = finder.castView(view, R.id.tv_deleteContact, "field 'tvDeleteContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvNickName = null;
    target.rlFromMainPage = null;
    target.rlFromQrCode = null;
    target.sw = null;
    target.tvDeleteContact = null;
  }
}
