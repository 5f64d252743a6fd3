/*
 * Connects the thirteen view fields of the designer holder to views in the source: each id is
 * looked up, must exist, and, except for the plain divider view, is cast to the field's declared
 * type before being stored. Binding runs in one fixed order, so a missing view stops it and leaves
 * the later fields unset. Unbind nulls every field that bind sets, so the holder drops all its
 * view references.
 */
package com.fenronia.sjt.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class TabHome3Adapter$ViewHolderDesign$$ViewBinder<T extends TabHome3Adapter.ViewHolderDesign> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_itemAvatar, "field 'ivItemAvatar'");
        target.ivItemAvatar = finder.castView(view, R.id.iv_itemAvatar, "field 'ivItemAvatar'");
        view = finder.findRequiredView(source, R.id.design_username_tv, "field 'designUsernameTv'");
        target.designUsernameTv = finder.castView(view, R.id.design_username_tv, "field 'designUsernameTv'");
        // The three thumbnail views are required even though the adapter hides their row when
        // fewer than three images exist; hiding does not remove them from the layout.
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
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
        target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
        view = finder.findRequiredView(source, R.id.priceUnit_tv, "field 'priceUnitTv'");
        target.priceUnitTv = finder.castView(view, R.id.priceUnit_tv, "field 'priceUnitTv'");
        // line_v is stored without castView because its field is a plain View, so a view of any
        // class with this id is accepted.
        view = finder.findRequiredView(source, R.id.line_v, "field 'line_v'");
        target.line_v = view;
        view = finder.findRequiredView(source, R.id.priceUnitLbl_tv, "field 'priceUnitLblTv'");
        target.priceUnitLblTv = finder.castView(view, R.id.priceUnitLbl_tv, "field 'priceUnitLblTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing covers the same set as bind; a field added to bind needs a matching null here.
        target.ivItemAvatar = null;
        target.designUsernameTv = null;
        target.worksMore1Iv = null;
        target.worksMore2Iv = null;
        target.worksMore3Iv = null;
        target.picMoreLl = null;
        target.titleSubTv = null;
        target.typeTv = null;
        target.layoutContent = null;
        target.cityTv = null;
        target.priceUnitTv = null;
        target.line_v = null;
        target.priceUnitLblTv = null;
    }
}
