/*
 * Looks up each required view of a BuyWorks_Activity layout by resource id and stores it in the
 * matching field of the activity. It also wires five views so that their clicks go to the
 * activity's single onClick method. unbind later clears every stored field. bind must run after
 * the layout is set, because every lookup is required and ButterKnife fails with the given
 * description when a view is missing or has the wrong type.
 */
package com.fenronia.sjt.activity.find;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.prirara.cube.widget.staggered.LoadMoreSataggerGridView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Generic over T so any subclass of the activity can reuse this binder; it writes the target's
 * fields directly, which is why those fields are not private and live in the same package.
 */
public class BuyWorks_Activity$$ViewBinder<T extends BuyWorks_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then cast to the field's declared type with
   * castView; the quoted description names the field or method and ends up in the error if either
   * step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'");
    target.tvCategort = finder.castView(view, R.id.tv_categort, "field 'tvCategort'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'");
    target.ivCategort = finder.castView(view, R.id.iv_categort, "field 'ivCategort'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'");
    target.ivSort = finder.castView(view, R.id.iv_sort, "field 'ivSort'");
    view = finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    target.ChoiceLayout = finder.castView(view, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    // viewHood is declared as a plain View, so it is stored without a cast.
    target.viewHood = view;
    view = finder.findRequiredView(source, R.id.staggered, "field 'staggered'");
    target.staggered = finder.castView(view, R.id.staggered, "field 'staggered'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.dl, "field 'dl'");
    target.dl = finder.castView(view, R.id.dl, "field 'dl'");
    view = finder.findRequiredView(source, R.id.lv_select, "field 'lvSelect'");
    target.lvSelect = finder.castView(view, R.id.lv_select, "field 'lvSelect'");
    // tv_reset is both kept in a field and given a click listener, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The three tab containers are only given click listeners and are never stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_categort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity no longer holds its views; the
   * click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvCategort = null;
    target.tvSelect = null;
    target.tvSort = null;
    target.ivCategort = null;
    target.ivSelect = null;
    target.ivSort = null;
    target.ChoiceLayout = null;
    target.viewHood = null;
    target.staggered = null;
    target.etSearch = null;
    target.ptrLayout = null;
    target.dl = null;
    target.lvSelect = null;
    target.tvReset = null;
    target.llConfirm = null;
    target.tvCount = null;
  }
}
