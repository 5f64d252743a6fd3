/*
 * Connects the registration layout to its activity. bind finds the title, login name, password and
 * confirmation views by id and assigns them to fields, then hooks the confirm view's clicks to
 * onClick through a debouncing listener. unbind nulls the four fields but leaves the click
 * listener attached.
 */
package com.fenronia.sjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class Register_Activity$$ViewBinder<T extends Register_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_userName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.et_passw, "field 'etPassw'");
        target.etPassw = finder.castView(view, R.id.et_passw, "field 'etPassw'");
        view = finder.findRequiredView(source, R.id.et_configPassw, "field 'etConfigPassw'");
        target.etConfigPassw = finder.castView(view, R.id.et_configPassw, "field 'etConfigPassw'");
        // The description names the method, so a missing confirm view fails with an error that
        // points at onClick.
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
        target.etUserName = null;
        target.etPassw = null;
        target.etConfigPassw = null;
    }
}
