/*
 * Wires the license-certification screen's views to its fields and sends commit-button clicks to
 * the activity. bind looks up each required view by id in the source and casts it to the field's
 * type; a missing view fails with the given field description. The commit button also gets a
 * debouncing click listener that calls onViewClicked. unbind sets every bound field back to null
 * so the target no longer holds the views.
 */
package com.fenronia.sjt.module.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.StateButton;

public class LicenseCertifyActivity$$ViewBinder<T extends LicenseCertifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Kept in a local because the commit button is both assigned to a field and given a click
        // listener.
        View view;
        target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.rlRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
        target.etCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'"), R.id.et_company_name, "field 'etCompanyName'");
        target.etLicenseNum = finder.castView((View) finder.findRequiredView(source, R.id.et_license_num, "field 'etLicenseNum'"), R.id.et_license_num, "field 'etLicenseNum'");
        target.etLegalPerson = finder.castView((View) finder.findRequiredView(source, R.id.et_legal_person, "field 'etLegalPerson'"), R.id.et_legal_person, "field 'etLegalPerson'");
        target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
        // The description names both the field and the method, so an error for a missing button
        // points at both uses.
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the button.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.etCompanyName = null;
        target.etLicenseNum = null;
        target.etLegalPerson = null;
        target.checkbox = null;
        target.btnCommit = null;
    }
}
