/*
 * Gives each screen a fixed startup order: set the layout from getView(), wire the title bar's
 * back key, bind views with ButterKnife, then run initView, initData and initListerner. The back
 * key asks onMyBackClick first and calls finish and outAnimation only when it returns false. The
 * class also turns swipe-back on or off by resizing the sliding pane's first child, and shows or
 * hides a loading dialog that is created on first use.
 */
package com.fenronia.sjt.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.LodingUtils;
import com.peldedor.loadhelplib.LoadHelpView;

/**
 * 页面基类：设置布局、绑定控件，再依次调用 initView、initData、initListerner
 */
public abstract class BaseActivity extends BaseSwipeBackActivity {

    /**
     * 加载/空/错误状态，由子类自己创建
     */
    protected LoadHelpView mLoadHelpView;
    /**
     * getView() 填充出的内容布局
     */
    public View view;
    /**
     * Created by the first showLoading call and reused after that.
     */
    private LodingUtils lodingUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the rl_back lookup and ButterKnife.bind both
        // search the content view.
        setContentView(getView());
        view = contentView;
        // 标题栏返回键；子类绑定的 rl_back 点击会覆盖它
        View back = findViewById(R.id.rl_back);
        // Layouts without rl_back get no back listener.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onMyBackClick()) {
                        finish();
                        outAnimation();
                    }
                }
            });
        }
        ButterKnife.bind(this);
        // The hooks run once per onCreate and after binding, so bound fields are ready in
        // initView.
        initView();
        initData();
        initListerner();
    }

    /**
     * 布局id
     */
    protected abstract int getView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListerner();

    /**
     * 标题栏返回键，返回 true 表示已处理
     */
    public boolean onMyBackClick() {
        // By default the back key finishes the page.
        return false;
    }

    /**
     * 侧滑返回开关
     */
    public void setSwipeBackEnable(boolean enable) {
        // 左侧占位宽度为0时两栏放得下，SlidingPaneLayout 不再侧滑
        View leftView = mSlidingPaneLayout.getChildAt(0);
        leftView.getLayoutParams().width = enable ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        // Changed layout params only take effect on the next layout pass.
        leftView.requestLayout();
    }

    public void showLoading() {
        if (lodingUtils == null) {
            lodingUtils = new LodingUtils(this);
        }
        lodingUtils.showDialog();
    }

    public void hideLoading() {
        // hideLoading before any showLoading does nothing.
        if (lodingUtils != null) {
            lodingUtils.hideDialog();
        }
    }
}
