/*
 * Finds the activity's title text, footer-equipped list and pull-to-refresh container in the
 * source view by id, and stores each in the matching field of the target. It then clears those
 * same fields on unbind. Each findRequiredView and castView call carries a field description, so a
 * missing or wrongly typed view is reported against the named field.
 */
package com.fenronia.sjt.module.mycare;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCareDesignerListActivity$$ViewBinder<T extends com.fenronia.sjt.module.mycare.MyCareDesignerListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the target stops holding the views after unbinding.
        target.tvTiitleText = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
