/*
 * Binds the project detail screen's views to the matching fields of ProjectDetail_Activity, and
 * later clears those fields again. For each field, bind looks up a view by its resource id in the
 * source, casts it to the field's declared type and assigns it. unbind sets the same 21 fields
 * back to null, so the activity no longer holds views from a torn-down layout. Each string
 * argument such as "field 'ivRight'" only labels the target in ButterKnife's error message when a
 * lookup or cast fails.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ProjectDetail_Activity$$ViewBinder<T extends com.fenronia.sjt.activity.project.ProjectDetail_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind. findRequiredView throws if the id is absent from the source,
   * and castView throws if the view is not the field's type, so a layout edit that drops or
   * retypes any of these ids fails at bind time rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every line below follows the same pattern: find by id, cast to the field type, store on
		// the target; only the id, type and label change.
		target.ivRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
		target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
		target.llStage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stage, "field 'llStage'"), R.id.ll_stage, "field 'llStage'");
		target.llNodecompose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'"), R.id.ll_nodecompose, "field 'llNodecompose'");
		target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
		target.tvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'"), R.id.tv_companyName, "field 'tvCompanyName'");
		target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
		target.tvDesignerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'"), R.id.tv_designerName, "field 'tvDesignerName'");
		target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
		target.tvStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'");
		target.tvEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime, "field 'tvEndTime'");
		target.tvDayNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'"), R.id.tv_dayNum, "field 'tvDayNum'");
		target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
		target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
		target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
		target.tvInspected = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inspected, "field 'tvInspected'"), R.id.tv_inspected, "field 'tvInspected'");
		target.tvPCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pCode, "field 'tvPCode'"), R.id.tv_pCode, "field 'tvPCode'");
		target.ivDesignerAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'"), R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
		target.tvStutas = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stutas, "field 'tvStutas'"), R.id.tv_stutas, "field 'tvStutas'");
		// The field name and the id differ here: llParent is bound to R.id.ll_Parent2, so renaming
		// either one means updating the other by hand.
		target.llParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_Parent2, "field 'llParent'"), R.id.ll_Parent2, "field 'llParent'");
	}

  /**
   * Nulls exactly the fields set in bind. Any field added to bind must also be cleared here, or
   * its view reference outlives the unbind.
   */
  @Override public void unbind(T target) {
		target.ivRight = null;
		target.tvTiitleText = null;
		target.llStage = null;
		target.llNodecompose = null;
		target.tvTitle = null;
		target.tvTime = null;
		target.tvCompanyName = null;
		target.tvDesc = null;
		target.tvDesignerName = null;
		target.tvPrice = null;
		target.tvStartTime = null;
		target.tvEndTime = null;
		target.tvDayNum = null;
		target.tvContent = null;
		target.tvCount = null;
		target.tvUnit = null;
		target.tvInspected = null;
		target.tvPCode = null;
		target.ivDesignerAvatar = null;
		target.tvStutas = null;
		target.llParent = null;
	}
}
