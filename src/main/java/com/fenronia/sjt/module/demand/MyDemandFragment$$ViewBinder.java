/*
 * Binds MyDemandFragment's recycler view and pull-to-refresh layout from the inflated source by
 * id, and clears both on unbind.
 */
package com.fenronia.sjt.module.demand;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyDemandFragment$$ViewBinder<T extends com.fenronia.sjt.module.demand.MyDemandFragment>
		implements
		ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, and the field-name string is used in that
		// error message.
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
		target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
	}
	
	@Override public void unbind(T target) {
		// After unbind the fields are null, which hideSwipeLoading guards against.
		target.mRecyclerView = null;
		target.ptrLayout = null;
	}
}
