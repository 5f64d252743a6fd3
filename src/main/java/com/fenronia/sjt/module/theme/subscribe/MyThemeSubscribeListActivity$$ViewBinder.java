/*
 * A ButterKnife binder that looks up five views by id in the given source and assigns them to
 * MyThemeSubscribeListActivity's fields. The activity's fields must keep exactly these names and
 * be non-private for the assignments to compile. unbind clears the same fields.
 */
package com.fenronia.sjt.module.theme.subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyThemeSubscribeListActivity$$ViewBinder<T extends MyThemeSubscribeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the layout lacks this id, so a
        // layout change that drops a view shows up at bind time.
        target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.rlRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
        target.llPresent = finder.castView((View) finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'"), R.id.ll_present, "field 'llPresent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields keeps the activity from holding views after unbinding, and any later
        // access to them will see null.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.llPresent = null;
    }
}
