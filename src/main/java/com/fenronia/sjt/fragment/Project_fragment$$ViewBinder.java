/*
 * Connects Project_fragment to its inflated views. bind finds each of eight required views by id,
 * casts it to its field's type and stores it on the target, and unbind sets all eight fields back
 * to null. Three of them also get a click listener that forwards to the target's single onClick,
 * which switches on the view id: the filter row, the new-build text and the publish-demand row.
 * The quoted descriptions name the field or method in the error raised when a required view is
 * missing.
 */
package com.fenronia.sjt.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class Project_fragment$$ViewBinder<T extends Project_fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_project, "field 'lvProject'");
    target.lvProject = finder.castView(view, R.id.lv_project, "field 'lvProject'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been processed, so a quick double tap triggers the popup or screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_newBuild, "field 'tvNewBuild' and method 'onClick'");
    target.tvNewBuild = finder.castView(view, R.id.tv_newBuild, "field 'tvNewBuild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.ll_publishDemand, "field 'llPublishDemand' and method 'onClick'");
    target.llPublishDemand = finder.castView(view, R.id.ll_publishDemand, "field 'llPublishDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lv, "field 'llLv'");
    target.llLv = finder.castView(view, R.id.ll_lv, "field 'llLv'");
    view = finder.findRequiredView(source, R.id.ll_noProject, "field 'llNoProject'");
    target.llNoProject = finder.castView(view, R.id.ll_noProject, "field 'llNoProject'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the fragment's network callbacks and stopLoadData detect that the
    // view is gone.
    target.lvProject = null;
    target.tvTiitleText = null;
    target.llFilter = null;
    target.tvNewBuild = null;
    target.ptrLayout = null;
    target.llPublishDemand = null;
    target.llLv = null;
    target.llNoProject = null;
  }
}
