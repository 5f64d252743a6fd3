/*
 * Gives fragments the same setup order as pages: inflate the layout from getLayoudID(), bind views
 * with ButterKnife to that root, then run initView, initData and initListerne before the root is
 * returned. The host context is kept from onAttach, and startNewActicty opens another activity
 * with a horizontal slide animation.
 */
package com.fenronia.sjt.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.peldedor.loadhelplib.LoadHelpView;

/**
 * Fragment基类：填充布局、绑定控件，再依次调用 initView、initData、initListerne
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    /**
     * 加载/空/错误状态，由子类自己创建
     */
    protected LoadHelpView mLoadHelpView;
    /**
     * getLayoudID() 填充出的根布局
     */
    protected View v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, so the setup hooks can use context.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        v = inflater.inflate(getLayoudID(), container, false);
        ButterKnife.bind(this, v);
        // These run on every onCreateView, so a fragment whose view is destroyed and created
        // again, as in a pager, runs its setup again.
        initView();
        initData();
        initListerne();
        return v;
    }

    /**
     * 布局id
     */
    protected abstract int getLayoudID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListerne();

    /**
     * 开启新的页面
     */
    public void startNewActicty(Intent intent) {
        startActivity(intent);
        // Must follow startActivity to apply to that transition; getActivity() returns null once
        // the fragment is detached.
        getActivity().overridePendingTransition(R.anim.translate_horizontal_start_in, R.anim.translate_horizontal_start_out);
    }
}
