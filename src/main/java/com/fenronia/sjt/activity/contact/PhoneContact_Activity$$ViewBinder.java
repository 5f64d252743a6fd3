/*
 * Connects PhoneContact_Activity's title text and contact list view to their layout IDs: bind
 * finds each required view in source, casts it and stores it in the target's field, and unbind
 * sets both fields back to null.
 */
package com.fenronia.sjt.activity.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

import ershu.contactlistviewlibrary.widget.ContactListView;

public class PhoneContact_Activity$$ViewBinder<T extends PhoneContact_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.contact_list, "field 'contactList'");
    target.contactList = finder.castView(view, R.id.contact_list, "field 'contactList'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.contactList = null;
  }
}
