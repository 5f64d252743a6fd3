/*
 * Screen that shows a ConversationListFragment in the fl container and broadcasts that there is no
 * new push. initView reuses a fragment already in the container or adds a new one. initData sends
 * an intent with the action NewMsgTipReceiver and the extra newPush set to false.
 */
package com.fenronia.sjt.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.im.ui.ConversationListFragment;

public class ConversationList_Activity extends BaseActivity {

    @Bind(R.id.fl)
    FrameLayout fl;
    FragmentManager fragmentManager;
    ConversationListFragment conversationListFragment;


    @Override
    protected int getView() {
        return R.layout.activity_conversation_list_;
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        conversationListFragment = (ConversationListFragment) fragmentManager.findFragmentById(R.id.fl);
        if (conversationListFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            conversationListFragment = new ConversationListFragment();
            transaction.add(R.id.fl, conversationListFragment);
            // A plain commit, unlike commitAllowingStateLoss, throws if it is called after the
            // activity has saved its state.
            transaction.commit();
        }
    }

    @Override
    protected void initData() {
        Intent intent = new Intent("NewMsgTipReceiver");
        intent.putExtra("newPush", false);
        context.sendBroadcast(intent);
    }

    @Override
    protected void initListerner() {

    }


}
