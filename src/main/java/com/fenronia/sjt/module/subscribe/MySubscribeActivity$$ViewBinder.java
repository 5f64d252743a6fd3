/*
 * Binds the views of a MySubscribeActivity to its fields and connects its two clickable views to
 * the activity's onClick. bind finds each view by id in source through the Finder, casts it to the
 * field's type and stores it on the target. unbind clears the same fifteen fields. The activity's
 * code can only use these fields after bind has run.
 */
package com.fenronia.sjt.module.subscribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * T is bounded by MySubscribeActivity and this class sits in the same package, which lets it
 * assign the activity's package-private fields directly.
 */
public class MySubscribeActivity$$ViewBinder<T extends com.fenronia.sjt.module.subscribe.MySubscribeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error when an id is not found in source, and the quoted text names
   * the field in that message. castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tiitle_text, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.tv_back, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.industry_tv, "field 'industryTv'");
    target.industryTv = finder.castView(view, R.id.industry_tv, "field 'industryTv'");
    view = finder.findRequiredView(source, R.id.taget_market_tv, "field 'tagetMarketTv'");
    target.tagetMarketTv = finder.castView(view, R.id.taget_market_tv, "field 'tagetMarketTv'");
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv'");
    target.productTv = finder.castView(view, R.id.product_tv, "field 'productTv'");
    view = finder.findRequiredView(source, R.id.design_type_tv, "field 'designTypeTv'");
    target.designTypeTv = finder.castView(view, R.id.design_type_tv, "field 'designTypeTv'");
    view = finder.findRequiredView(source, R.id.product_material_tv, "field 'productMaterialTv'");
    target.productMaterialTv = finder.castView(view, R.id.product_material_tv, "field 'productMaterialTv'");
    view = finder.findRequiredView(source, R.id.tv_brand_like, "field 'tvBrandLike'");
    target.tvBrandLike = finder.castView(view, R.id.tv_brand_like, "field 'tvBrandLike'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description also names method 'onClick' because this view gets a click listener just
    // below.
    view = finder.findRequiredView(source, R.id.go_add_subscribe_tv, "field 'goAddSubscribeTv' and method 'onClick'");
    target.goAddSubscribeTv = finder.castView(view, R.id.go_add_subscribe_tv, "field 'goAddSubscribeTv'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and forwards
    // the rest through doClick to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_subscribe_ll, "field 'noSubscribeLl'");
    target.noSubscribeLl = finder.castView(view, R.id.no_subscribe_ll, "field 'noSubscribeLl'");
    view = finder.findRequiredView(source, R.id.data_ll, "field 'dataLl'");
    target.dataLl = finder.castView(view, R.id.data_ll, "field 'dataLl'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tv_right_txt' and method 'onClick'");
    target.tv_right_txt = finder.castView(view, R.id.tv_right_txt, "field 'tv_right_txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, and the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.backTv = null;
    target.industryTv = null;
    target.tagetMarketTv = null;
    target.productTv = null;
    target.designTypeTv = null;
    target.productMaterialTv = null;
    target.tvBrandLike = null;
    target.scrollView = null;
    target.title = null;
    target.goAddSubscribeTv = null;
    target.noSubscribeLl = null;
    target.dataLl = null;
    target.relativeLayout = null;
    target.tv_right_txt = null;
  }
}
