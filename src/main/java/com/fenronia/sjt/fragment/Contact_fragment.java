/*
 * Fragment that gives its base class the fragment_contact layout and leaves the view, listener and
 * data hooks empty.
 */
package com.fenronia.sjt.fragment;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;

/*联系人*/
public class Contact_fragment extends BaseFragment {

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }
}
