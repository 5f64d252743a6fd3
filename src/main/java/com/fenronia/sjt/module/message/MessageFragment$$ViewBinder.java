/*
 * Connects a MessageFragment's layout to its view fields: bind looks up each required view in
 * source, casts it into the matching field and, for the two tab labels, routes clicks to onClick;
 * unbind sets the same five fields back to null, which is why the fragment's callbacks check them
 * for null.
 */
package com.fenronia.sjt.module.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, so every id used here must
        // exist in the inflated view; the string only names the target in that failure message.
        view = finder.findRequiredView(source, R.id.tv_tab_chat, "field 'tvTabChat' and method 'onClick'");
        target.tvTabChat = finder.castView(view, R.id.tv_tab_chat, "field 'tvTabChat'");
        // The listener is debounced, so a quick double tap on the tab is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imv_chat_point, "field 'imvChatPoint'");
        target.imvChatPoint = finder.castView(view, R.id.imv_chat_point, "field 'imvChatPoint'");
        view = finder.findRequiredView(source, R.id.tv_tab_notice, "field 'tvTabNotice' and method 'onClick'");
        target.tvTabNotice = finder.castView(view, R.id.tv_tab_notice, "field 'tvTabNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imv_notice_point, "field 'imvNoticePoint'");
        target.imvNoticePoint = finder.castView(view, R.id.imv_notice_point, "field 'imvNoticePoint'");
        view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tvTabChat = null;
        target.imvChatPoint = null;
        target.tvTabNotice = null;
        target.imvNoticePoint = null;
        target.mViewPager = null;
    }
}
