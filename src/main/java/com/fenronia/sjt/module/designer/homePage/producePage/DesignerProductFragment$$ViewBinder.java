/*
 * Connects the fragment's annotated fields and its click handler to views in its inflated layout
 * through ButterKnife. bind looks up each id in the source, casts the view into the matching
 * field, and routes clicks on the jump button to onCliclView. unbind clears the same fields, so
 * the fragment keeps no view references after its layout is gone.
 */
package com.fenronia.sjt.module.designer.homePage.producePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerProductFragment$$ViewBinder<T extends com.fenronia.sjt.module.designer.homePage.producePage.DesignerProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent. Every id
    // here must therefore exist in the layout the fragment inflates, or binding stops at that
    // field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
    target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'mlayoutTop'");
    target.mlayoutTop = finder.castView(view, R.id.layout_top, "field 'mlayoutTop'");
    view = finder.findRequiredView(source, R.id.tv_sale_precent, "field 'mTvSalePrecent'");
    target.mTvSalePrecent = finder.castView(view, R.id.tv_sale_precent, "field 'mTvSalePrecent'");
    view = finder.findRequiredView(source, R.id.tv_has_sale, "field 'mTvHasSale'");
    target.mTvHasSale = finder.castView(view, R.id.tv_has_sale, "field 'mTvHasSale'");
    view = finder.findRequiredView(source, R.id.tv_onsale, "field 'mTvOnSale'");
    target.mTvOnSale = finder.castView(view, R.id.tv_onsale, "field 'mTvOnSale'");
    view = finder.findRequiredView(source, R.id.tv_jump, "method 'onCliclView'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one burst
    // of taps reaches onCliclView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these are nulled, any fragment code that runs later must guard against null, as
    // setData does.
    target.mRecyclerView = null;
    target.netScrollView = null;
    target.mlayoutTop = null;
    target.mTvSalePrecent = null;
    target.mTvHasSale = null;
    target.mTvOnSale = null;
  }
}
