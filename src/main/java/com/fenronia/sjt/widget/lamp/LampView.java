/*
 * Supplies the base auto-scrolling text view with the title and info strings of each LampBean it
 * shows; both constructors only pass through to the base class.
 */
package com.fenronia.sjt.widget.lamp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页滚动公告：逐条显示 LampBean。
 */
public class LampView extends BaseAutoScrollTextView<LampBean> {

    public LampView(Context context) {
        super(context);
    }

    public LampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTextInfo(LampBean item) {
        return item.info;
    }

    @Override
    public String getTextTitle(LampBean item) {
        return item.title;
    }
}
