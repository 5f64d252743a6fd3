/*
 * Connects PavilionInfoActivity's view fields to the views of its inflated layout and wires four
 * of those views to the activity's click handler. bind looks up each required view by id under
 * source through the finder, casts it to the field's declared type and stores it on target. For
 * imvShare, llDesignerName, tvLookMore and llBottom it also installs a debouncing listener that
 * forwards the clicked view to target.onViewClicked, which tells them apart by id. unbind clears
 * every field that bind set, so no field may be read before bind runs or after unbind.
 */
package com.fenronia.sjt.module.pavilion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * T is bounded by PavilionInfoActivity so the binder can write the activity's package-private
 * fields directly. That only compiles because both classes sit in the same package.
 */
public class PavilionInfoActivity$$ViewBinder<T extends PavilionInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// One local is reused for every lookup. Each castView call reads it right after its
		// matching findRequiredView.
		view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
		target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
		view = finder.findRequiredView(source, R.id.cl_present, "field 'clPresent'");
		target.clPresent = finder.castView(view, R.id.cl_present, "field 'clPresent'");
		view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
		target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
		view = finder.findRequiredView(source, R.id.layout_top_info, "field 'llTopInfo'");
		target.llTopInfo = finder.castView(view, R.id.layout_top_info, "field 'llTopInfo'");
		view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'");
		target.rlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'rlTitleBar'");
		view = finder.findRequiredView(source, R.id.fl_title_bar, "field 'flTitleBar'");
		target.flTitleBar = finder.castView(view, R.id.fl_title_bar, "field 'flTitleBar'");
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
		target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
		// The description names both the field and the method, so a missing share view also
		// reports that its click binding is lost.
		view = finder.findRequiredView(source, R.id.imv_share, "field 'imvShare' and method 'onViewClicked'");
		target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the clicked view; onViewClicked switches on its id to pick the action.
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.imv_logo_bg, "field 'imvLogoBg'");
		target.imvLogoBg = finder.castView(view, R.id.imv_logo_bg, "field 'imvLogoBg'");
		view = finder.findRequiredView(source, R.id.tv_works_count, "field 'tvWorksCount'");
		target.tvWorksCount = finder.castView(view, R.id.tv_works_count, "field 'tvWorksCount'");
		view = finder.findRequiredView(source, R.id.tv_theme_title, "field 'tvThemeTitle'");
		target.tvThemeTitle = finder.castView(view, R.id.tv_theme_title, "field 'tvThemeTitle'");
		view = finder.findRequiredView(source, R.id.ll_designer_name, "field 'llDesignerName' and method 'onViewClicked'");
		target.llDesignerName = finder.castView(view, R.id.ll_designer_name, "field 'llDesignerName'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_item_avatar, "field 'ivItemAvatar'");
		target.ivItemAvatar = finder.castView(view, R.id.iv_item_avatar, "field 'ivItemAvatar'");
		view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
		target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
		view = finder.findRequiredView(source, R.id.imv_director, "field 'imvDirector'");
		target.imvDirector = finder.castView(view, R.id.imv_director, "field 'imvDirector'");
		view = finder.findRequiredView(source, R.id.imv_superior, "field 'imvSuperior'");
		target.imvSuperior = finder.castView(view, R.id.imv_superior, "field 'imvSuperior'");
		view = finder.findRequiredView(source, R.id.imv_service_ensure, "field 'imvServiceEnsure'");
		target.imvServiceEnsure = finder.castView(view, R.id.imv_service_ensure, "field 'imvServiceEnsure'");
		view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
		// viewLine is declared as a plain View, so the found view is stored without castView.
		target.viewLine = view;
		view = finder.findRequiredView(source, R.id.ll_designer_spot, "field 'llDesignerSpot'");
		target.llDesignerSpot = finder.castView(view, R.id.ll_designer_spot, "field 'llDesignerSpot'");
		view = finder.findRequiredView(source, R.id.tv_designer_light_spot, "field 'tvDesignerLightSpot'");
		target.tvDesignerLightSpot = finder.castView(view, R.id.tv_designer_light_spot, "field 'tvDesignerLightSpot'");
		view = finder.findRequiredView(source, R.id.tv_pavilion_intro, "field 'tvPavilionIntro'");
		target.tvPavilionIntro = finder.castView(view, R.id.tv_pavilion_intro, "field 'tvPavilionIntro'");
		view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
		target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
		view = finder.findRequiredView(source, R.id.ll_no_permission_msg, "field 'llNoPermissionMsg'");
		target.llNoPermissionMsg = finder.castView(view, R.id.ll_no_permission_msg, "field 'llNoPermissionMsg'");
		view = finder.findRequiredView(source, R.id.ll_case_list, "field 'llCaseList'");
		target.llCaseList = finder.castView(view, R.id.ll_case_list, "field 'llCaseList'");
		view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
		target.tvLookMore = finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.case_recycler_view, "field 'caseRecyclerView'");
		target.caseRecyclerView = finder.castView(view, R.id.case_recycler_view, "field 'caseRecyclerView'");
		view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
		target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
		target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
		view = finder.findRequiredView(source, R.id.layout_bottom, "field 'llBottom' and method 'onViewClicked'");
		target.llBottom = finder.castView(view, R.id.layout_bottom, "field 'llBottom'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.llPresent = null;
		target.clPresent = null;
		target.tvTopTitle = null;
		target.llTopInfo = null;
		target.rlTitleBar = null;
		target.flTitleBar = null;
		target.ivBack = null;
		target.rlBack = null;
		target.imvShare = null;
		target.imvLogoBg = null;
		target.tvWorksCount = null;
		target.tvThemeTitle = null;
		target.llDesignerName = null;
		target.ivItemAvatar = null;
		target.tvUserName = null;
		target.imvDirector = null;
		target.imvSuperior = null;
		target.imvServiceEnsure = null;
		target.viewLine = null;
		target.llDesignerSpot = null;
		target.tvDesignerLightSpot = null;
		target.tvPavilionIntro = null;
		target.appBarLayout = null;
		target.llNoPermissionMsg = null;
		target.llCaseList = null;
		target.tvLookMore = null;
		target.caseRecyclerView = null;
		target.nestedScrollView = null;
		target.mRecyclerView = null;
		target.tvApply = null;
		target.llBottom = null;
	}
}
