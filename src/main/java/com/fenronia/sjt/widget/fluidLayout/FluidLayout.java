package com.fenronia.sjt.widget.fluidLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenronia.sjt.widget.FlowLayout;

/**
 * The same wrapping layout as FlowLayout, under the name the label screens use, with its own
 * LayoutParams type.
 */
public class FluidLayout extends FlowLayout {

    public FluidLayout(Context context) {
        super(context);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
