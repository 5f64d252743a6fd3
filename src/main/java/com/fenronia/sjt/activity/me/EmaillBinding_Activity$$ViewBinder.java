/*
 * Connects the email-binding screen to its layout. bind finds the title, email and code views by
 * id and stores them in the activity's fields. It then points both the send-code and confirm
 * buttons at the activity's one onClick, which tells them apart by view id. unbind clears only the
 * three view fields.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class EmaillBinding_Activity$$ViewBinder<T extends EmaillBinding_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is missing from the inflated layout, so each of these
        // ids must be present there.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.et_eamil, "field 'etEamil'");
        target.etEamil = finder.castView(view, R.id.et_eamil, "field 'etEamil'");
        view = finder.findRequiredView(source, R.id.et_vcode, "field 'etVcode'");
        target.etVcode = finder.castView(view, R.id.et_vcode, "field 'etVcode'");
        view = finder.findRequiredView(source, R.id.tv_send_vcode, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after handling one, so a fast double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        target.etEamil = null;
        target.etVcode = null;
    }
}
