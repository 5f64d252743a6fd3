/*
 * Copies each view that the intro fragment needs out of an inflated layout into the fragment's
 * package-visible fields, and clears them again on unbind. bind looks up every id with
 * findRequiredView and casts it to the field's type, so a layout that lacks one of these ids fails
 * at bind time instead of leaving a null field. The tv_more text view is the one binding that also
 * gets a click listener, which forwards the click to the fragment's onClick. unbind nulls every
 * field that bind set, and the fragment relies on this to tell that its views are gone.
 */
package com.fenronia.sjt.module.theme.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.ObservableScrollView;

/**
 * The type parameter accepts ThemeElementIntroFragment or any subclass, so a subclass is bound
 * through these same field assignments.
 */
public class ThemeElementIntroFragment$$ViewBinder<T extends ThemeElementIntroFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object that the finder searches for the ids. The description strings only
     * label the field in the error raised when an id is missing or has the wrong type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Keeps the tv_more lookup so the same view can be assigned to its field and given a
        // listener without a second search.
        View view;
        ((T) target).nestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
        ((T) target).llPresent = finder.castView((View) finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'"), R.id.ll_present, "field 'llPresent'");
        ((T) target).imvLogoBg = finder.castView((View) finder.findRequiredView(source, R.id.imv_logo_bg, "field 'imvLogoBg'"), R.id.imv_logo_bg, "field 'imvLogoBg'");
        ((T) target).tvThemeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_theme_title, "field 'tvThemeTitle'"), R.id.tv_theme_title, "field 'tvThemeTitle'");
        ((T) target).tvUpdateDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_date, "field 'tvUpdateDate'"), R.id.tv_update_date, "field 'tvUpdateDate'");
        ((T) target).tvPopularity = finder.castView((View) finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'"), R.id.tv_popularity, "field 'tvPopularity'");
        ((T) target).tvIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'"), R.id.tv_intro, "field 'tvIntro'");
        ((T) target).llSuitBusiness = finder.castView((View) finder.findRequiredView(source, R.id.ll_suit_business, "field 'llSuitBusiness'"), R.id.ll_suit_business, "field 'llSuitBusiness'");
        ((T) target).tvSuitBusiness = finder.castView((View) finder.findRequiredView(source, R.id.tv_suit_business, "field 'tvSuitBusiness'"), R.id.tv_suit_business, "field 'tvSuitBusiness'");
        ((T) target).llReferBusiness = finder.castView((View) finder.findRequiredView(source, R.id.ll_refer_business, "field 'llReferBusiness'"), R.id.ll_refer_business, "field 'llReferBusiness'");
        ((T) target).tvReferBusiness = finder.castView((View) finder.findRequiredView(source, R.id.tv_refer_business, "field 'tvReferBusiness'"), R.id.tv_refer_business, "field 'tvReferBusiness'");
        ((T) target).llTrendType = finder.castView((View) finder.findRequiredView(source, R.id.ll_trend_type, "field 'llTrendType'"), R.id.ll_trend_type, "field 'llTrendType'");
        ((T) target).tvTrendType = finder.castView((View) finder.findRequiredView(source, R.id.tv_trend_type, "field 'tvTrendType'"), R.id.tv_trend_type, "field 'tvTrendType'");
        ((T) target).llDefaultMarket = finder.castView((View) finder.findRequiredView(source, R.id.ll_default_market, "field 'llDefaultMarket'"), R.id.ll_default_market, "field 'llDefaultMarket'");
        ((T) target).tvDefaultMarket = finder.castView((View) finder.findRequiredView(source, R.id.tv_default_market, "field 'tvDefaultMarket'"), R.id.tv_default_market, "field 'tvDefaultMarket'");
        ((T) target).llReferSource = finder.castView((View) finder.findRequiredView(source, R.id.ll_refer_source, "field 'llReferSource'"), R.id.ll_refer_source, "field 'llReferSource'");
        ((T) target).mRvReferSource = finder.castView((View) finder.findRequiredView(source, R.id.rv_refer_source, "field 'mRvReferSource'"), R.id.rv_refer_source, "field 'mRvReferSource'");
        ((T) target).llContributeDesigner = finder.castView((View) finder.findRequiredView(source, R.id.ll_contribute_designer, "field 'llContributeDesigner'"), R.id.ll_contribute_designer, "field 'llContributeDesigner'");
        // The error text names both the field and onClick because this one view serves both
        // purposes; if the id is absent, neither is set up.
        view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled, so rapid taps trigger the action once. Each accepted click reaches
        // target.onClick along with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((T) target).mRvDesigner = finder.castView((View) finder.findRequiredView(source, R.id.rv_designer, "field 'mRvDesigner'"), R.id.rv_designer, "field 'mRvDesigner'");
        ((T) target).tvFootMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_foot_msg, "field 'tvFootMsg'"), R.id.tv_foot_msg, "field 'tvFootMsg'");
    }

    /**
     * Sets back to null the same fields that bind assigned, so views of a destroyed layout are no
     * longer referenced. The fragment's tvThemeTitle null check in setIntroData depends on this.
     */
    public void unbind(T target) {
        ((T) target).nestedScrollView = null;
        ((T) target).llPresent = null;
        ((T) target).imvLogoBg = null;
        ((T) target).tvThemeTitle = null;
        ((T) target).tvUpdateDate = null;
        ((T) target).tvPopularity = null;
        ((T) target).tvIntro = null;
        ((T) target).llSuitBusiness = null;
        ((T) target).tvSuitBusiness = null;
        ((T) target).llReferBusiness = null;
        ((T) target).tvReferBusiness = null;
        ((T) target).llTrendType = null;
        ((T) target).tvTrendType = null;
        ((T) target).llDefaultMarket = null;
        ((T) target).tvDefaultMarket = null;
        ((T) target).llReferSource = null;
        ((T) target).mRvReferSource = null;
        ((T) target).llContributeDesigner = null;
        ((T) target).tvMore = null;
        ((T) target).mRvDesigner = null;
        ((T) target).tvFootMsg = null;
    }
}
