package com.fenronia.sjt.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一块可复用的界面：attachRoot 时把 resLayoutId 的布局加到容器里并交给 onCreatedView，
 * fillData 再把数据交给 onBindView。
 */
public abstract class ViewController<T> {

    protected Context mContext;
    protected View mView;

    public ViewController(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates the layout into root and adds it there.
     */
    public void attachRoot(ViewGroup root) {
        mView = LayoutInflater.from(mContext).inflate(resLayoutId(), root, false);
        root.addView(mView);
        onCreatedView(mView);
    }

    public void fillData(T data) {
        onBindView(data);
    }

    protected abstract int resLayoutId();

    protected abstract void onCreatedView(View view);

    protected abstract void onBindView(T data);
}
