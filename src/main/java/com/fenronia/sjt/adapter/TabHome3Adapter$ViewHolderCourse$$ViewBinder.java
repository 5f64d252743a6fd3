/*
 * Binds the course image and the type label of a course holder by id lookup and cast, and unbind
 * sets both back to null.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderCourse$$ViewBinder<T extends TabHome3Adapter.ViewHolderCourse> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.course_iv, "field 'courseIv'");
        target.courseIv = finder.castView(view, R.id.course_iv, "field 'courseIv'");
        // The course layout must still contain type_tv, though the adapter attaches no handler to
        // it for this type.
        view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    }

    @Override
    public void unbind(T target) {
        target.courseIv = null;
        target.typeTv = null;
    }
}
