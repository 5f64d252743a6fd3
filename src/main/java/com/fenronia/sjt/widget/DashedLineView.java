/*
 * Draws a single dashed line along the top edge or the left edge of the view. Direction and color
 * come from XML attributes read once at construction, and onDraw rebuilds the path and dash effect
 * on every draw.
 */
package com.fenronia.sjt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.fenronia.sjt.R;

public class DashedLineView extends View {
	// 水平为0，垂直为1
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	private static final int DEFAULT_COLOR_THEME = Color
			.parseColor("#ff000000");

	private Paint paint = null;
	private Path path = null;
	private int lineColor;
	private PathEffect effects = null;
	private int orientation;

	public DashedLineView(Context context) {
		super(context, null);
		setCustomAttributes(null);
	}

	public DashedLineView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setCustomAttributes(attrs);
	}

	public DashedLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomAttributes(attrs);
	}

	/**
	 * Every constructor routes here, and a null AttributeSet still yields the defaults, so views
	 * built in code get a black horizontal line.
	 */
	private void setCustomAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.DashedLineView);
		// The defaults are opaque black and HORIZONTAL.
		lineColor = a.getColor(R.styleable.DashedLineView_dashColor, DEFAULT_COLOR_THEME);
		orientation = a.getInt(R.styleable.DashedLineView_dashOrientation, HORIZONTAL);
		paint = new Paint();
		path = new Path();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(lineColor);
		// Stroke width is 3 px and is not scaled by screen density.
		paint.setStrokeWidth(3);
		paint.setAntiAlias(true);
		a.recycle();
	}

	/**
	 * A new DashPathEffect is allocated on each draw, which this lint suppression covers.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//从当前 (0,0)点  开始导航
		path.reset();
		// The reset just above makes each draw start from an empty path instead of adding segments
		// onto the previous one.
		path.moveTo(0, 0);
		// Any orientation value other than VERTICAL draws horizontally, spanning the full measured
		// width.
		if (orientation == VERTICAL) {
			path.lineTo(0, getMeasuredHeight());
		} else {
			path.lineTo(getMeasuredWidth(), 0);
		}
		// 设置线的宽度与空白的距离
		effects = new DashPathEffect(new float[] { 10, 10 }, 0);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);
	}
}
