package com.fenronia.sjt.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same view as NoScrollGridView (a grid measured to its full height inside a scrolling parent).
 */
public class ScrollableGridView extends NoScrollGridView {

    public ScrollableGridView(Context context) {
        super(context);
    }

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
