/*
 * Binds the five view fields of MyEditSubscribeMaterialActivity to their layout views by id and
 * sends clicks on change_data_tv and tv_right to the activity's onClick. bind looks up and casts
 * each view from source, and unbind clears the same fields.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class MyEditSubscribeMaterialActivity$$ViewBinder<T extends MyEditSubscribeMaterialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so a layout
        // without change_data_tv stops binding here.
        view = (View) finder.findRequiredView(source, R.id.change_data_tv, "field 'changeDataTv' and method 'onClick'");
        target.changeDataTv = (TextView) finder.castView(view, R.id.change_data_tv, "field 'changeDataTv'");
        // The debouncing listener drops rapid repeat taps before passing the view to onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.changeDataLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.change_data_ll, "field 'changeDataLl'"), R.id.change_data_ll, "field 'changeDataLl'");
        target.noDataTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'"), R.id.no_data_tv, "field 'noDataTv'");
        target.user_fluid_layout = (FluidLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_fluid_layout, "field 'user_fluid_layout'"), R.id.user_fluid_layout, "field 'user_fluid_layout'");
        target.other_fluid_layout = (FluidLayout) finder.castView((View) finder.findRequiredView(source, R.id.other_fluid_layout, "field 'other_fluid_layout'"), R.id.other_fluid_layout, "field 'other_fluid_layout'");
        // tv_right gets only a click listener and no field, so the local view variable is reused
        // for it.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.changeDataTv = null;
        target.changeDataLl = null;
        target.noDataTv = null;
        target.user_fluid_layout = null;
        target.other_fluid_layout = null;
    }
}
