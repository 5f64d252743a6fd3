/*
 * Binds the reset-password layout. The title, new password and confirmation views are found by id
 * and stored in the activity's fields. Clicks on the confirm view reach onClick through a
 * debouncing listener that ignores rapid repeats. unbind clears the three fields, and the listener
 * stays on the view.
 */
package com.fenronia.sjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class ResetPassw_Activity$$ViewBinder<T extends ResetPassw_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.et_newPassw, "field 'etNewPassw'");
        target.etNewPassw = finder.castView(view, R.id.et_newPassw, "field 'etNewPassw'");
        view = finder.findRequiredView(source, R.id.et_configPassw, "field 'etConfigPassw'");
        target.etConfigPassw = finder.castView(view, R.id.et_configPassw, "field 'etConfigPassw'");
        view = finder.findRequiredView(source, R.id.tv_confim, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.etNewPassw = null;
        target.etConfigPassw = null;
    }
}
