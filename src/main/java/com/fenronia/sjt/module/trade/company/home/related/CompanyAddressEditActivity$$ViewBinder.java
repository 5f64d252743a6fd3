/*
 * Connects the address edit screen's layout views to the activity's matching fields by id, and
 * sends taps on the area label to the activity's onViewClicked; unbind clears those fields again.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Assigns the target's fields directly, so they must not be private in CompanyAddressEditActivity.
 */
public class CompanyAddressEditActivity$$ViewBinder<T extends CompanyAddressEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not of the field's type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The description names both the field and the click method, so a missing view reports
        // both uses.
        view = finder.findRequiredView(source, R.id.tv_comp_area, "field 'tvCompArea' and method 'onViewClicked'");
        target.tvCompArea = finder.castView(view, R.id.tv_comp_area, "field 'tvCompArea'");
        // The debouncing listener drops further taps that come just after one has fired, so a
        // double tap opens the area dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set on the area label stays on
        // that view.
        target.rlBack = null;
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvRightTxt = null;
        target.title = null;
        target.tvCompArea = null;
        target.etAddress = null;
    }
}
