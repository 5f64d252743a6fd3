/*
 * Connects the evaluation screen to its layout. bind fills the title, rating bar, label flow
 * layout, content input and anonymity checkbox fields by id, and the commit button calls the
 * activity's onClick. unbind nulls those five fields.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class Comment_Activity$$ViewBinder<T extends Comment_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        // flowLayout is cast to the project's own FlowLayout class. The activity adds label views
        // to it and reads their selection on commit.
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        // Only the commit button gets a click listener from this binder; label taps are not bound
        // here.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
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
        target.ratingBar = null;
        target.flowLayout = null;
        target.etContent = null;
        target.checkbox = null;
    }
}
