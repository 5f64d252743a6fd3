/*
 * Shows short toasts through the application instance, so callers need no Activity context. Top
 * and mid variants set gravity. The String overloads of showMidToast, showMidDefinedToast and
 * showBottomToast put in a custom layout whose text is capped at 250dp wide, while the int
 * overloads show the system toast for a string resource.
 */
package com.fenronia.sjt.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;

public class ToastUtils {
    public static void showTopToast(String text){
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), text, Toast.LENGTH_SHORT);
        //位置调整
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
    /**
     * The int is a string resource id, resolved by makeText.
     */
    public static void showTopToast(int text){
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), text, Toast.LENGTH_SHORT);
        //位置调整
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
    public static void showMidToast(String text){
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = View.inflate(SampleApplicationLike.getInstance(), R.layout.toast, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_text);
        tv.setText(text);
        tv.setMaxWidth(SizeUtil.dip2px(SampleApplicationLike.getInstance(),250));
        toast.setView(view);
        toast.show();
    }
    public static void showMidToast(int text){
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    public static void showMidDefinedToast(String text,int y){
        // setView below replaces the toast's content, so the empty text is never shown; y offsets
        // the toast from the screen center.
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), "", Toast.LENGTH_SHORT);
        View view = View.inflate(SampleApplicationLike.getInstance(), R.layout.toast2, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_text);
        tv.setText(text);
        tv.setMaxWidth(SizeUtil.dip2px(SampleApplicationLike.getInstance(),250));
        toast.setGravity(Gravity.CENTER, 0, y);

        toast.setView(view);
        toast.show();
    }
    public static void showBottomToast(String text){
        // No gravity is set here, so the toast keeps the system's default position.
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), "", Toast.LENGTH_SHORT);
        View view = View.inflate(SampleApplicationLike.getInstance(), R.layout.toast, null);
        //tv_text可展示多行类型toast
        TextView tv = (TextView) view.findViewById(R.id.tv_text);
        tv.setText(text);
        tv.setMaxWidth(SizeUtil.dip2px(SampleApplicationLike.getInstance(),250));
        toast.setView(view);
        toast.show();
    }
    public static void showBottomToast(int text){
        Toast.makeText(SampleApplicationLike.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
