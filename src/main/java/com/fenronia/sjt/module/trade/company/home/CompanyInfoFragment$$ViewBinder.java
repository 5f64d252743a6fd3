/*
 * Connects the views of the company info layout to the matching fields of a CompanyInfoFragment
 * and later breaks that link. bind looks up each id in the source through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the target. It also gives the open-member
 * and view-license views a click listener that forwards to the target's onViewClicked. unbind sets
 * the same fields back to null, so bind must run before any field is read and unbind only once the
 * views are no longer used.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The type parameter lets this binder write the fields of CompanyInfoFragment or of any subclass
 * of it.
 */
public class CompanyInfoFragment$$ViewBinder<T extends CompanyInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed sequence. The first id missing from source stops binding with an
   * exception whose message carries the quoted description, which leaves the fields before it set
   * and the ones after it null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call takes the view that was just
    // found, so the two lines for one id must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.ll_no_permission, "field 'llNoPermission'");
    target.llNoPermission = finder.castView(view, R.id.ll_no_permission, "field 'llNoPermission'");
    // The description names both the field and the click method because this view serves both; the
    // text only appears in the error if the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = finder.castView(view, R.id.tv_open_member, "field 'tvOpenMember'");
    // The listener goes on the uncast View, which is the same object now stored in tvOpenMember.
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both click listeners call the same method, which tells the two views apart by the id of
        // the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_permission, "field 'llHasPermission'");
    target.llHasPermission = finder.castView(view, R.id.ll_has_permission, "field 'llHasPermission'");
    view = finder.findRequiredView(source, R.id.tv_comp_short_name, "field 'tvCompShortName'");
    target.tvCompShortName = finder.castView(view, R.id.tv_comp_short_name, "field 'tvCompShortName'");
    // This follows the open-member pattern: the license view is stored in a field and is also
    // wired to onViewClicked below.
    view = finder.findRequiredView(source, R.id.tv_look_license, "field 'tvLookLicense' and method 'onViewClicked'");
    target.tvLookLicense = finder.castView(view, R.id.tv_look_license, "field 'tvLookLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_year_value, "field 'llYearValue'");
    target.llYearValue = finder.castView(view, R.id.ll_year_value, "field 'llYearValue'");
    view = finder.findRequiredView(source, R.id.tv_year_value, "field 'tvYearValue'");
    target.tvYearValue = finder.castView(view, R.id.tv_year_value, "field 'tvYearValue'");
    view = finder.findRequiredView(source, R.id.ll_factory_size, "field 'llFactorySize'");
    target.llFactorySize = finder.castView(view, R.id.ll_factory_size, "field 'llFactorySize'");
    view = finder.findRequiredView(source, R.id.tv_factory_size, "field 'tvFactorySize'");
    target.tvFactorySize = finder.castView(view, R.id.tv_factory_size, "field 'tvFactorySize'");
    view = finder.findRequiredView(source, R.id.ll_staff_num, "field 'llStaffNum'");
    target.llStaffNum = finder.castView(view, R.id.ll_staff_num, "field 'llStaffNum'");
    view = finder.findRequiredView(source, R.id.tv_staff_num, "field 'tvStaffNum'");
    target.tvStaffNum = finder.castView(view, R.id.tv_staff_num, "field 'tvStaffNum'");
    view = finder.findRequiredView(source, R.id.ll_company_intro, "field 'llCompanyIntro'");
    target.llCompanyIntro = finder.castView(view, R.id.ll_company_intro, "field 'llCompanyIntro'");
    view = finder.findRequiredView(source, R.id.tv_company_intro, "field 'tvCompanyIntro'");
    target.tvCompanyIntro = finder.castView(view, R.id.tv_company_intro, "field 'tvCompanyIntro'");
    view = finder.findRequiredView(source, R.id.ll_company_website, "field 'llCompanyWebsite'");
    target.llCompanyWebsite = finder.castView(view, R.id.ll_company_website, "field 'llCompanyWebsite'");
    view = finder.findRequiredView(source, R.id.tv_company_website, "field 'tvCompanyWebsite'");
    target.tvCompanyWebsite = finder.castView(view, R.id.tv_company_website, "field 'tvCompanyWebsite'");
    // From here on some text views are bound before their containers. The order only decides which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.tv_company_industry, "field 'tvCompanyIndustry'");
    target.tvCompanyIndustry = finder.castView(view, R.id.tv_company_industry, "field 'tvCompanyIndustry'");
    view = finder.findRequiredView(source, R.id.ll_company_industry, "field 'llCompanyIndustry'");
    target.llCompanyIndustry = finder.castView(view, R.id.ll_company_industry, "field 'llCompanyIndustry'");
    view = finder.findRequiredView(source, R.id.tv_company_attr, "field 'tvCompanyAttr'");
    target.tvCompanyAttr = finder.castView(view, R.id.tv_company_attr, "field 'tvCompanyAttr'");
    view = finder.findRequiredView(source, R.id.ll_company_attr, "field 'llCompanyAttr'");
    target.llCompanyAttr = finder.castView(view, R.id.ll_company_attr, "field 'llCompanyAttr'");
    view = finder.findRequiredView(source, R.id.tv_main_market, "field 'tvMainMarket'");
    target.tvMainMarket = finder.castView(view, R.id.tv_main_market, "field 'tvMainMarket'");
    view = finder.findRequiredView(source, R.id.ll_main_market, "field 'llMainMarket'");
    target.llMainMarket = finder.castView(view, R.id.ll_main_market, "field 'llMainMarket'");
    view = finder.findRequiredView(source, R.id.tv_together_customer, "field 'tvTogetherCustomer'");
    target.tvTogetherCustomer = finder.castView(view, R.id.tv_together_customer, "field 'tvTogetherCustomer'");
    view = finder.findRequiredView(source, R.id.ll_together_customer, "field 'llTogetherCustomer'");
    target.llTogetherCustomer = finder.castView(view, R.id.ll_together_customer, "field 'llTogetherCustomer'");
    view = finder.findRequiredView(source, R.id.ll_main_product, "field 'llMainProduct'");
    target.llMainProduct = finder.castView(view, R.id.ll_main_product, "field 'llMainProduct'");
    view = finder.findRequiredView(source, R.id.tv_main_product, "field 'tvMainProduct'");
    target.tvMainProduct = finder.castView(view, R.id.tv_main_product, "field 'tvMainProduct'");
    view = finder.findRequiredView(source, R.id.ll_main_materials, "field 'llMainMaterials'");
    target.llMainMaterials = finder.castView(view, R.id.ll_main_materials, "field 'llMainMaterials'");
    view = finder.findRequiredView(source, R.id.tv_main_materials, "field 'tvMainMaterials'");
    target.tvMainMaterials = finder.castView(view, R.id.tv_main_materials, "field 'tvMainMaterials'");
    view = finder.findRequiredView(source, R.id.tv_manage_advantage, "field 'tvManageAdvantage'");
    target.tvManageAdvantage = finder.castView(view, R.id.tv_manage_advantage, "field 'tvManageAdvantage'");
    view = finder.findRequiredView(source, R.id.ll_manage_advantage, "field 'llManageAdvantage'");
    target.llManageAdvantage = finder.castView(view, R.id.ll_manage_advantage, "field 'llManageAdvantage'");
    // The empty-state container is bound last; the fragment shows it when no detail data was
    // passed in.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Clears each field that bind set, so the fragment stops holding its views, and any code that
   * reads these fields afterwards gets null. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.nestedScrollView = null;
    target.llNoPermission = null;
    target.tvOpenMember = null;
    target.llHasPermission = null;
    target.tvCompShortName = null;
    target.tvLookLicense = null;
    target.llYearValue = null;
    target.tvYearValue = null;
    target.llFactorySize = null;
    target.tvFactorySize = null;
    target.llStaffNum = null;
    target.tvStaffNum = null;
    target.llCompanyIntro = null;
    target.tvCompanyIntro = null;
    target.llCompanyWebsite = null;
    target.tvCompanyWebsite = null;
    target.tvCompanyIndustry = null;
    target.llCompanyIndustry = null;
    target.tvCompanyAttr = null;
    target.llCompanyAttr = null;
    target.tvMainMarket = null;
    target.llMainMarket = null;
    target.tvTogetherCustomer = null;
    target.llTogetherCustomer = null;
    target.llMainProduct = null;
    target.tvMainProduct = null;
    target.llMainMaterials = null;
    target.tvMainMaterials = null;
    target.tvManageAdvantage = null;
    target.llManageAdvantage = null;
    target.llNoData = null;
  }
}
