/*
 * Puts the title text, the recycler view with footer and the pull-to-refresh frame of the message
 * list into MsgActivity's fields and clears them on unbind. Each id must be in the layout, or
 * findRequiredView throws.
 */
package com.fenronia.sjt.activity.messge;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        // Once these are cleared ptrLayout is null, which is the case MsgActivity's stopLoadData
        // checks for.
        target.tvTiitleText = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
