/*
 * Connects the activity's view fields to the views of the inflated layout and wires up its clicks.
 * bind looks up each required view by resource id through the Butter Knife Finder, casts it to the
 * field's type and assigns it. Seven of those views also get a DebouncingOnClickListener that
 * forwards to the activity's single onClick(View). unbind clears the same fields so the activity
 * stops holding the views once they are released.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * The type parameter T lets the binder assign the package-visible fields of
 * ProjectDecompose_Activity and its subclasses directly, since it sits in the same package.
 */
public class ProjectDecompose_Activity$$ViewBinder<T extends ProjectDecompose_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the id is absent from source or the view has the wrong type, and the
     * quoted field text goes into the message. A layout change that removes, renames or retypes
     * one of these ids therefore fails here at bind time rather than later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTiitleText =
            finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"),
                R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvDayNum =
            finder.castView(finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'"), R.id.tv_dayNum,
                "field 'tvDayNum'");
        target.tvStartTime =
            finder.castView(finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"),
                R.id.tv_startTime, "field 'tvStartTime'");
        target.tvEndTime =
            finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime,
                "field 'tvEndTime'");
        // view is reused for each clickable id, so the same found instance is both stored in the
        // field and given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onClick'");
        target.rlStartTime = finder.castView(view, R.id.rl_startTime, "field 'rlStartTime'");
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // through. A quick double tap on, for example, btn_publish therefore runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onClick, which tells the sources apart by
                // view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onClick'");
        target.rlEndTime = finder.castView(view, R.id.rl_endTime, "field 'rlEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These editors and the LinearLayout below have no click handler and are only stored in
        // their fields.
        target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
        target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.etCount = finder.castView(finder.findRequiredView(source, R.id.et_count, "field 'etCount'"), R.id.et_count, "field 'etCount'");
        target.etInspected = finder.castView(finder.findRequiredView(source, R.id.et_inspected, "field 'etInspected'"), R.id.et_inspected, "field 'etInspected'");
        target.llNodecompose = finder.castView(finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'"), R.id.ll_nodecompose, "field 'llNodecompose'");
        // btn_publish and btn_nextstage both go to onClick. There, btn_publish either publishes or
        // steps back a stage, depending on the activity's isPublish flag.
        view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
        target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_nextstage, "field 'btnNextstage' and method 'onClick'");
        target.btnNextstage = finder.castView(view, R.id.btn_nextstage, "field 'btnNextstage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etProPortion = finder.castView(finder.findRequiredView(source, R.id.et_ProPortion, "field 'etProPortion'"), R.id.et_ProPortion, "field 'etProPortion'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvRemiander = finder.castView(finder.findRequiredView(source, R.id.tv_remiander, "field 'tvRemiander'"), R.id.tv_remiander, "field 'tvRemiander'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_series and tv_zhang are TextViews used as a two-way toggle. Clicks on either go to
        // onClick, which swaps their colours and Boolean tags.
        view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries' and method 'onClick'");
        target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zhang, "field 'tvZhang' and method 'onClick'");
        target.tvZhang = finder.castView(view, R.id.tv_zhang, "field 'tvZhang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two counters show the character counts of etContent and etInspected, kept current
        // by text watchers in the activity.
        target.tvContentCount = finder.castView(finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'"), R.id.tv_content_count, "field 'tvContentCount'");
        target.tvInspectedCount = finder.castView(finder.findRequiredView(source, R.id.tv_inspected_count, "field 'tvInspectedCount'"), R.id.tv_inspected_count, "field 'tvInspectedCount'");
    }

    /**
     * Nulls every field that bind assigned, in the same order. The click listeners stay on the
     * views, so only the field references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.tvDayNum = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.etTitle = null;
        target.etContent = null;
        target.etCount = null;
        target.etInspected = null;
        target.llNodecompose = null;
        target.btnPublish = null;
        target.btnNextstage = null;
        target.etProPortion = null;
        target.tvPrice = null;
        target.tvRemiander = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlRight = null;
        target.tvSeries = null;
        target.tvZhang = null;
        target.tvContentCount = null;
        target.tvInspectedCount = null;
    }
}
