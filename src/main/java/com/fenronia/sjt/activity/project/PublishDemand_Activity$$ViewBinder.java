/*
 * Looks up each view that PublishDemand_Activity uses by resource ID, casts it to the field's
 * declared type and stores it on the target, so the activity's fields are filled before it reads
 * them. For the seven views that also take clicks, it attaches a debouncing listener that forwards
 * every click to the target's single onClick method. unbind sets the same 26 fields back to null,
 * so nothing may read them after it runs.
 */
package com.fenronia.sjt.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * T is bounded by the activity class so that bind and unbind can assign its package-private view
 * fields directly, with no reflection.
 */
public class PublishDemand_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.project.PublishDemand_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed by a cast, and where needed by
    // a listener, before the next ID is looked up.
    View view;
    // findRequiredView fails when the ID is absent from source, and the quoted text names the
    // field in that failure. Every view in this method is therefore mandatory in the layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView checks the found view against the field type, so a layout that uses a different
    // widget class for this ID fails here rather than later.
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_demand_desc, "field 'etDemandDesc'");
    target.etDemandDesc = (EditText) finder.castView(view, R.id.et_demand_desc, "field 'etDemandDesc'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = (RecyclerView) finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    view = finder.findRequiredView(source, R.id.tv_descCount, "field 'tvDescCount'");
    target.tvDescCount = (TextView) finder.castView(view, R.id.tv_descCount, "field 'tvDescCount'");
    // The description names both the field and onClick because this one view feeds the field and
    // the click binding.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = (TextView) finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has run, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which branches on the view's ID. A new
        // clickable view therefore also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = (TextView) finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    // The row layout, not the text view inside it, takes the click that opens the date picker.
    view = finder.findRequiredView(source, R.id.ll_startTime, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = (LinearLayout) finder.castView(view, R.id.ll_startTime, "field 'llStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_endTime, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = (LinearLayout) finder.castView(view, R.id.ll_endTime, "field 'llEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signle_price_unit, "field 'mTvSinglePriceUnit' and method 'onClick'");
    target.mTvSinglePriceUnit = (TextView) finder.castView(view, R.id.tv_signle_price_unit, "field 'mTvSinglePriceUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_market, "field 'mEtMarket'");
    target.mEtMarket = (EditText) finder.castView(view, R.id.et_market, "field 'mEtMarket'");
    view = finder.findRequiredView(source, R.id.et_material, "field 'mEtMaterial'");
    target.mEtMaterial = (EditText) finder.castView(view, R.id.et_material, "field 'mEtMaterial'");
    view = finder.findRequiredView(source, R.id.et_style, "field 'mEtStyle'");
    target.mEtStyle = (EditText) finder.castView(view, R.id.et_style, "field 'mEtStyle'");
    view = finder.findRequiredView(source, R.id.et_designTheme, "field 'mEtDesignerTheme'");
    target.mEtDesignerTheme = (EditText) finder.castView(view, R.id.et_designTheme, "field 'mEtDesignerTheme'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_selectCompany, "field 'tvSelectCompany' and method 'onClick'");
    target.tvSelectCompany = (TextView) finder.castView(view, R.id.tv_selectCompany, "field 'tvSelectCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_designeCategory, "field 'tvDesigneCategory'");
    target.tvDesigneCategory = (TextView) finder.castView(view, R.id.tv_designeCategory, "field 'tvDesigneCategory'");
    view = finder.findRequiredView(source, R.id.ll_designeCategory, "field 'llDesigneCategory' and method 'onClick'");
    target.llDesigneCategory = (LinearLayout) finder.castView(view, R.id.ll_designeCategory, "field 'llDesigneCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desinerName, "field 'tvDesinerName'");
    target.tvDesinerName = (TextView) finder.castView(view, R.id.tv_desinerName, "field 'tvDesinerName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // This row is bound only as a field, with no click. The activity just shows or hides it.
    view = finder.findRequiredView(source, R.id.ll_desinerName, "field 'llDesinerName'");
    target.llDesinerName = (LinearLayout) finder.castView(view, R.id.ll_desinerName, "field 'llDesinerName'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText) finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_workCount, "field 'etWorkCount'");
    target.etWorkCount = (EditText) finder.castView(view, R.id.et_workCount, "field 'etWorkCount'");
  }

  /**
   * The fields are cleared in the same order they were bound. Any field added to bind needs a
   * matching line here, or the target keeps a reference to the view.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.etTitle = null;
    target.etDemandDesc = null;
    target.mRvGallery = null;
    target.tvDescCount = null;
    target.tvPublish = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.rlRight = null;
    target.mTvSinglePriceUnit = null;
    target.mEtMarket = null;
    target.mEtMaterial = null;
    target.mEtStyle = null;
    target.mEtDesignerTheme = null;
    target.mCheckBox = null;
    target.mTvTotalPrice = null;
    target.tvSelectCompany = null;
    target.tvDesigneCategory = null;
    target.llDesigneCategory = null;
    target.tvDesinerName = null;
    target.mIvAvatar = null;
    target.llDesinerName = null;
    target.etPrice = null;
    target.etWorkCount = null;
  }
}
