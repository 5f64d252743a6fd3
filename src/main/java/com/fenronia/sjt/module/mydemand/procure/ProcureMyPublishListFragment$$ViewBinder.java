/*
 * Copies the fragment's recycler view and pull-to-refresh layout from the inflated view into its
 * fields when bound, and nulls both fields on unbind.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProcureMyPublishListFragment$$ViewBinder<T extends ProcureMyPublishListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView converts the found view to the field's declared type.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.ptrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
