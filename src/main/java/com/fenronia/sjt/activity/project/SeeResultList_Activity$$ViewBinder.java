/*
 * Attaches the title text and the list container of the results-list screen by resource id, and
 * nulls both on unbind. Each lookup fails the bind, naming the field, when its view is absent.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class SeeResultList_Activity$$ViewBinder<T extends SeeResultList_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = (View) finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.llList = null;
    }
}
