/*
 * Connects BaseSearch_Activity's ten view fields to the inflated layout, and later disconnects
 * them. bind looks up each view by resource id, casts it to the field's type and stores it on the
 * target. The cancel text and the spinner row also get a debounced click listener that calls
 * target.onClick, which then picks an action by view id. unbind sets the same fields back to null.
 */
package com.fenronia.sjt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

/**
 * The bound T is BaseSearch_Activity or a subclass, so its package-private fields can be assigned
 * directly.
 */
public class BaseSearch_Activity$$ViewBinder<T extends BaseSearch_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the id is absent from the
    // source, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner' and method 'onClick'");
    target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvNums'");
    target.mTvNums = finder.castView(view, R.id.tv_nums, "field 'mTvNums'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    view = finder.findRequiredView(source, R.id.recycler_SearchDesiner, "field 'recyclerSearchDesiner'");
    target.recyclerSearchDesiner = finder.castView(view, R.id.recycler_SearchDesiner, "field 'recyclerSearchDesiner'");
    view = finder.findRequiredView(source, R.id.recycler_SearchWorks, "field 'recyclerSearchWorks'");
    target.recyclerSearchWorks = finder.castView(view, R.id.recycler_SearchWorks, "field 'recyclerSearchWorks'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared and the click listeners stay on the views. The
    // activity's stopLoadData and stop check the list fields for null before they use them.
    target.tvCancel = null;
    target.tvSelect = null;
    target.llSpinner = null;
    target.etSearch = null;
    target.rlParent = null;
    target.mTvNums = null;
    target.mTvType = null;
    target.mLayoutResult = null;
    target.recyclerSearchDesiner = null;
    target.recyclerSearchWorks = null;
  }
}
