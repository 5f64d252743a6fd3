// Stand-in for the IM UI kit (EaseUI): base view of one row in the chat page. Subclasses build
// their views in onInflateView and fill them in onSetUpView.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflateView();
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onSetUpView();
}
