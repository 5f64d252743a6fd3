/*
 * Puts nine views of the three-tab case list screen into the activity's fields: back button, three
 * titles, three underlines, search bar and pager. Clicks on the back button, the three titles and
 * the search bar all go to the activity's onViewClicked. `unbind` nulls the same nine fields.
 */
package com.fenronia.sjt.module.gank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DesignUsefulCaseListActivity$$ViewBinder<T extends DesignUsefulCaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back container is both a field and a click source, so one lookup feeds both.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // Debounced, so a fast double tap on back reaches onViewClicked only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Each of the three title views gets its own listener, all calling the same handler. The
        // handler maps each title's id to a page index.
        view = (View) finder.findRequiredView(source, R.id.tv_title_plan_case, "field 'tvTitlePlanCase' and method 'onViewClicked'");
        target.tvTitlePlanCase = finder.castView(view, R.id.tv_title_plan_case, "field 'tvTitlePlanCase'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Underlines are plain View fields, so the looked-up view is assigned with no cast.
        view = (View) finder.findRequiredView(source, R.id.view_title_line1, "field 'viewTitleLine1'");
        target.viewTitleLine1 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_design_dry, "field 'tvTitleDesignDry' and method 'onViewClicked'");
        target.tvTitleDesignDry = finder.castView(view, R.id.tv_title_design_dry, "field 'tvTitleDesignDry'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.view_title_line2, "field 'viewTitleLine2'");
        target.viewTitleLine2 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_design_course, "field 'tvTitleDesignCourse' and method 'onViewClicked'");
        target.tvTitleDesignCourse = finder.castView(view, R.id.tv_title_design_course, "field 'tvTitleDesignCourse'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.view_title_line3, "field 'viewTitleLine3'");
        target.viewTitleLine3 = view;
        // The search bar is bound with a listener here, but its visibility is managed by the
        // activity depending on the page.
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The layout id `vp` lands in the field mViewPager. The description uses the field name,
        // so an error message points at the Java field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind. Any activity code that runs after unbind must expect
        // these to be null.
        target.llBack = null;
        target.tvTitlePlanCase = null;
        target.viewTitleLine1 = null;
        target.tvTitleDesignDry = null;
        target.viewTitleLine2 = null;
        target.tvTitleDesignCourse = null;
        target.viewTitleLine3 = null;
        target.llSearch = null;
        target.mViewPager = null;
    }
}
