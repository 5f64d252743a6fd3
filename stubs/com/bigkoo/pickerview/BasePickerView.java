// Stand-in for the picker library com.bigkoo:pickerview (not served by Maven Central): the bottom sheet shared by its pickers.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib2.WheelView2;

/**
 * A bottom dialog with a bar (cancel, title, confirm) above a row of wheels. Confirm calls
 * onSubmit and closes; cancel just closes.
 */
abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheelsLayout;
    protected final TextView tvTitle;
    protected final TextView btnCancel;
    protected final TextView btnSubmit;

    BasePickerView(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = new TextView(context);
        btnCancel.setText("取消");
        btnCancel.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = new TextView(context);
        btnSubmit.setText("确定");
        btnSubmit.setTextColor(Color.parseColor("#00B062"));
        btnSubmit.setPadding(padding, padding, padding, padding);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        root.addView(bar);

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker here is a plain Dialog held to the bottom of the window with no slide
        // animation, unlike the library's picker, which adds its view over the activity's content
        // and slides it in and out.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
    }

    protected WheelView2 addWheel() {
        WheelView2 wheel = new WheelView2(context);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void onSubmit();

    /**
     * Whether the back key and a touch outside close the picker.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
