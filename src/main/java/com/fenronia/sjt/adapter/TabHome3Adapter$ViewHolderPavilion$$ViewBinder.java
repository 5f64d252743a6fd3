/*
 * Connects the image, title, subtitle and type label of a pavilion holder to views in the source
 * by id; unbind sets all four to null.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderPavilion$$ViewBinder<T extends TabHome3Adapter.ViewHolderPavilion> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in order, so a missing pavilion_iv stops binding before any title field is
        // set.
        view = finder.findRequiredView(source, R.id.pavilion_iv, "field 'pavilionIv'");
        target.pavilionIv = finder.castView(view, R.id.pavilion_iv, "field 'pavilionIv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The designer holder binds title_sub_tv too; each holder's own layout supplies the view
        // that is found.
        view = finder.findRequiredView(source, R.id.title_sub_tv, "field 'titleSubTv'");
        target.titleSubTv = finder.castView(view, R.id.title_sub_tv, "field 'titleSubTv'");
        view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    }

    @Override
    public void unbind(T target) {
        target.pavilionIv = null;
        target.tvTitle = null;
        target.titleSubTv = null;
        target.typeTv = null;
    }
}
