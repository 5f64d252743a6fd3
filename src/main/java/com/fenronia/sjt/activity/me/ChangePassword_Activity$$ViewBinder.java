/*
 * Looks up the title, the three password fields and the confirm label by id and stores them on
 * ChangePassword_Activity. unbind clears them. No click listener is attached here; the activity
 * sets its own on tvConfim in initListerner, so that field must already be bound when that method
 * runs.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ChangePassword_Activity$$ViewBinder<T extends ChangePassword_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws with the field description when an id is missing from source.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.et_passw, "field 'etPassw'");
        target.etPassw = finder.castView(view, R.id.et_passw, "field 'etPassw'");
        view = finder.findRequiredView(source, R.id.et_newPassw, "field 'etNewPassw'");
        target.etNewPassw = finder.castView(view, R.id.et_newPassw, "field 'etNewPassw'");
        view = finder.findRequiredView(source, R.id.et_configPassw, "field 'etConfigPassw'");
        target.etConfigPassw = finder.castView(view, R.id.et_configPassw, "field 'etConfigPassw'");
        view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
        target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.etPassw = null;
        target.etNewPassw = null;
        target.etConfigPassw = null;
        target.tvConfim = null;
    }
}
