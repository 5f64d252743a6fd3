/*
 * Wires the fourteen views of a designer row into a ViewHolderDesign. bind walks the ids in a
 * fixed order, asks the finder for each required view and casts it to the field's type before
 * assigning it. unbind clears every one of those fields, so the holder stops referring to the row.
 * Each id must exist in the inflated layout; binding stops at the first missing one, and the
 * fields assigned before it stay set.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenronia.sjt.R;

public class TabHome2Adapter$ViewHolderDesign$$ViewBinder<T extends TabHome2Adapter.ViewHolderDesign> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_itemAvatar, "field 'ivItemAvatar'");
    target.ivItemAvatar = finder.castView(view, R.id.iv_itemAvatar, "field 'ivItemAvatar'");
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    view = finder.findRequiredView(source, R.id.design_username_tv, "field 'designUsernameTv'");
    target.designUsernameTv = finder.castView(view, R.id.design_username_tv, "field 'designUsernameTv'");
    // The three thumbnail slots are bound separately; the adapter fills them from the first three
    // entries of the item's image list.
    view = finder.findRequiredView(source, R.id.works_more1_iv, "field 'worksMore1Iv'");
    target.worksMore1Iv = finder.castView(view, R.id.works_more1_iv, "field 'worksMore1Iv'");
    view = finder.findRequiredView(source, R.id.works_more2_iv, "field 'worksMore2Iv'");
    target.worksMore2Iv = finder.castView(view, R.id.works_more2_iv, "field 'worksMore2Iv'");
    view = finder.findRequiredView(source, R.id.works_more3_iv, "field 'worksMore3Iv'");
    target.worksMore3Iv = finder.castView(view, R.id.works_more3_iv, "field 'worksMore3Iv'");
    view = finder.findRequiredView(source, R.id.pic_more_ll, "field 'picMoreLl'");
    target.picMoreLl = finder.castView(view, R.id.pic_more_ll, "field 'picMoreLl'");
    view = finder.findRequiredView(source, R.id.title_sub_tv, "field 'titleSubTv'");
    target.titleSubTv = finder.castView(view, R.id.title_sub_tv, "field 'titleSubTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    // The price value and its label, bound last, are shown or hidden together by the adapter
    // depending on whether a price unit is present.
    view = finder.findRequiredView(source, R.id.priceUnit_tv, "field 'priceUnitTv'");
    target.priceUnitTv = finder.castView(view, R.id.priceUnit_tv, "field 'priceUnitTv'");
    // line_v is declared as a plain View, so the found view is assigned without a castView call.
    view = finder.findRequiredView(source, R.id.line_v, "field 'line_v'");
    target.line_v = view;
    view = finder.findRequiredView(source, R.id.priceUnitLbl_tv, "field 'priceUnitLblTv'");
    target.priceUnitLblTv = finder.castView(view, R.id.priceUnitLbl_tv, "field 'priceUnitLblTv'");
  }

  /**
   * Releases all fourteen references taken in bind, so the holder no longer keeps the row's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.ivItemAvatar = null;
    target.ivCircleBg = null;
    target.imvIsSign = null;
    target.designUsernameTv = null;
    target.worksMore1Iv = null;
    target.worksMore2Iv = null;
    target.worksMore3Iv = null;
    target.picMoreLl = null;
    target.titleSubTv = null;
    target.typeTv = null;
    target.cityTv = null;
    target.priceUnitTv = null;
    target.line_v = null;
    target.priceUnitLblTv = null;
  }
}
