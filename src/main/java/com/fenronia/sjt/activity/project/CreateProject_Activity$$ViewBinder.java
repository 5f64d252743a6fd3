/*
 * Connects the project-creation layout to the view fields and the click handler of
 * CreateProject_Activity. bind goes through a fixed list of layout ids. For each id it finds the
 * view under the given source, casts it to the field's declared type and stores it on the target.
 * Six of those views also get a click listener that forwards to target.onClick. unbind clears the
 * same fields again. bind has to run before the activity reads any of these fields, and nothing
 * should read them after unbind.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.NoScrollGridView;
import com.prirara.cube.widget.SwitchButton;

/**
 * The type parameter lets one binder serve CreateProject_Activity or any subclass of it, because
 * only the fields and the onClick method declared on that class are touched.
 */
public class CreateProject_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.project.CreateProject_Activity> implements ButterKnife.ViewBinder<T> {

  /**
   * The finder decides how views are searched under source, which is whatever object was passed to
   * ButterKnife.bind. Lookups run in the order written. A layout missing one of these ids stops
   * binding at that id with an error that quotes the description text, and fields assigned before
   * it stay set.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it always holds the view found last; each
    // setOnClickListener call below relies on that to reach the view just bound.
    View view;
    // The quoted description is only used to name the field in the error raised when
    // R.id.tv_tiitle_text cannot be found; it has no effect on a successful lookup.
    view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView checks the found view against the field type, TextView here, and reports the same
    // field name if the layout puts a different widget class under that id.
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = (View) finder.findRequiredView(source, R.id.gv_add, "field 'gvAdd'");
    target.gvAdd = (NoScrollGridView) finder.castView(view, R.id.gv_add, "field 'gvAdd'");
    view = (View) finder.findRequiredView(source, R.id.tv_descCount, "field 'tvDescCount'");
    target.tvDescCount = (TextView) finder.castView(view, R.id.tv_descCount, "field 'tvDescCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = (TextView) finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_inspected_count, "field 'tvInspectedCount'");
    target.tvInspectedCount = (TextView) finder.castView(view, R.id.tv_inspected_count, "field 'tvInspectedCount'");
    view = (View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText) finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_platformFee, "field 'tvPlatformFee'");
    target.tvPlatformFee = (TextView) finder.castView(view, R.id.tv_platformFee, "field 'tvPlatformFee'");
    view = (View) finder.findRequiredView(source, R.id.tv_designFee, "field 'tvDesignFee'");
    target.tvDesignFee = (TextView) finder.castView(view, R.id.tv_designFee, "field 'tvDesignFee'");
    view = (View) finder.findRequiredView(source, R.id.ll_fee, "field 'llFee'");
    target.llFee = (LinearLayout) finder.castView(view, R.id.ll_fee, "field 'llFee'");
    view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'");
    target.llNodecompose = (LinearLayout) finder.castView(view, R.id.ll_nodecompose, "field 'llNodecompose'");
    view = (View) finder.findRequiredView(source, R.id.sw_decompose, "field 'swDecompose'");
    // Only the type of the SwitchButton is checked here; whether it is on or off is read later by
    // the activity itself.
    target.swDecompose = (SwitchButton) finder.castView(view, R.id.sw_decompose, "field 'swDecompose'");
    view = (View) finder.findRequiredView(source, R.id.ll_decompose, "field 'llDecompose'");
    target.llDecompose = (LinearLayout) finder.castView(view, R.id.ll_decompose, "field 'llDecompose'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_decompose, "field 'tvCreateDecompose'");
    target.tvCreateDecompose = (TextView) finder.castView(view, R.id.tv_create_decompose, "field 'tvCreateDecompose'");
    view = (View) finder.findRequiredView(source, R.id.ll_stage, "field 'llStage'");
    target.llStage = (LinearLayout) finder.castView(view, R.id.ll_stage, "field 'llStage'");
    view = (View) finder.findRequiredView(source, R.id.sw_ishost, "field 'swIshost'");
    target.swIshost = (SwitchButton) finder.castView(view, R.id.sw_ishost, "field 'swIshost'");
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_project_desc, "field 'etProjectDesc'");
    target.etProjectDesc = (EditText) finder.castView(view, R.id.et_project_desc, "field 'etProjectDesc'");
    // The description names both the field and onClick because this id is used for both; the
    // listener below is attached to the same view that was just stored in rlStartTime.
    view = (View) finder.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = (RelativeLayout) finder.castView(view, R.id.rl_startTime, "field 'rlStartTime'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches the activity once; doClick receives the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every click listener in bind forwards to the same target.onClick, which tells the
          // sources apart by their view id.
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = (RelativeLayout) finder.castView(view, R.id.rl_endTime, "field 'rlEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = (EditText) finder.castView(view, R.id.et_count, "field 'etCount'");
    view = (View) finder.findRequiredView(source, R.id.et_inspected, "field 'etInspected'");
    target.etInspected = (EditText) finder.castView(view, R.id.et_inspected, "field 'etInspected'");
    // activity_create_project_ is both the layout name and the id of the root RelativeLayout
    // inside it; the field refers to that root view.
    view = (View) finder.findRequiredView(source, R.id.activity_create_project_, "field 'activityCreateProject'");
    target.activityCreateProject = (RelativeLayout) finder.castView(view, R.id.activity_create_project_, "field 'activityCreateProject'");
    // The publish button is debounced like the other click targets, so a fast double tap on it
    // starts the publish check once.
    view = (View) finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = (Button) finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = (TextView) finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = (TextView) finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    // tv_series and tv_zhang are bound as fields and as click targets, because the activity both
    // restyles them and reads their tags.
    view = (View) finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries' and method 'onClick'");
    target.tvSeries = (TextView) finder.castView(view, R.id.tv_series, "field 'tvSeries'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_zhang, "field 'tvZhang' and method 'onClick'");
    target.tvZhang = (TextView) finder.castView(view, R.id.tv_zhang, "field 'tvZhang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The whole row for adding a designer is the click target, while tvAddDesigner and the avatar
    // and name views below are only bound as fields so the activity can swap them.
    view = (View) finder.findRequiredView(source, R.id.rl_addDesigner, "field 'rlAddDesigner' and method 'onClick'");
    target.rlAddDesigner = (RelativeLayout) finder.castView(view, R.id.rl_addDesigner, "field 'rlAddDesigner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_addDesigner, "field 'tvAddDesigner'");
    target.tvAddDesigner = (TextView) finder.castView(view, R.id.tv_addDesigner, "field 'tvAddDesigner'");
    view = (View) finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    target.ivDesignerAvatar = (ImageView) finder.castView(view, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'");
    target.tvDesignerName = (TextView) finder.castView(view, R.id.tv_designerName, "field 'tvDesignerName'");
    view = (View) finder.findRequiredView(source, R.id.ll_addDesigner, "field 'llAddDesigner'");
    target.llAddDesigner = (LinearLayout) finder.castView(view, R.id.ll_addDesigner, "field 'llAddDesigner'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so that the target no longer
   * references the layout's views.
   */
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.gvAdd = null;
    target.tvDescCount = null;
    target.tvContentCount = null;
    target.etContent = null;
    target.tvInspectedCount = null;
    target.etPrice = null;
    target.tvPlatformFee = null;
    target.tvDesignFee = null;
    target.llFee = null;
    target.scrollView = null;
    target.llNodecompose = null;
    target.swDecompose = null;
    target.llDecompose = null;
    target.tvCreateDecompose = null;
    target.llStage = null;
    target.swIshost = null;
    target.etTitle = null;
    target.etProjectDesc = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.etCount = null;
    target.etInspected = null;
    target.activityCreateProject = null;
    target.btnPublish = null;
    target.tvDayNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSeries = null;
    target.tvZhang = null;
    target.rlAddDesigner = null;
    target.tvAddDesigner = null;
    target.ivDesignerAvatar = null;
    target.tvDesignerName = null;
    target.llAddDesigner = null;
  }
}
