/*
 * Connects ThemeElementDetailActivity's layout to its view fields and its single click handler
 * through ButterKnife. bind looks up each required view in source by resource id, casts it into
 * the matching activity field, and for the eleven clickable ids attaches a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. Three of those ids
 * (imv_hide_reference_type, tv_enter, tv_reset) get only a listener and no field. bind needs the
 * activity's layout already in place so every id resolves, and unbind later drops the eighteen
 * view references that bind stored.
 */
package com.fenronia.sjt.module.theme.detail;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Generic over T so the same binder serves ThemeElementDetailActivity or any subclass of it,
 * writing straight into its package-visible fields.
 */
public class ThemeElementDetailActivity$$ViewBinder<T extends ThemeElementDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so one missing id makes bind fail. The fields are filled
     * in declaration order, and each clickable view's listener is attached right after its field
     * is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description only feeds the error message that ButterKnife raises when the
        // view is missing or has the wrong type.
        target.rlTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'"), R.id.rl_title_bar, "field 'rlTitleBar'");
        // One local is reused for every view that needs both a field and a listener, so each such
        // view is looked up once and serves both roles.
        View view;
        // The description names both the field and the method because this single lookup backs
        // both bindings.
        view = (View) finder.findRequiredView(source, R.id.layout_top_info, "field 'llTopInfo' and method 'onViewClicked'");
        target.llTopInfo = finder.castView(view, R.id.layout_top_info, "field 'llTopInfo'");
        // The debouncing listener lets the first tap through and ignores further taps until the
        // next main-thread frame, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onViewClicked, which tells the views apart
                // by v.getId(). A new clickable id therefore needs a case there as well as an
                // entry here.
                target.onViewClicked(v);
            }
        });
        target.ivSmallAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_small_avatar, "field 'ivSmallAvatar'"), R.id.iv_small_avatar, "field 'ivSmallAvatar'");
        target.tvDesignerName = finder.castView((View) finder.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName'"), R.id.tv_designer_name, "field 'tvDesignerName'");
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.imv_share, "field 'imvShare' and method 'onViewClicked'");
        target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_ding, "field 'tvDing' and method 'onViewClicked'");
        target.tvDing = finder.castView(view, R.id.tv_ding, "field 'tvDing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_intro, "field 'tvTitleIntro' and method 'onViewClicked'");
        target.tvTitleIntro = finder.castView(view, R.id.tv_title_intro, "field 'tvTitleIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_image, "field 'tvTitleImage' and method 'onViewClicked'");
        target.tvTitleImage = finder.castView(view, R.id.tv_title_image, "field 'tvTitleImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_work, "field 'tvTitlework' and method 'onViewClicked'");
        target.tvTitlework = finder.castView(view, R.id.tv_title_work, "field 'tvTitlework'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab layout and the pager are stored only as fields. Page switching is driven by the
        // title TextViews bound above.
        target.mCommonTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'"), R.id.tabLayout, "field 'mCommonTabLayout'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'"), R.id.vp_index, "field 'mViewPager'");
        target.llPresent = finder.castView((View) finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'"), R.id.ll_present, "field 'llPresent'");
        // The drawer and its contents (left menu, category list, apply button) are bound here, and
        // the activity opens and closes the drawer on its end side.
        target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_menu_left, "field 'llMenuLeft' and method 'onViewClicked'");
        target.llMenuLeft = finder.castView(view, R.id.ll_menu_left, "field 'llMenuLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The category list is bound as a plain RecyclerView. The activity sets its layout manager
        // and adapter after binding.
        target.fluidRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fluid_recycler_view, "field 'fluidRecyclerView'"), R.id.fluid_recycler_view, "field 'fluidRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_apply_type, "field 'tvApplyType' and method 'onViewClicked'");
        target.tvApplyType = finder.castView(view, R.id.tv_apply_type, "field 'tvApplyType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.imv_hide_reference_type, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This view has no field, so the listener is its only binding, but a missing id
                // still makes bind fail through findRequiredView.
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Runs when the activity releases its bindings. After this, any code that touches these fields
     * sees null.
     */
    @Override
    public void unbind(T target) {
        // Only fields are cleared. The listeners attached in bind stay set on the views
        // themselves.
        target.rlTitleBar = null;
        target.llTopInfo = null;
        target.ivSmallAvatar = null;
        target.tvDesignerName = null;
        target.ivBack = null;
        target.rlBack = null;
        target.imvShare = null;
        target.tvDing = null;
        target.tvTitleIntro = null;
        target.tvTitleImage = null;
        target.tvTitlework = null;
        target.mCommonTabLayout = null;
        target.mViewPager = null;
        target.llPresent = null;
        target.mDrawerLayout = null;
        target.llMenuLeft = null;
        target.fluidRecyclerView = null;
        target.tvApplyType = null;
    }
}
