/*
 * Binds the fragment's five view fields to the views found by id in the source, and routes taps on
 * the scroll-to-top image to the fragment's onViewClicked. bind must run before the fragment reads
 * any of these fields. unbind nulls all of them again, so a later callback can tell that the views
 * are gone.
 */
package com.fenronia.sjt.module.pavilion.original;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OriginalPavilionListFragment$$ViewBinder<T extends OriginalPavilionListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted text only names
        // the field, and the method, in that failure message.
        view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
        target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
        view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
        // double tap starts only one smooth scroll.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        // These nulls are what the fragment's null checks on ivScrollTop, ptrLayout and
        // mFilterView detect once the view has been destroyed.
        target.llPresent = null;
        target.mFilterView = null;
        target.mRecyclerView = null;
        target.ivScrollTop = null;
        target.ptrLayout = null;
    }
}
