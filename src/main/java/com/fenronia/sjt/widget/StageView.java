/*
 * A row built in code, holding a title text and a fixed ">" arrow. It has 15dp padding on every
 * side and a white background.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 项目阶段的一行：阶段名在左、箭头提示在右，整行可点击。
 */
public class StageView extends LinearLayout {

    public StageView(Context context, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 15dp is converted to pixels with the screen density and cut down to an int; for
        // example, density 3 gives 45 px.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 makes the title fill whatever space the arrow does not use,
        // which keeps the arrow at the right end.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView arrowTv = new TextView(context);
        arrowTv.setText(">");
        arrowTv.setTextColor(Color.parseColor("#999999"));
        addView(arrowTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
