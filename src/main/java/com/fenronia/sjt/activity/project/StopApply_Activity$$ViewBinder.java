/*
 * Connects the stop-request screen to its layout. bind fills the title, right-hand label, reason
 * and amount fields by id, and clicks on the rl_right container call the activity's no-argument
 * onClick. unbind nulls those four fields.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class StopApply_Activity$$ViewBinder<T extends StopApply_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        // The click target is rl_right, not the bound tv_right. The view is not forwarded because
        // the activity's onClick has no parameter.
        view = finder.findRequiredView(source, R.id.rl_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listener stays attached; only the field references are cleared.
        target.tvTiitleText = null;
        target.tvRight = null;
        target.etContent = null;
        target.etPrice = null;
    }
}
