package com.fenronia.sjt.im.ui;

import com.fenronia.sjt.base.BaseSwipeBackActivity;

/**
 * 聊天页面的基类：自己设置布局，运行时权限请求来自 BaseSwipeBackActivity
 */
public abstract class BaseActivity extends BaseSwipeBackActivity {
}
