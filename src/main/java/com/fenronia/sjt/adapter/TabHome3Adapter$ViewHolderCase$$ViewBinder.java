/*
 * Fills a case holder's three view fields by looking up each id in the source and casting the view
 * to the field's type; unbind nulls the same three.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderCase$$ViewBinder<T extends TabHome3Adapter.ViewHolderCase> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks the id, findRequiredView fails with an error built from the quoted
        // field description; a view of the wrong class fails at the cast.
        view = finder.findRequiredView(source, R.id.case_iv, "field 'caseIv'");
        target.caseIv = finder.castView(view, R.id.case_iv, "field 'caseIv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    }

    @Override
    public void unbind(T target) {
        target.caseIv = null;
        target.tvTitle = null;
        target.typeTv = null;
    }
}
