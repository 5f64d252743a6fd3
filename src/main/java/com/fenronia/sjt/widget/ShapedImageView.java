/*
 * Before the normal ImageView drawing, it clips the canvas to the largest circle centred in the
 * view, so the image appears round. The same Path object is reused on every draw.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成内切圆绘制。
 */
public class ShapedImageView extends ImageView {

    private final Path mClipPath = new Path();

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 200×150 view gets radius 75 centred at (100, 75). save and restore keep the
        // clip limited to this one draw.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
