/*
 * Binds the two view fields of MyBuyWorks_Activity to views found by id in the given source. bind
 * fills the list's HRecyclerView and the title TextView, and each description string names the
 * field in the failure message if a view is absent or of another type. unbind sets both fields
 * back to null.
 */
package com.fenronia.sjt.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class MyBuyWorks_Activity$$ViewBinder<T extends MyBuyWorks_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (HRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.tvTiitleText = null;
    }
}
