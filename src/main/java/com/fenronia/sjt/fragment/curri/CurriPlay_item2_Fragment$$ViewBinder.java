/*
 * Binds the fragment's llList field to the view with id ll_list through ButterKnife's Finder,
 * which fails if the view is missing, and sets the field back to null on unbind.
 */
package com.fenronia.sjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class CurriPlay_item2_Fragment$$ViewBinder<T extends CurriPlay_item2_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    }

    @Override
    public void unbind(T target) {
        target.llList = null;
    }
}
