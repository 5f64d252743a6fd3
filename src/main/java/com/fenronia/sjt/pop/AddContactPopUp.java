/*
 * Shows a fixed-width menu popup near the top right of the window, built from the pw_messge_view
 * layout with four clickable rows. One shared instance is kept in a static field and built from
 * the application context; setNull clears it so the next getInstance call makes a new one.
 * showPopup toggles the window, and any row tap closes it, with only the scanner row forwarded to
 * the registered ScannerListner.
 */
package com.fenronia.sjt.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.SizeUtil;

public class AddContactPopUp implements View.OnClickListener {

    private static AddContactPopUp addContactPopUp;
    private ScannerListner scannerListner;

    private AddContactPopUp(Context context) {
        this.context = context;
    }

    /**
     * A context passed after the first call is ignored; the instance keeps the application context
     * from its creation until setNull.
     */
    public static AddContactPopUp getInstance(Context context) {
        if (addContactPopUp == null) {
            addContactPopUp = new AddContactPopUp(context.getApplicationContext());
            return addContactPopUp;
        } else {
            return addContactPopUp;

        }
    }

    /**
     * 弹窗
     */
    public PopupWindow pw;
    private Context context;
    RelativeLayout rl_addcontact;
    RelativeLayout rl_publish;
    RelativeLayout rl_publishPriject;
    RelativeLayout rl_scanner;

    /**
     * 显示弹窗，已显示时则关闭
     */
    public void showPopup(View v) {
        // A call while the popup is showing closes it instead of opening a new one, so the same
        // button both opens and closes the menu.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
            return;
        }
        View viewContent = View.inflate(context, R.layout.pw_messge_view, null);
        rl_addcontact = (RelativeLayout) viewContent.findViewById(R.id.rl_addcontact);
        rl_addcontact.setOnClickListener(this);
        rl_publish = (RelativeLayout) viewContent.findViewById(R.id.rl_publish);
        rl_publish.setOnClickListener(this);
        rl_publishPriject = (RelativeLayout) viewContent.findViewById(R.id.rl_publishPriject);
        rl_publishPriject.setOnClickListener(this);
        rl_scanner = (RelativeLayout) viewContent.findViewById(R.id.rl_scanner);
        rl_scanner.setOnClickListener(this);
        int[] location = new int[2];
        // 220 dp wide, while the height follows the content.
        int width = SizeUtil.dip2px(context, 220);
        pw = new PopupWindow(viewContent, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);

        //控制弹框，每次都按照一个位置去显示——右上方显示
        v.getLocationInWindow(location);
        pw.setAnimationStyle(R.style.pop_top_right_out);

        //控制适配——xoff是控制x左右移动，yoff是控制y上下移动
        pw.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, SizeUtil.dip2px(context, -10), SizeUtil.dip2px(context, 73));
    }

    /**
     * 隐藏
     */
    public void hidePopoup() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        }
    }
    public boolean isShowing() {
        if (pw != null && pw.isShowing()) {
           return true;
        }
        return false;
    }

    public void setNull(){
        addContactPopUp=null;
    }

    @Override
    public void onClick(View v) {
        // Every row tap closes the popup first, and only rl_scanner then notifies the listener;
        // the other rows just dismiss.
        hidePopoup();
        switch (v.getId()) {
            case R.id.rl_scanner:
                if (scannerListner!=null){
                    scannerListner.scanner();
                }
                break;
        }
    }

    public interface ScannerListner {
        void scanner();
    }

    public void setScannerListner(ScannerListner scannerListner) {
        this.scannerListner = scannerListner;
    }
}
