/*
 * Wires the company profile screen's layout to its fields and its single click handler. bind finds
 * each view by id in source, casts it to the field's type and stores it on the target. For
 * clickable rows it also attaches a debounced listener that forwards to target.onViewClicked,
 * which tells the rows apart by view id. unbind clears the same fields again. bind must run only
 * after the layout is in place, because every lookup here is required and fails when its id is
 * absent.
 */
package com.fenronia.sjt.module.companyInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Generic over T so one binder also serves subclasses of MyCompanyInfoActivity. It writes the
 * activity's package-visible fields directly, which only works because both classes share a
 * package.
 */
public class MyCompanyInfoActivity$$ViewBinder<T extends MyCompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run one after another, so the first missing id stops binding and every later field
     * stays null. The quoted descriptions only feed the error message, naming the field or method
     * whose view could not be found.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type. If a layout change
        // turns tv_tiitle_text into something other than a TextView, binding fails here with the
        // field name rather than later where the field is used.
        target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.rlRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
        // For clickable rows the found view is kept in a local so it can both fill the field and
        // receive the listener. The same local is reused for each such row further down.
        View view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the main thread. All instances share that state, so a fast double tap on
        // save, or on two rows, triggers only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollPresent = finder.castView((View) finder.findRequiredView(source, R.id.scroll_present, "field 'scrollPresent'"), R.id.scroll_present, "field 'scrollPresent'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.imvTip1 = finder.castView((View) finder.findRequiredView(source, R.id.imv_tip1, "field 'imvTip1'"), R.id.imv_tip1, "field 'imvTip1'");
        view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
        target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_msg, "field 'tvNameMsg'"), R.id.tv_name_msg, "field 'tvNameMsg'");
        target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
        target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        view = finder.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onViewClicked'");
        target.llCompanyName = finder.castView(view, R.id.ll_company_name, "field 'llCompanyName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyCertify = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_certify, "field 'tvCompanyCertify'"), R.id.tv_company_certify, "field 'tvCompanyCertify'");
        view = finder.findRequiredView(source, R.id.ll_company_certify, "field 'llCompanyCertify' and method 'onViewClicked'");
        target.llCompanyCertify = finder.castView(view, R.id.ll_company_certify, "field 'llCompanyCertify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHomeMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_msg, "field 'tvHomeMsg'"), R.id.tv_home_msg, "field 'tvHomeMsg'");
        target.tvAlbumMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_album_msg, "field 'tvAlbumMsg'"), R.id.tv_album_msg, "field 'tvAlbumMsg'");
        target.tvCompanyType = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType'"), R.id.tv_company_type, "field 'tvCompanyType'");
        view = finder.findRequiredView(source, R.id.ll_company_type, "field 'llCompanyType' and method 'onViewClicked'");
        target.llCompanyType = finder.castView(view, R.id.ll_company_type, "field 'llCompanyType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyScale = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_scale, "field 'tvCompanyScale'"), R.id.tv_company_scale, "field 'tvCompanyScale'");
        target.tvStartYear = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_year, "field 'tvStartYear'"), R.id.tv_start_year, "field 'tvStartYear'");
        view = finder.findRequiredView(source, R.id.ll_start_year, "field 'llStartYear' and method 'onViewClicked'");
        target.llStartYear = finder.castView(view, R.id.ll_start_year, "field 'llStartYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'"), R.id.tv_company_address, "field 'tvCompanyAddress'");
        // Address, introduction, website, phone and fax rows are bound as fields only and get no
        // listener, so tapping them does nothing through this binder.
        target.llCompanyAddress = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_address, "field 'llCompanyAddress'"), R.id.ll_company_address, "field 'llCompanyAddress'");
        target.tvCompanyIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'"), R.id.tv_company_introduce, "field 'tvCompanyIntroduce'");
        target.llCompanyIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_introduce, "field 'llCompanyIntroduce'"), R.id.ll_company_introduce, "field 'llCompanyIntroduce'");
        target.tvCompanyWebsite = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_website, "field 'tvCompanyWebsite'"), R.id.tv_company_website, "field 'tvCompanyWebsite'");
        target.llCompanyWebsite = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_website, "field 'llCompanyWebsite'"), R.id.ll_company_website, "field 'llCompanyWebsite'");
        target.tvCompanyPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_phone, "field 'tvCompanyPhone'"), R.id.tv_company_phone, "field 'tvCompanyPhone'");
        target.llCompanyPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_phone, "field 'llCompanyPhone'"), R.id.ll_company_phone, "field 'llCompanyPhone'");
        target.tvCompanyFax = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_fax, "field 'tvCompanyFax'"), R.id.tv_company_fax, "field 'tvCompanyFax'");
        target.llCompanyFax = finder.castView((View) finder.findRequiredView(source, R.id.ll_company_fax, "field 'llCompanyFax'"), R.id.ll_company_fax, "field 'llCompanyFax'");
        // The home-page and photo-album rows have no field and are looked up only to receive a
        // listener. That is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_company_home_page, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_company_photo_album, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets the 31 fields that bind filled back to null so the activity stops holding view
     * references after teardown. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.rlRight = null;
        target.llSave = null;
        target.scrollPresent = null;
        target.tvUserName = null;
        target.imvTip1 = null;
        target.llUserName = null;
        target.tvNameMsg = null;
        target.ivAvatar = null;
        target.llAvatar = null;
        target.tvCompanyName = null;
        target.llCompanyName = null;
        target.tvCompanyCertify = null;
        target.llCompanyCertify = null;
        target.tvHomeMsg = null;
        target.tvAlbumMsg = null;
        target.tvCompanyType = null;
        target.llCompanyType = null;
        target.tvCompanyScale = null;
        target.tvStartYear = null;
        target.llStartYear = null;
        target.tvCompanyAddress = null;
        target.llCompanyAddress = null;
        target.tvCompanyIntroduce = null;
        target.llCompanyIntroduce = null;
        target.tvCompanyWebsite = null;
        target.llCompanyWebsite = null;
        target.tvCompanyPhone = null;
        target.llCompanyPhone = null;
        target.tvCompanyFax = null;
        target.llCompanyFax = null;
    }
}
