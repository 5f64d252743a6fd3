/*
 * Connects the views of CompanyHomePageEditActivity's layout to the activity's fields and sends
 * their clicks to one handler. bind looks up each id in source through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the target. For sixteen of the views it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. unbind sets all
 * thirty fields back to null, so the activity may use them only between bind and unbind.
 */
package com.fenronia.sjt.module.trade.company.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * T is bounded by the activity type so this binder can assign the activity's package-private
 * fields directly, which only works while both classes stay in the same package.
 */
public class CompanyHomePageEditActivity$$ViewBinder<T extends com.fenronia.sjt.module.trade.company.home
        .CompanyHomePageEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener below therefore applies to
        // the view found just before it, so a lookup and its listener must stay next to each other
        // when lines are moved.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        // The description names both the field and the click method, so the failure message for a
        // missing tv_preview covers both bindings made from this one lookup.
        view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = (TextView) finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
        // DebouncingOnClickListener ignores further clicks on any bound view until a re-enable
        // step it posts to the main thread has run. A fast double tap therefore cannot, for
        // example, start the same editor activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on unchanged, because onViewClicked picks its branch
                // by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.imv_is_visible, "field 'imvIsVisible' and method 'onViewClicked'");
        target.imvIsVisible = (ImageView) finder.castView(view, R.id.imv_is_visible, "field 'imvIsVisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The classify list gets no listener; the activity gives it a layout manager and an
        // adapter after the data loads.
        view = finder.findRequiredView(source, R.id.rv_classify, "field 'mRvClassify'");
        target.mRvClassify = (RecyclerView) finder.castView(view, R.id.rv_classify, "field 'mRvClassify'");
        view = finder.findRequiredView(source, R.id.tv_short_name, "field 'tvShortName' and method 'onViewClicked'");
        target.tvShortName = (TextView) finder.castView(view, R.id.tv_short_name, "field 'tvShortName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_company_scale, "field 'tvCompanyScale' and method 'onViewClicked'");
        target.tvCompanyScale = (TextView) finder.castView(view, R.id.tv_company_scale, "field 'tvCompanyScale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // EditText fields take typed input in place, so they are bound without a click method.
        view = finder.findRequiredView(source, R.id.et_year_value, "field 'etYearValue'");
        target.etYearValue = (EditText) finder.castView(view, R.id.et_year_value, "field 'etYearValue'");
        // Business type, like market, scale and address, opens a separate editor whose result
        // comes back through the activity's onActivityResult.
        view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType' and method 'onViewClicked'");
        target.tvBusinessType = (TextView) finder.castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_main_market, "field 'tvMainMarket' and method 'onViewClicked'");
        target.tvMainMarket = (TextView) finder.castView(view, R.id.tv_main_market, "field 'tvMainMarket'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_apply_msg, "field 'tvApplyMsg'");
        target.tvApplyMsg = (TextView) finder.castView(view, R.id.tv_apply_msg, "field 'tvApplyMsg'");
        // tv_no_apply and tv_apply together act as a two-way choice. Both must keep their
        // listeners, because onViewClicked also sets the certification values from them and the
        // activity replays cached choices by calling onViewClicked with these views.
        view = finder.findRequiredView(source, R.id.tv_no_apply, "field 'tvNoApply' and method 'onViewClicked'");
        target.tvNoApply = (TextView) finder.castView(view, R.id.tv_no_apply, "field 'tvNoApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.et_factory_size, "field 'etFactorySize'");
        target.etFactorySize = (EditText) finder.castView(view, R.id.et_factory_size, "field 'etFactorySize'");
        view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress' and method 'onViewClicked'");
        target.tvCompanyAddress = (TextView) finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'");
        target.etContactName = (EditText) finder.castView(view, R.id.et_contact_name, "field 'etContactName'");
        view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
        target.etContactPhone = (EditText) finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'");
        view = finder.findRequiredView(source, R.id.et_contact_post, "field 'etContactPost'");
        target.etContactPost = (EditText) finder.castView(view, R.id.et_contact_post, "field 'etContactPost'");
        view = finder.findRequiredView(source, R.id.tv_company_intro, "field 'tvCompanyIntro' and method 'onViewClicked'");
        target.tvCompanyIntro = (TextView) finder.castView(view, R.id.tv_company_intro, "field 'tvCompanyIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_company_website, "field 'tvCompanyWebsite' and method 'onViewClicked'");
        target.tvCompanyWebsite = (TextView) finder.castView(view, R.id.tv_company_website, "field 'tvCompanyWebsite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_together_customer, "field 'tvTogetherCustomer' and method 'onViewClicked'");
        target.tvTogetherCustomer = (TextView) finder.castView(view, R.id.tv_together_customer, "field 'tvTogetherCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_main_product, "field 'tvMainProduct' and method 'onViewClicked'");
        target.tvMainProduct = (TextView) finder.castView(view, R.id.tv_main_product, "field 'tvMainProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_main_material, "field 'tvMainMaterial' and method 'onViewClicked'");
        target.tvMainMaterial = (TextView) finder.castView(view, R.id.tv_main_material, "field 'tvMainMaterial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manage_advantage, "field 'tvManageAdvantage' and method 'onViewClicked'");
        target.tvManageAdvantage = (TextView) finder.castView(view, R.id.tv_manage_advantage, "field 'tvManageAdvantage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_photo_album, "field 'mRvPhotoAlbum'");
        target.mRvPhotoAlbum = (RecyclerView) finder.castView(view, R.id.rv_photo_album, "field 'mRvPhotoAlbum'");
        // tv_save starts validation and the save request through the shared handler.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llPresent hosts the activity's loading view and scrollView is used to scroll to invalid
        // fields. Neither has a click binding.
        view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
        target.llPresent = (LinearLayout) finder.castView(view, R.id.ll_present, "field 'llPresent'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = (NestedScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind so the activity no longer holds the views. Listeners
        // installed in bind are not removed here. Code that runs after unbind, such as a late
        // dialog callback, sees null in these fields.
        target.rlBack = null;
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvRightTxt = null;
        target.tvPreview = null;
        target.imvIsVisible = null;
        target.mRvClassify = null;
        target.tvShortName = null;
        target.tvCompanyScale = null;
        target.etYearValue = null;
        target.tvBusinessType = null;
        target.tvMainMarket = null;
        target.tvApplyMsg = null;
        target.tvNoApply = null;
        target.tvApply = null;
        target.etFactorySize = null;
        target.tvCompanyAddress = null;
        target.etContactName = null;
        target.etContactPhone = null;
        target.etContactPost = null;
        target.tvCompanyIntro = null;
        target.tvCompanyWebsite = null;
        target.tvTogetherCustomer = null;
        target.tvMainProduct = null;
        target.tvMainMaterial = null;
        target.tvManageAdvantage = null;
        target.mRvPhotoAlbum = null;
        target.tvSave = null;
        target.llPresent = null;
        target.scrollView = null;
    }
}
