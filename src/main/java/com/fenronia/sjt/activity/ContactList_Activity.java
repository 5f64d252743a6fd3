/*
 * Screen that shows a ContactListFragment inside the fl container of its layout. initView reuses a
 * fragment already attached to that container or adds a new one. ButterKnife binding happens after
 * the base onCreate returns and is undone in onDestroy, which also hides the keyboard.
 */
package com.fenronia.sjt.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.im.ui.ContactListFragment;
import com.prirara.cube.utils.KeyBoardUtils;

public class ContactList_Activity extends BaseActivity {

    @Bind(R.id.fl)
    FrameLayout fl;

    FragmentManager fragmentManager;
    ContactListFragment contactListFragment;

    @Override
    protected int getView() {
        return R.layout.activity_contact_list_;
    }

    @Override
    protected void initView() {


        fragmentManager=getSupportFragmentManager();
        // Looking up by container id first finds a fragment the manager restored after recreation,
        // so a second copy is not added on top of it.
        contactListFragment = (ContactListFragment) fragmentManager.findFragmentById(R.id.fl);
        if (contactListFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            contactListFragment = new ContactListFragment();
            transaction.add(R.id.fl, contactListFragment);
            // commitAllowingStateLoss lets the add proceed even after state has been saved, with
            // the add possibly not kept if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        KeyBoardUtils.hideKeyboard(this);
    }
}
