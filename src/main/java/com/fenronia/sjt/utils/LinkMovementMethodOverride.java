/*
 * Touch listener that lets only the ClickableSpan under the finger react inside a TextView, not
 * the whole view. It maps the touch point to a character offset and consumes DOWN and UP when a
 * span sits there; anywhere else it returns false, so the view handles the touch as usual.
 */
package com.fenronia.sjt.utils;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** 用它来实现点击textview上的文字，而不是点击整个控件
 */
public class LinkMovementMethodOverride implements View.OnTouchListener {
	@Override
	public boolean onTouch(View widget, MotionEvent event) {
		TextView mTextView = (TextView) widget;
		Object object = mTextView.getText();
		if (object instanceof Spanned) {
			Spanned buffer = (Spanned) object;
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_DOWN) {
				// Touch coordinates are relative to the view; removing total padding and adding
				// scroll gives layout coordinates, so x 120 with left padding 20 and scrollX 0
				// becomes 100.
				int x = (int) event.getX();
				int y = (int) event.getY();
				x -= mTextView.getTotalPaddingLeft();
				y -= mTextView.getTotalPaddingTop();
				x += mTextView.getScrollX();
				y += mTextView.getScrollY();
				Layout layout = mTextView.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);
				if (layout.getPrimaryHorizontal(off) < x)
					off++; // 处理行尾点击空白无反应的问题
				ClickableSpan[] links = buffer.getSpans(off, off,
						ClickableSpan.class);
				// DOWN is consumed too, which keeps the view from starting its own click; onClick
				// runs only on UP, and only for the first span found.
				if (links.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						links[0].onClick(mTextView);
					}
					return true;
				}
			}
		}
		return false;
	}
}
