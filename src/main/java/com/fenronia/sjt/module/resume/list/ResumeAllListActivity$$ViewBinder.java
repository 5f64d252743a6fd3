/*
 * Binds the resume list screen's eight views by id onto the target's fields and sends clicks on
 * the search bar to target.onViewClicked(). The finder looks up each view and casts it to its
 * field's type. unbind() sets all eight fields back to null.
 * ResumeAllListActivity.hideSwipeLoading checks ptrLayout for null before using it.
 */
package com.fenronia.sjt.module.resume.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ResumeAllListActivity$$ViewBinder<T extends ResumeAllListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with a message naming the quoted field if the layout lacks
    // that id, so activity_resume_all_list has to contain all eight views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The description names both the llSearch field and the onViewClicked method because this
    // single view is stored and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The debouncing wrapper drops taps that come too close together, so a fast double tap on the
    // search bar opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is cleared, so the target keeps no view references after unbinding.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llSearch = null;
    target.mFilterView = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
