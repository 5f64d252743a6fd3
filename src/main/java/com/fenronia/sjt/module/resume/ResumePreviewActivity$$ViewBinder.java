/*
 * Connects the activity's view fields and click handling to the inflated layout. bind looks up
 * each required view by its resource id, casts it to the field's declared type and writes it
 * straight into the target. It also wires the five clickable views to the activity's single
 * onViewClicked, and unbind later clears every one of those fields. Because a separate class in
 * the same package assigns the fields directly, the activity's bound fields must stay non-private.
 * Renaming or retyping a field, or dropping an id from the layout, has to be matched here.
 */
package com.fenronia.sjt.module.resume;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

/**
 * Typed on T extending the activity, so an instance of a subclass of the activity can be bound
 * through it as well.
 */
public class ResumePreviewActivity$$ViewBinder<T extends ResumePreviewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in this fixed sequence against source. The first id that cannot be found
     * stops binding with ButterKnife's required-view failure, whose message includes the quoted
     * description. Fields bound earlier are already set, and the ones after it stay null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Its value only matters between a find
        // and the matching cast and listener setup.
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        // castView converts the found View to the field's declared type, here TextView. If the
        // layout's view has an incompatible type, ButterKnife reports it using the same
        // description rather than letting a bare ClassCastException escape.
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.layout_work, "field 'llWork'");
        target.llWork = finder.castView(view, R.id.layout_work, "field 'llWork'");
        view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
        target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
        view = finder.findRequiredView(source, R.id.layout_edu, "field 'llEdu'");
        target.llEdu = finder.castView(view, R.id.layout_edu, "field 'llEdu'");
        view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
        target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
        view = finder.findRequiredView(source, R.id.layout_train, "field 'llTrain'");
        target.llTrain = finder.castView(view, R.id.layout_train, "field 'llTrain'");
        view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
        target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
        view = finder.findRequiredView(source, R.id.layout_project, "field 'llProject'");
        target.llProject = finder.castView(view, R.id.layout_project, "field 'llProject'");
        view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
        target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
        view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
        target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        // The field is declared as NestedScrollView, so the layout element with this id must be
        // that class or a subclass, or the cast fails.
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_resume_state, "field 'tvResumeState'");
        target.tvResumeState = finder.castView(view, R.id.tv_resume_state, "field 'tvResumeState'");
        view = finder.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1'");
        target.tvMsg1 = finder.castView(view, R.id.tv_msg1, "field 'tvMsg1'");
        view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tvMsg2'");
        target.tvMsg2 = finder.castView(view, R.id.tv_msg2, "field 'tvMsg2'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
        target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
        // This field is looked up under the ll_self_introduction id, and field names and ids
        // differ in several places, so match on the id when editing the layout.
        view = finder.findRequiredView(source, R.id.ll_self_introduction, "field 'llIntroduction'");
        target.llIntroduction = finder.castView(view, R.id.ll_self_introduction, "field 'llIntroduction'");
        view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope'");
        target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
        view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
        target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
        view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
        target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
        // The keyword container is cast to the app's FluidLayout, into which the activity later
        // adds one TextView per keyword.
        target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
        view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
        target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
        target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
        view = finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
        target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage'");
        target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
        // The description names both the field and the handler method because this view is used
        // twice: once stored in mTvMobile and once as a click source.
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile' and method 'onViewClicked'");
        target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener is ButterKnife's listener that ignores a further
                    // click on any debounced view until the posted re-enable has run on the main
                    // thread. A fast double tap therefore reaches doClick once.
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Passes the clicked view through unchanged, so onViewClicked can tell the
                        // five sources apart by view.getId(). All five listeners forward to this
                        // same handler.
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
        // The designer-home image gets its own listener instance with the same forwarding body as
        // the mobile field above.
        view = finder.findRequiredView(source, R.id.imv_designer_home, "field 'imvDesignerHome' and method 'onViewClicked'");
        target.imvDesignerHome = finder.castView(view, R.id.imv_designer_home, "field 'imvDesignerHome'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // The call icon shares onViewClicked with tv_mobile, and the handler treats both ids as
        // the same call action.
        view = finder.findRequiredView(source, R.id.imv_call, "field 'imvCall' and method 'onViewClicked'");
        target.imvCall = finder.castView(view, R.id.imv_call, "field 'imvCall'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // The chat icon goes through the same handler, which routes it to the chat branch.
        view = finder.findRequiredView(source, R.id.imv_chat, "field 'imvChat' and method 'onViewClicked'");
        target.imvChat = finder.castView(view, R.id.imv_chat, "field 'imvChat'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // The feedback label is the last bound view, and its click opens the activity's current
        // feedback dialog through the same handler.
        view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Clears only the field references set in bind, one per bound field, so the activity no longer
     * holds its views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind but is not significant here, since each line only nulls one
        // field.
        target.tvTiitleText = null;
        target.llWork = null;
        target.mRvWorks = null;
        target.llEdu = null;
        target.mRvEdu = null;
        target.llTrain = null;
        target.mRvTrain = null;
        target.llProject = null;
        target.mRvProject = null;
        target.llPresent = null;
        target.scrollView = null;
        target.tvResumeState = null;
        target.tvMsg1 = null;
        target.tvMsg2 = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvStatus = null;
        target.mTvCity = null;
        target.mTvPosition = null;
        target.mTvPay = null;
        target.llIntroduction = null;
        target.llDesignScope = null;
        target.llGoodDesign = null;
        target.tvSelfIntroduction = null;
        target.mFlowLayout = null;
        target.tvGoodDesign = null;
        target.mTvEdu = null;
        target.mTvWorkAge = null;
        target.mTvBirthday = null;
        target.mTvMarriage = null;
        target.mTvMobile = null;
        target.mTvEmail = null;
        target.imvDesignerHome = null;
        target.imvCall = null;
        target.imvChat = null;
        target.tvFeedback = null;
    }
}
