/*
 * Binds the fragment's views from its layout to its fields and connects four ids to its click
 * handler. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. tv_show_reference_type, tv_btn_1, tv_btn_2 and tv_open_member also
 * get a DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind clears
 * the stored fields, so bind must run before the fragment reads any of them.
 */
package com.fenronia.sjt.module.theme.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.ObservableNestedScrollView;

/**
 * The class is generic over subclasses of the fragment, so one binder can serve them. ButterKnife
 * finds it through the $$ViewBinder suffix added to the fragment's class name.
 */
public class ThemeReferenceImageFragment$$ViewBinder<T extends ThemeReferenceImageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is not in source.
        // castView reports the same description if the view is not of the field's type. Every id
        // bound here must therefore exist, with a matching view type, in the fragment's layout.
        target.rlReferenceType = finder.castView(finder.<View>findRequiredView(source, R.id.rl_reference_type, "field 'rlReferenceType'"), R.id.rl_reference_type, "field 'rlReferenceType'");
        target.nestedScrollView = finder.castView(finder.<View>findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.mRecyclerViewType = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view_type, "field 'mRecyclerViewType'"), R.id.recycler_view_type, "field 'mRecyclerViewType'");
        // The same local is reused for each id that needs both a field and a click listener, so
        // the listener goes on the same instance that is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_show_reference_type, "field 'tvShowReferenceType' and method 'onViewClicked'");
        target.tvShowReferenceType = finder.castView(view, R.id.tv_show_reference_type, "field 'tvShowReferenceType'");
        // DebouncingOnClickListener drops a click that arrives right after another click handled
        // through any such listener. Rapid taps on these views therefore reach onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadMsg = finder.castView(finder.<View>findRequiredView(source, R.id.tv_head_msg, "field 'tvHeadMsg'"), R.id.tv_head_msg, "field 'tvHeadMsg'");
        target.mRvReferImg = finder.castView(finder.<View>findRequiredView(source, R.id.rv_refer_img, "field 'mRvReferImg'"), R.id.rv_refer_img, "field 'mRvReferImg'");
        target.llOperaMsg = finder.castView(finder.<View>findRequiredView(source, R.id.ll_opera_msg, "field 'llOperaMsg'"), R.id.ll_opera_msg, "field 'llOperaMsg'");
        target.tvImageMsg = finder.castView(finder.<View>findRequiredView(source, R.id.tv_image_msg, "field 'tvImageMsg'"), R.id.tv_image_msg, "field 'tvImageMsg'");
        target.viewLine3 = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
        target.tvFootMsg = finder.castView(finder.<View>findRequiredView(source, R.id.tv_foot_msg, "field 'tvFootMsg'"), R.id.tv_foot_msg, "field 'tvFootMsg'");
        target.flPresent = finder.castView(finder.<View>findRequiredView(source, R.id.fl_present, "field 'flPresent'"), R.id.fl_present, "field 'flPresent'");
        target.llHasPermission = finder.castView(finder.<View>findRequiredView(source, R.id.ll_has_permission, "field 'llHasPermission'"), R.id.ll_has_permission, "field 'llHasPermission'");
        target.llNoPermission = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_permission, "field 'llNoPermission'"), R.id.ll_no_permission, "field 'llNoPermission'");
        target.mRightsRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.rights_recycler_view, "field 'mRightsRecyclerView'"), R.id.rights_recycler_view, "field 'mRightsRecyclerView'");
        target.llNoVip = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_vip, "field 'llNoVip'"), R.id.ll_no_vip, "field 'llNoVip'");
        target.llLowVip = finder.castView(finder.<View>findRequiredView(source, R.id.ll_low_vip, "field 'llLowVip'"), R.id.ll_low_vip, "field 'llLowVip'");
        target.tvVipName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'");
        view = finder.findRequiredView(source, R.id.tv_btn_1, "field 'tvBtn1' and method 'onViewClicked'");
        target.tvBtn1 = finder.castView(view, R.id.tv_btn_1, "field 'tvBtn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_btn_2, "field 'tvBtn2' and method 'onViewClicked'");
        target.tvBtn2 = finder.castView(view, R.id.tv_btn_2, "field 'tvBtn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_open_member has no field on the fragment. Only its click listener is set, and
        // onViewClicked tells it apart from the other views by its id.
        view = finder.findRequiredView(source, R.id.tv_open_member, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the fragment holds no views after unbinding. The click
     * listeners stay attached to the views themselves, and tv_open_member is not touched because
     * it has no field.
     */
    @Override
    public void unbind(T target) {
        target.rlReferenceType = null;
        target.nestedScrollView = null;
        target.mRecyclerViewType = null;
        target.tvShowReferenceType = null;
        target.tvHeadMsg = null;
        target.mRvReferImg = null;
        target.llOperaMsg = null;
        target.tvImageMsg = null;
        target.viewLine3 = null;
        target.tvFootMsg = null;
        target.flPresent = null;
        target.llHasPermission = null;
        target.llNoPermission = null;
        target.mRightsRecyclerView = null;
        target.llNoVip = null;
        target.llLowVip = null;
        target.tvVipName = null;
        target.tvBtn1 = null;
        target.tvBtn2 = null;
    }
}
