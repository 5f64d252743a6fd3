// Stand-in for the IM UI kit (EaseUI): a ListView of conversations over the caller's own list.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

public class EaseConversationList extends ListView {
    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 适配器直接用调用方的 list，调用方改完 list 后 refresh() */
    public void init(List<EMConversation> conversationList, EaseConversationAdapter.SetAvatarListner setAvatarListner) {
        adapter = new EaseConversationAdapter(getContext(), 0, conversationList);
        adapter.setSetAvatarListner(setAvatarListner);
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
