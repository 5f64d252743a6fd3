/*
 * Binds the views of MyEditSubscribeBrandActivity by resource id and wires their clicks. bind
 * looks up eleven views in the source, casts each to the type of its field and assigns it. Three
 * of them (change_data_tv, rl_back and rl_right) also get a click listener that forwards to the
 * activity's onViewClicked. unbind sets the same eleven fields back to null, so bind has to run
 * before the activity touches any of them.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class MyEditSubscribeBrandActivity$$ViewBinder<T extends com.fenronia.sjt.module.subscribe.MyEditSubscribeBrandActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an error naming the field if the id is not in the
     * inflated layout. Each castView call fails the same way if the view is not of the field's
     * type, so a layout change surfaces here and not later as a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.userFluidLayout = (FluidLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_fluid_layout, "field 'userFluidLayout'"), R.id.user_fluid_layout, "field 'userFluidLayout'");
        target.noDataTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'"), R.id.no_data_tv, "field 'noDataTv'");
        // A single local holds each clickable view, because the field assignment and the listener
        // both need the same looked-up instance.
        View view;
        view = (View) finder.findRequiredView(source, R.id.change_data_tv, "field 'changeDataTv' and method 'onViewClicked'");
        target.changeDataTv = (TextView) finder.castView(view, R.id.change_data_tv, "field 'changeDataTv'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap reaches onViewClicked only once. The debounce state is shared across all
        // such listeners, not kept per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.changeDataLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.change_data_ll, "field 'changeDataLl'"), R.id.change_data_ll, "field 'changeDataLl'");
        target.otherFluidLayout = (FluidLayout) finder.castView((View) finder.findRequiredView(source, R.id.other_fluid_layout, "field 'otherFluidLayout'"), R.id.other_fluid_layout, "field 'otherFluidLayout'");
        target.linearlayout1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearlayout1, "field 'linearlayout1'"), R.id.linearlayout1, "field 'linearlayout1'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the field references. Any code that reads these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.userFluidLayout = null;
        target.noDataTv = null;
        target.changeDataTv = null;
        target.changeDataLl = null;
        target.otherFluidLayout = null;
        target.linearlayout1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.tvTiitleText = null;
        target.tvRight = null;
        target.rlRight = null;
    }
}
