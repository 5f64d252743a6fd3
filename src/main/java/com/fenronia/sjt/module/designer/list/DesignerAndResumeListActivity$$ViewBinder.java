/*
 * Puts the views of the designer-and-resume list screen into the activity's fields, looked up by
 * resource id. Three of those views also get click listeners that forward to the activity's single
 * onViewClicked. `bind` needs the inflated view tree as `source`, and every lookup is required, so
 * a missing id makes binding fail. `unbind` clears the same eight fields.
 */
package com.fenronia.sjt.module.designer.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class DesignerAndResumeListActivity$$ViewBinder<T extends DesignerAndResumeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon and its container are bound only as fields, and no click listener is
        // attached to either here.
        target.ivBack = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.rlBack = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        // One lookup serves both the field and the click listener. The description names both, so
        // a failed lookup reports every binding that depends on this id.
        view = (View) finder.findRequiredView(source, R.id.tv_title_develop_person, "field 'tvTitleDevelopPerson' and method 'onViewClicked'");
        target.tvTitleDevelopPerson = finder.castView(view, R.id.tv_title_develop_person, "field 'tvTitleDevelopPerson'");
        // DebouncingOnClickListener drops rapid repeat taps. Each of the three listeners calls the
        // same onViewClicked, which tells the sources apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_title_resume, "field 'tvTitleResume' and method 'onViewClicked'");
        target.tvTitleResume = finder.castView(view, R.id.tv_title_resume, "field 'tvTitleResume'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The underline views are declared as plain View, so they are assigned directly with no
        // cast.
        view = (View) finder.findRequiredView(source, R.id.view_title_line1, "field 'viewTitleLine1'");
        target.viewTitleLine1 = view;
        view = (View) finder.findRequiredView(source, R.id.view_title_line2, "field 'viewTitleLine2'");
        target.viewTitleLine2 = view;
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
        // The cast target comes from the declared type of the `vp` field. Changing that field's
        // type changes what this cast expects.
        view = (View) finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind so the activity stops holding view references. The
        // listeners stay attached to the views themselves.
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitleDevelopPerson = null;
        target.tvTitleResume = null;
        target.viewTitleLine1 = null;
        target.viewTitleLine2 = null;
        target.llSearch = null;
        target.vp = null;
    }
}
