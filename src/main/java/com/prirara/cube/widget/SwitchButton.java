/*
 * Draws a pill-shaped on/off switch on top of CompoundButton, which keeps the checked state and
 * toggles it on click. The constructor clears the button drawable and the background, so only the
 * track and thumb from onDraw appear. onDraw picks the color and the thumb's side from isChecked
 * on every draw.
 */
package com.prirara.cube.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：圆角底条加圆形滑块，选中时底条为绿色、滑块在右。点击切换并通知
 * OnCheckedChangeListener（CompoundButton 的行为）。
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50x30 dp, for example 100x60 px at density 2. resolveSize lets an
        // exact size from the parent win and caps the size under an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height gives the track round ends. The thumb sits one radius
        // in from the chosen end and is 2 dp smaller, so a rim of track shows around it. Since
        // super.onDraw is not called, any text set on the button is not drawn.
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.parseColor("#00B062") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
