/*
 * Inflates the fragment_temp layout through BaseFragment and adds no view setup, listeners or data
 * loading of its own.
 */
package com.fenronia.sjt.fragment;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;

public class TempFragment extends BaseFragment {

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_temp;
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
