/*
 * Attaches the detail screen's thirteen view fields to views looked up by resource id in the given
 * source, and clears them again on unbind. bind runs when the activity calls
 * ButterKnife.bind(this), so the fields are set before the screen code reads them. Each lookup is
 * required: ButterKnife fails the bind, naming the field, when a view is absent.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ProjectDecomposeDetail_Activity$$ViewBinder<T extends ProjectDecomposeDetail_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view by id and casts it to the field's declared type. The
     * quoted field name only appears in the error raised when the view is missing or the cast
     * fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
        target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_inspected, "field 'tvInspected'");
        target.tvInspected = finder.castView(view, R.id.tv_inspected, "field 'tvInspected'");
        view = (View) finder.findRequiredView(source, R.id.tv_ProPortion, "field 'tvProPortion'");
        target.tvProPortion = finder.castView(view, R.id.tv_ProPortion, "field 'tvProPortion'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds its views. Any use of these
     * fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.ivRight = null;
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDayNum = null;
        target.tvContent = null;
        target.tvCount = null;
        target.tvUnit = null;
        target.tvInspected = null;
        target.tvProPortion = null;
        target.tvPrice = null;
    }
}
