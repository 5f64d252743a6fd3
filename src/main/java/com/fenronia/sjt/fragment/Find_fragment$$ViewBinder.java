/*
 * Binds Find_fragment's annotated view fields and click handlers to a view hierarchy. `bind` looks
 * up every required id in `source` through the ButterKnife `Finder`, stores the views that have
 * fields on the target, and gives each clickable view a listener that forwards to
 * `target.onClick`. That single method tells the views apart by id. `unbind` clears only the
 * stored fields, so the target no longer references the views once they are destroyed.
 */
package com.fenronia.sjt.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class Find_fragment$$ViewBinder<T extends Find_fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the fragment's root view. Every lookup here is required, so the layout must
   * contain all eighteen ids or binding stops partway with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with an error that names the field or method in the description
    // string when the id is absent. `castView` then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_plan1, "field 'ivPlan1' and method 'onClick'");
    target.ivPlan1 = finder.castView(view, R.id.iv_plan1, "field 'ivPlan1'");
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step, posted to
    // the main thread, has run. A quick double tap on a plan image therefore opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_devNum1, "field 'tvDevNum1'");
    target.tvDevNum1 = finder.castView(view, R.id.tv_devNum1, "field 'tvDevNum1'");
    view = finder.findRequiredView(source, R.id.tv_plan1, "field 'tvPlan1'");
    target.tvPlan1 = finder.castView(view, R.id.tv_plan1, "field 'tvPlan1'");
    view = finder.findRequiredView(source, R.id.tv_devNum2, "field 'tvDevNum2'");
    target.tvDevNum2 = finder.castView(view, R.id.tv_devNum2, "field 'tvDevNum2'");
    view = finder.findRequiredView(source, R.id.tv_plan2, "field 'tvPlan2'");
    target.tvPlan2 = finder.castView(view, R.id.tv_plan2, "field 'tvPlan2'");
    view = finder.findRequiredView(source, R.id.iv_plan2, "field 'ivPlan2' and method 'onClick'");
    target.ivPlan2 = finder.castView(view, R.id.iv_plan2, "field 'ivPlan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `rlRight` is kept as a field as well as being clickable, because `onClick` uses it as the
    // anchor for the contact popup.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_plan, "field 'llPlan'");
    target.llPlan = finder.castView(view, R.id.ll_plan, "field 'llPlan'");
    view = finder.findRequiredView(source, R.id.rl_searchDesiner, "field 'rlSearchDesiner' and method 'onClick'");
    target.rlSearchDesiner = finder.castView(view, R.id.rl_searchDesiner, "field 'rlSearchDesiner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids have no field on the target. Only a click listener is attached, so
    // `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_plan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_banlance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_managerCenter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myFile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subscribe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the twelve fields. The listeners stay on the views, which are discarded along with
   * the fragment's view.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.vpBanner = null;
    target.scrollView = null;
    target.ivPlan1 = null;
    target.tvDevNum1 = null;
    target.tvPlan1 = null;
    target.tvDevNum2 = null;
    target.tvPlan2 = null;
    target.ivPlan2 = null;
    target.rlRight = null;
    target.llPlan = null;
    target.rlSearchDesiner = null;
  }
}
