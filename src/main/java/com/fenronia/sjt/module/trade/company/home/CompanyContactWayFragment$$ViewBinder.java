/*
 * Assigns CompanyContactWayFragment's annotated fields to views found by id in the given source.
 * Clicks on the open-member and call views are routed to the fragment's onViewClicked. bind must
 * run after the layout exists, and every lookup is a required one, so a missing id stops binding
 * with the quoted field description. unbind clears each field that bind set, so the fragment keeps
 * no view references afterwards.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class CompanyContactWayFragment$$ViewBinder<T extends CompanyContactWayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llNoPermission = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_permission, "field 'llNoPermission'"), R.id.ll_no_permission, "field 'llNoPermission'");
        // The lookup description names both the field and the click method, because this one view
        // serves both.
        View openMemberView = (View) finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
        target.tvOpenMember = finder.castView(openMemberView, R.id.tv_open_member, "field 'tvOpenMember'");
        // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked,
        // which tells the two buttons apart by view id.
        openMemberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llHasPermission = finder.castView((View) finder.findRequiredView(source, R.id.ll_has_permission, "field 'llHasPermission'"), R.id.ll_has_permission, "field 'llHasPermission'");
        target.tvContactName = finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName'"), R.id.tv_contact_name, "field 'tvContactName'");
        target.llContactName = finder.castView((View) finder.findRequiredView(source, R.id.ll_contact_name, "field 'llContactName'"), R.id.ll_contact_name, "field 'llContactName'");
        target.tvContactPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'"), R.id.tv_contact_phone, "field 'tvContactPhone'");
        // Same pattern as the open-member view: the call button is bound as a field and also
        // forwards its clicks to onViewClicked.
        View view = (View) finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llContactPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_contact_phone, "field 'llContactPhone'"), R.id.ll_contact_phone, "field 'llContactPhone'");
        target.tvCompanyAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'"), R.id.tv_company_address, "field 'tvCompanyAddress'");
        target.llCompanyAddress = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_address, "field 'llCompanyAddress'"), R.id.ll_company_address, "field 'llCompanyAddress'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same ten fields that bind assigns.
        target.llNoPermission = null;
        target.tvOpenMember = null;
        target.llHasPermission = null;
        target.tvContactName = null;
        target.llContactName = null;
        target.tvContactPhone = null;
        target.tvCall = null;
        target.llContactPhone = null;
        target.tvCompanyAddress = null;
        target.llCompanyAddress = null;
    }
}
