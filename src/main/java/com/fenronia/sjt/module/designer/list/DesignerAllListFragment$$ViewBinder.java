/*
 * Wires the fragment's view fields to views found in the given source and sends clicks on four
 * container views to the fragment's onClick. unbind later clears those same fields. bind looks up
 * each id with findRequiredView, which throws with the quoted description when the view is absent.
 * It then casts the view to the field's declared type and stores it on the target. unbind sets the
 * same sixteen fields back to null, so the fragment holds no views after teardown.
 */
package com.fenronia.sjt.module.designer.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DesignerAllListFragment$$ViewBinder<T extends com.fenronia.sjt.module.designer.list.DesignerAllListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is only needed until the castView or
    // setOnClickListener call that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'");
    target.tvCategort = finder.castView(view, R.id.tv_categort, "field 'tvCategort'");
    view = finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'");
    target.ivCategort = finder.castView(view, R.id.iv_categort, "field 'ivCategort'");
    // The description names both the field and onClick because this view carries a binding and a
    // click listener. The text only shows up in the exception when the id cannot be found in the
    // source.
    view = finder.findRequiredView(source, R.id.ll_categort, "field 'llCategort' and method 'onClick'");
    target.llCategort = finder.castView(view, R.id.ll_categort, "field 'llCategort'");
    // The debouncing base class ignores a further click that arrives before the current one has
    // been dispatched. A fast double tap on a filter tab therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    // Same pattern as the category container. All four listeners call the single onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType'");
    target.tvChooseType = finder.castView(view, R.id.tv_choose_type, "field 'tvChooseType'");
    view = finder.findRequiredView(source, R.id.iv_choose_type, "field 'ivChooseType'");
    target.ivChooseType = finder.castView(view, R.id.iv_choose_type, "field 'ivChooseType'");
    view = finder.findRequiredView(source, R.id.ll_choose_type, "field 'llChooseType' and method 'onClick'");
    target.llChooseType = finder.castView(view, R.id.ll_choose_type, "field 'llChooseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    target.ChoiceLayout = finder.castView(view, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    // viewHood is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    target.viewHood = view;
  }

  /**
   * Must null exactly the fields that bind assigns. A field set in bind but missing here would
   * keep its view reachable from the fragment after the view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvCategort = null;
    target.ivCategort = null;
    target.llCategort = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.rlAddress = null;
    target.tvMore = null;
    target.ivMore = null;
    target.rlMore = null;
    target.tvChooseType = null;
    target.ivChooseType = null;
    target.llChooseType = null;
    target.ChoiceLayout = null;
    target.lv = null;
    target.ptrLayout = null;
    target.viewHood = null;
  }
}
