/*
 * Wraps a focusable PopupWindow around a caller-supplied view and shows it above, below, left or
 * right of an anchor. Each show call first closes any open window, then places it using the
 * anchor's screen coordinates. Dismissal is forwarded to a MyOnDismissListener together with this
 * wrapper. setPopupHeight and getPopHeight let callers change or read the height between shows.
 */
package com.fenronia.sjt.pop;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

public class DesignerSearchPopUp {

    private int popupWidth;
    private int popupHeight;
    private MyOnDismissListener dismissListener;
    private DesignerSearchPopUp mypPop;
    private PopupWindow pop;
    private View contenView;
    private int popID;

    public DesignerSearchPopUp(View contenView, int width, int height) {
        //设置contentView
        popupWidth = contenView.getMeasuredWidth();
        popupHeight = contenView.getMeasuredHeight();
        this.contenView = contenView;
        mypPop = this;
        this.contenView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop = new PopupWindow(contenView, width, height, true);
        // Returning true for ACTION_OUTSIDE consumes the touch before the window's own handling,
        // so a tap outside does not close the popup even though outside touches are enabled.
        pop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_OUTSIDE) {//在窗口外按下
                    return true;
                }
                return false;
            }
        });
        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.DismissListener(mypPop);
                }
            }
        });
    }

    public void setPopDismissListener(MyOnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * main here, show top pop
     */
    public void showPopTop(View parent, ListView lv) {
        Dismiss();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // measure(0, 0) passes unspecified specs, so the content reports its natural size.
        pop.getContentView().measure(0, 0);
        int popupWidth = pop.getContentView().getMeasuredWidth();  //  获取 popup 测量宽度
        int popupHeight = pop.getContentView().getMeasuredHeight();  //获取 popup 测量高度
        // y is the parent's top minus the window height, e.g. top 800 px and height 400 px gives
        // 400; a layout constant height uses the measured content height instead.
        int windowHeight = pop.getHeight() < 0 ? popupHeight : pop.getHeight();
        pop.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - windowHeight);  //  显示在 parent 的上方
    }

    public void showPopBotton(View v) {
        Dismiss();
        pop.showAsDropDown(v);
    }

    public void showPopLeft(View v) {
        Dismiss();
        int[] location = new int[2];
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        // x is the anchor's left minus the anchor's own width, not the popup's width; for example,
        // an anchor at x 300 that is 100 px wide gives 200.
        pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.getWidth(), location[1]);
    }

    public void showPopRight(View v) {
        Dismiss();
        int[] location = new int[2];
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        // Starts at the anchor's right edge, for example x 300 plus width 100 gives 400, with the
        // top aligned to the anchor's top.
        pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(), location[1]);
    }

    public void Dismiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public void setPopupHeight(int height) {
        // -1 maps to WRAP_CONTENT, so passing MATCH_PARENT, which is also -1, gives a wrap-height
        // window; every other value is used as is.
        if (height == -1) {
            pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            pop.setHeight(height);
        }
    }

    public int getPopHeight() {
        // The content is re-measured unconstrained on each call, so the result is its natural
        // height, not the window height set by setPopupHeight.
        pop.getContentView().measure(0, 0);
        int popupHeight = pop.getContentView().getMeasuredHeight();  //  高度的返回值
        return popupHeight;
    }

    public interface MyOnDismissListener {
        public void DismissListener(DesignerSearchPopUp myPop);
    }
}
