/*
 * Keeps one shared instance that builds a fixed-width state-filter popup and reports which of six
 * rows the user tapped. showPopup acts as a toggle: if its window is open it closes it, and
 * otherwise it inflates a fresh layout and creates a new PopupWindow. A row click passes the row's
 * index and label to StateSelectListner and then closes the window. hidePopoup, isShowing and
 * setNull let callers query or reset this state.
 */
package com.fenronia.sjt.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.SizeUtil;

public class ProjectFilterPopUp implements View.OnClickListener {
    /**
     * Single shared instance. setNull clears it, so the next getInstance builds a new one.
     */
    private static ProjectFilterPopUp projectFilterPopUp;
    private Context context;
    RelativeLayout rl_state0,rl_state1,rl_state2,rl_state3,rl_state4,rl_state5;
    public PopupWindow pw;
    private StateSelectListner stateSelectListner;

    private ProjectFilterPopUp(Context context) {
        this.context = context;
    }

    public static ProjectFilterPopUp getInstance(Context context){
        if (projectFilterPopUp == null){
            // Only the first call's context is used, stored as its application context; later
            // calls ignore their argument.
            projectFilterPopUp = new ProjectFilterPopUp(context.getApplicationContext());
        }
        return projectFilterPopUp;
    }

    /**
     * The listener is replaced on every call, even when the call only closes an open window.
     */
    public void showPopup(View v, StateSelectListner stateSelectListner){
        this.stateSelectListner = stateSelectListner;
        // A call made while the window is open closes it and returns without showing it again.
        if (pw!=null&&pw.isShowing()){
            pw.dismiss();
            pw = null;
            return;
        }
        View contentView = View.inflate(context, R.layout.pw_project_view,null);
        rl_state0 = contentView.findViewById(R.id.rl_state0);
        rl_state0.setOnClickListener(this);
        rl_state1 = contentView.findViewById(R.id.rl_state1);
        rl_state1.setOnClickListener(this);
        rl_state2 = contentView.findViewById(R.id.rl_state2);
        rl_state2.setOnClickListener(this);
        rl_state3 = contentView.findViewById(R.id.rl_state3);
        rl_state3.setOnClickListener(this);
        rl_state4 = contentView.findViewById(R.id.rl_state4);
        rl_state4.setOnClickListener(this);
        rl_state5 = contentView.findViewById(R.id.rl_state5);
        rl_state5.setOnClickListener(this);
        int[] location=new int[2];
        // Window width is 180 dp converted to pixels.
        int dip2px = SizeUtil.dip2px(context, 180);

        pw = new PopupWindow(contentView, dip2px, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        v.getLocationInWindow(location);
        pw.setAnimationStyle(R.style.state_anim);
        // Placed at the top of the window, centred horizontally and offset by 10 dp and 73 dp; v
        // supplies the window to show in.
        pw.showAtLocation(v, Gravity.TOP| Gravity.CENTER_HORIZONTAL, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 73));
    }

    /**
     * Dismisses the window and drops it, so isShowing returns false and the next showPopup creates
     * a new one.
     */
    public void hidePopoup(){
        if (pw != null && pw.isShowing()){
            pw.dismiss();
            pw = null;
        }
    }

    public boolean isShowing(){
        return pw != null && pw.isShowing();
    }

    public void setNull(){
        projectFilterPopUp = null;
    }





    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored and the popup stays open.
        if (stateSelectListner == null){
            return;
        }
        // Each row maps to its index, 0 through 5, and a fixed label string.
        switch (v.getId()){
            case R.id.rl_state0:
                stateSelectListner.onStateItemClick(0,"全部");
                break;
            case R.id.rl_state1:
                stateSelectListner.onStateItemClick(1,"待支付");
                break;
            case R.id.rl_state2:
                stateSelectListner.onStateItemClick(2,"待确认");
                break;
            case R.id.rl_state3:
                stateSelectListner.onStateItemClick(3,"进行中");
                break;
            case R.id.rl_state4:
                stateSelectListner.onStateItemClick(4,"待评价");
                break;
            case R.id.rl_state5:
                stateSelectListner.onStateItemClick(5,"已完成");
                break;
        }
        hidePopoup();
    }



    public interface StateSelectListner{
        void onStateItemClick(int position,String stateName);
    }
}
