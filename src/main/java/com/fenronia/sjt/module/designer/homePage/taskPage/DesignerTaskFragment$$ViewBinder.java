/*
 * On bind, looks up tv_num, tv_success, tv_earn_order and ll_list in the task page's layout and
 * stores them in the matching fields. findRequiredView fails when an id is missing from the
 * layout. On unbind all four fields are set back to null, which the fragment's request callback
 * checks.
 */
package com.fenronia.sjt.module.designer.homePage.taskPage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DesignerTaskFragment$$ViewBinder<T extends DesignerTaskFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
        target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
        view = finder.findRequiredView(source, R.id.tv_earn_order, "field 'tvEarnOrder'");
        target.tvEarnOrder = finder.castView(view, R.id.tv_earn_order, "field 'tvEarnOrder'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    }

    @Override
    public void unbind(T target) {
        target.tvNum = null;
        target.tvSuccess = null;
        target.tvEarnOrder = null;
        target.llList = null;
    }
}
