/*
 * Looks up the designer profile fragment's sixteen views by resource id in source and stores each
 * one in the matching field of target. unbind sets every one of those fields back to null. No
 * click listeners are attached, so these views only display data that the fragment fills in after
 * its presenter replies. The field names quoted in each call appear in the error message when a
 * view cannot be found or cast.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class DesignerInstFragment$$ViewBinder<T extends DesignerInstFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if any id is missing from source, findRequiredView fails and
     * binding stops at that view, so the fields after it are never set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first ten lookups come in pairs, each a container field and the text field that
        // getInstSuccess fills while showing or hiding that container.
        view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
        target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
        view = finder.findRequiredView(source, R.id.tv_good_design, "field 'mTvGoodDesign'");
        target.mTvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'mTvGoodDesign'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
        target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
        target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
        target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
        view = finder.findRequiredView(source, R.id.ll_big_data, "field 'llBigData'");
        target.llBigData = finder.castView(view, R.id.ll_big_data, "field 'llBigData'");
        view = finder.findRequiredView(source, R.id.tv_big_data, "field 'mTvBigData'");
        target.mTvBigData = finder.castView(view, R.id.tv_big_data, "field 'mTvBigData'");
        view = finder.findRequiredView(source, R.id.ll_inst, "field 'llInst'");
        target.llInst = finder.castView(view, R.id.ll_inst, "field 'llInst'");
        view = finder.findRequiredView(source, R.id.tv_inst, "field 'mTvInst'");
        target.mTvInst = finder.castView(view, R.id.tv_inst, "field 'mTvInst'");
        // Three RecyclerViews follow, one each for education, training and work entries; the
        // fragment's initView gives them layout managers and adapters after binding.
        view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
        target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
        view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
        target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
        view = finder.findRequiredView(source, R.id.rv_work, "field 'mRvWork'");
        target.mRvWork = finder.castView(view, R.id.rv_work, "field 'mRvWork'");
        // The last three are the sections around those lists, which getInstSuccess hides when the
        // matching list is null or empty.
        view = finder.findRequiredView(source, R.id.layout_edu, "field 'mLayoutEdu'");
        target.mLayoutEdu = finder.castView(view, R.id.layout_edu, "field 'mLayoutEdu'");
        view = finder.findRequiredView(source, R.id.layout_train, "field 'mLayoutTrain'");
        target.mLayoutTrain = finder.castView(view, R.id.layout_train, "field 'mLayoutTrain'");
        view = finder.findRequiredView(source, R.id.layout_work, "field 'mLayoutWork'");
        target.mLayoutWork = finder.castView(view, R.id.layout_work, "field 'mLayoutWork'");
    }

    /**
     * Follows the same order as bind. Any field read after this point is null, so code that
     * touches these views must not run once the fragment is unbound.
     */
    @Override public void unbind(T target) {
        target.llGoodDesign = null;
        target.mTvGoodDesign = null;
        target.llCompany = null;
        target.mTvCompany = null;
        target.llService = null;
        target.mTvService = null;
        target.llBigData = null;
        target.mTvBigData = null;
        target.llInst = null;
        target.mTvInst = null;
        target.mRvEdu = null;
        target.mRvTrain = null;
        target.mRvWork = null;
        target.mLayoutEdu = null;
        target.mLayoutTrain = null;
        target.mLayoutWork = null;
    }
}
