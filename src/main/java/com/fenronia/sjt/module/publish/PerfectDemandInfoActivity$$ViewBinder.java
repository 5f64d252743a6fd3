/*
 * Generated ButterKnife view binder for PerfectDemandInfoActivity. bind() looks up each of the
 * activity's 19 bound views in the given source, casts it to the field's declared type and stores
 * it on the target. For the 15 clickable views it also installs a listener that forwards to the
 * target's single onViewClicked handler, which then dispatches on view id. unbind() nulls the same
 * 19 fields so the activity no longer holds its views after teardown. bind must run before any of
 * those fields is read, and unbind should only follow a completed bind.
 */
package com.fenronia.sjt.module.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The type bound on T lets the binder write the activity's package-private view fields directly.
 * That works only because both classes are in the same package.
 */
public class PerfectDemandInfoActivity$$ViewBinder<T extends PerfectDemandInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails immediately if the layout lacks this id, so a renamed or removed
    // layout id surfaces here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The same View reference that was just cast is reused to attach the listener, so the click
    // handler and the field always refer to one instance. DebouncingOnClickListener drops a second
    // click delivered before the first has been handled, which guards against double save or
    // double dialog opening.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container gets no listener because its id is not in the activity's click list.
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    // The description EditText is clickable as well, so the activity can restore its focus and
    // open the keyboard after a dialog removed it.
    view = finder.findRequiredView(source, R.id.et_demand_desc, "field 'etDemandDesc' and method 'onViewClicked'");
    target.etDemandDesc = finder.castView(view, R.id.et_demand_desc, "field 'etDemandDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The character counter is display-only and has no click handling.
    view = finder.findRequiredView(source, R.id.tv_num_msg, "field 'tvNumMsg'");
    target.tvNumMsg = finder.castView(view, R.id.tv_num_msg, "field 'tvNumMsg'");
    // Every attribute row from here to the end follows the same pattern: bind the TextView, then
    // route clicks to onViewClicked, where the view id selects the matching dialog.
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket' and method 'onViewClicked'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aim_client, "field 'tvAimClient' and method 'onViewClicked'");
    target.tvAimClient = finder.castView(view, R.id.tv_aim_client, "field 'tvAimClient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_scene, "field 'tvUseScene' and method 'onViewClicked'");
    target.tvUseScene = finder.castView(view, R.id.tv_use_scene, "field 'tvUseScene'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales_path, "field 'tvSalesPath' and method 'onViewClicked'");
    target.tvSalesPath = finder.castView(view, R.id.tv_sales_path, "field 'tvSalesPath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onViewClicked'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme' and method 'onViewClicked'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cost_grade, "field 'tvCostGrade' and method 'onViewClicked'");
    target.tvCostGrade = finder.castView(view, R.id.tv_cost_grade, "field 'tvCostGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_craft, "field 'tvCraft' and method 'onViewClicked'");
    target.tvCraft = finder.castView(view, R.id.tv_craft, "field 'tvCraft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack' and method 'onViewClicked'");
    target.tvPack = finder.castView(view, R.id.tv_pack, "field 'tvPack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_requirement, "field 'tvOtherRequirement' and method 'onViewClicked'");
    target.tvOtherRequirement = finder.castView(view, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, including the non-clickable ones. Listeners stay on the views,
   * but those views are released along with the activity's layout.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTiitleText = null;
    target.tvSave = null;
    target.llPresent = null;
    target.etDemandDesc = null;
    target.tvNumMsg = null;
    target.tvAimMarket = null;
    target.tvAimClient = null;
    target.tvUseScene = null;
    target.tvSalesPath = null;
    target.tvMaterial = null;
    target.tvFunction = null;
    target.tvStyle = null;
    target.tvTheme = null;
    target.tvCostGrade = null;
    target.tvCraft = null;
    target.tvPack = null;
    target.tvOtherRequirement = null;
  }
}
