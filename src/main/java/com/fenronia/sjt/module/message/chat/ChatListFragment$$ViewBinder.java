/*
 * Fills four view fields of ChatListFragment from its inflated layout and clears them again on
 * unbind. Each lookup by id is followed by a cast to the field's declared type, and the quoted
 * text names the field in any failure message.
 */
package com.fenronia.sjt.module.message.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;

public class ChatListFragment$$ViewBinder<T extends ChatListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing instead of leaving the field null, so all
        // four views must exist in the layout.
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'conversationListView'");
        target.conversationListView = finder.castView(view, R.id.list, "field 'conversationListView'");
        view = finder.findRequiredView(source, R.id.ll_noMsg, "field 'llNoMsg'");
        target.llNoMsg = finder.castView(view, R.id.ll_noMsg, "field 'llNoMsg'");
        view = finder.findRequiredView(source, R.id.layout_hasloin, "field 'rLayoutHasLogin'");
        target.rLayoutHasLogin = finder.castView(view, R.id.layout_hasloin, "field 'rLayoutHasLogin'");
        view = finder.findRequiredView(source, R.id.layout_login, "field 'lLayoutLogin'");
        target.lLayoutLogin = finder.castView(view, R.id.layout_login, "field 'lLayoutLogin'");
    }

    @Override
    public void unbind(T target) {
        target.conversationListView = null;
        target.llNoMsg = null;
        target.rLayoutHasLogin = null;
        target.lLayoutLogin = null;
    }
}
