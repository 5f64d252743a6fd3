package com.fenronia.sjt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the field, when the layout lacks the id, so the activity
        // never holds a null view right after binding.
        target.rlLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'"), R.id.rl_layout, "field 'rlLayout'");
        target.flContent = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_Content, "field 'flContent'"), R.id.fl_Content, "field 'flContent'");
        target.ivTabHome = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tabHome, "field 'ivTabHome'"), R.id.iv_tabHome, "field 'ivTabHome'");
        target.tvTabHome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tabHome, "field 'tvTabHome'"), R.id.tv_tabHome, "field 'tvTabHome'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_tabHome, "field 'llTabHome' and method 'onClick'");
        target.llTabHome = (LinearLayout) finder.castView(view, R.id.ll_tabHome, "field 'llTabHome'");
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one. A quick accidental double tap reaches onClick once, while the home tab's
        // 500 ms double tap still gets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivWorkd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_workd, "field 'ivWorkd'"), R.id.iv_workd, "field 'ivWorkd'");
        target.tvWorkd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workd, "field 'tvWorkd'"), R.id.tv_workd, "field 'tvWorkd'");
        view = (View) finder.findRequiredView(source, R.id.ll_workd, "field 'llWorkd' and method 'onClick'");
        target.llWorkd = (LinearLayout) finder.castView(view, R.id.ll_workd, "field 'llWorkd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivMessage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'"), R.id.iv_message, "field 'ivMessage'");
        target.imvMsgPoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_msg_point, "field 'imvMsgPoint'"), R.id.imv_msg_point, "field 'imvMsgPoint'");
        target.tvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        view = (View) finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
        target.llMessage = (LinearLayout) finder.castView(view, R.id.ll_message, "field 'llMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivMe = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_Me, "field 'ivMe'"), R.id.iv_Me, "field 'ivMe'");
        target.imvMePoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_me_point, "field 'imvMePoint'"), R.id.imv_me_point, "field 'imvMePoint'");
        target.tvMe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_Me, "field 'tvMe'"), R.id.tv_Me, "field 'tvMe'");
        view = (View) finder.findRequiredView(source, R.id.ll_Me, "field 'llMe' and method 'onClick'");
        target.llMe = (LinearLayout) finder.castView(view, R.id.ll_Me, "field 'llMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClick'");
        target.ivPublish = (ImageView) finder.castView(view, R.id.iv_publish, "field 'ivPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutGuide = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_guide, "field 'layoutGuide'"), R.id.layout_guide, "field 'layoutGuide'");
        target.mLayoutContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mLayoutContainer'"), R.id.container, "field 'mLayoutContainer'");
    }

    /**
     * Every view field is set to null here. This is why activity code that can run after unbinding
     * checks views such as imvMsgPoint for null first.
     */
    @Override
    public void unbind(T target) {
        target.rlLayout = null;
        target.flContent = null;
        target.ivTabHome = null;
        target.tvTabHome = null;
        target.llTabHome = null;
        target.ivWorkd = null;
        target.tvWorkd = null;
        target.llWorkd = null;
        target.ivMessage = null;
        target.imvMsgPoint = null;
        target.tvMessage = null;
        target.llMessage = null;
        target.ivMe = null;
        target.imvMePoint = null;
        target.tvMe = null;
        target.llMe = null;
        target.ivPublish = null;
        target.layoutGuide = null;
        target.mLayoutContainer = null;
    }
}
