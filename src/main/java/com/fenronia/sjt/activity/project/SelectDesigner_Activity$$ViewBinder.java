/*
 * Connects SelectDesigner_Activity's annotated fields to the views in its layout. bind looks each
 * view up by id in the source, casts it to the field's type and stores it on the target. It also
 * routes clicks on the add-contact row to target.onClick. unbind clears the same four fields so
 * the activity no longer holds the views.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class SelectDesigner_Activity$$ViewBinder<T extends SelectDesigner_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
        // The description names both the field and the click method, so a missing-view error for
        // this id reports both bindings that depend on it.
        view = (View) finder.findRequiredView(source, R.id.ll_addContact, "field 'llAddContact' and method 'onClick'");
        target.llAddContact = (LinearLayout) finder.castView(view, R.id.ll_addContact, "field 'llAddContact'");
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_noContact, "field 'llNoContact'");
        target.llNoContact = (LinearLayout) finder.castView(view, R.id.ll_noContact, "field 'llNoContact'");
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.lv = null;
        target.llAddContact = null;
        target.llNoContact = null;
    }
}
