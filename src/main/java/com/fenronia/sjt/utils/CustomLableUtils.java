/*
 * Builds tag labels as views and adds them to flow layouts, keeping each label's selected state in
 * a Hold object set as the view's tag. The two addLable methods create a TextView styled as
 * selected or unselected and toggle that state on click, unless tabId is "false". addDefinedLable
 * inflates item_lable instead, adds a long press that shows a delete icon, and removes the whole
 * item when that icon is tapped. Each add inserts before the layout's last existing child; in an
 * empty layout the index is -1, which ViewGroup treats as append. delLableDialog offers a single
 * delete action for a label already in a FlowLayout.
 */
package com.fenronia.sjt.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.widget.FlowLayout;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

public class CustomLableUtils {
    /**
     * Per-label state, read back through the view's tag: tag says whether the label is selected,
     * tabId identifies it, and isClickable (set only by addDefinedLable) says whether taps toggle
     * it.
     */
    public static class Hold {
        public String tabId;
        public boolean tag;
        public boolean isClickable;
    }


    /***
     * 删除标签
     * 弹出删除的对话框
     */
    public static void delLableDialog(Context context, final FlowLayout layout, final View view) {
        // The content is one centered white TextView, 300 by 40 dp, that removes the given view
        // from the layout and closes the dialog when tapped.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView textView = new TextView(context);
        textView.setText("删除");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        int dip2px = SizeUtil.dip2px(context, 300);
        int dip2px1 = SizeUtil.dip2px(context, 40);
        textView.setWidth(dip2px);
        textView.setHeight(dip2px1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.removeView(view);
                dialog.dismiss();
                dialog.dismiss();

            }
        });

        dialog.setContentView(textView);
        dialog.show();
    }

    public static void addLable(Context context, final FlowLayout layout, String name, boolean tag, String tabId) {
        // The Hold is both attached as tv's tag and captured by the click listener, so a toggle
        // updates the same state that code calling getTag sees.
        final Hold hold = new Hold();
        hold.tag = tag;
        hold.tabId = tabId;
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tv = new TextView(context);
        // This color is replaced just below by the branch on tag.
        tv.setTextColor(Color.parseColor("#39AEFE"));
        tv.setText(name);
        tv.setTag(hold);

        // Selected labels get blue text on lable_pressed_bg and unselected ones grey text on
        // lable_normal_bg; the click listener switches between these same two looks.
        if (tag) {
            tv.setTextColor(Color.parseColor("#39AEFE"));
            tv.setBackgroundResource(R.drawable.lable_pressed_bg);
        } else {
            tv.setTextColor(Color.parseColor("#949494"));
            tv.setBackgroundResource(R.drawable.lable_normal_bg);
        }
        // Padding is 15 dp on the sides and 3 dp top and bottom; the 7 dp margins are on the left
        // and top only, spacing the label from the previous label and the row above.
        int dip2px = SizeUtil.dip2px(context, 15);
        int dip2fupx = SizeUtil.dip2px(context, 3);
        tv.setPadding(dip2px, dip2fupx, dip2px, dip2fupx);
        int margin = SizeUtil.dip2px(context, 7);
        mlp.setMargins(margin, margin, 0, 0);
        tv.setLayoutParams(mlp);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tabId of "false" marks a fixed label that ignores taps.
                if (tabId.equals("false")) {
                    return;
                }
                if (hold.tag) {
                    hold.tag = false;
                    tv.setTextColor(Color.parseColor("#949494"));
                    tv.setBackgroundResource(R.drawable.lable_normal_bg);
                } else {
                    hold.tag = true;
                    tv.setTextColor(Color.parseColor("#39AEFE"));
                    tv.setBackgroundResource(R.drawable.lable_pressed_bg);
                }
            }
        });
        // Inserting at childCount - 1 keeps the layout's last child last; e.g. with 3 children the
        // label goes in at index 2, ahead of the old third child.
        layout.addView(tv, layout.getChildCount() - 1);
    }

    /**
     * Same as the other addLable, but with a caller-given color that Color.parseColor must be able
     * to parse; both states use that color, so selection shows only through the background.
     */
    public static void addLable(Context context, final FlowLayout layout, String name, boolean tag, String tabId, String textColor) {
        final Hold hold = new Hold();
        hold.tag = tag;
        hold.tabId = tabId;
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor(textColor));
        tv.setText(name);
        tv.setTag(hold);

        if (tag) {
            tv.setTextColor(Color.parseColor(textColor));
            tv.setBackgroundResource(R.drawable.lable_pressed_bg);
        } else {
            tv.setTextColor(Color.parseColor(textColor));
            tv.setBackgroundResource(R.drawable.lable_normal_bg);
        }
        int dip2px = SizeUtil.dip2px(context, 15);
        int dip2fupx = SizeUtil.dip2px(context, 3);
        tv.setPadding(dip2px, dip2fupx, dip2px, dip2fupx);
        int margin = SizeUtil.dip2px(context, 7);
        mlp.setMargins(margin, margin, 0, 0);
        tv.setLayoutParams(mlp);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabId.equals("false")) {
                    return;
                }
                if (hold.tag) {
                    hold.tag = false;
                    tv.setTextColor(Color.parseColor(textColor));
                    tv.setBackgroundResource(R.drawable.lable_normal_bg);
                } else {
                    hold.tag = true;
                    tv.setTextColor(Color.parseColor(textColor));
                    tv.setBackgroundResource(R.drawable.lable_pressed_bg);
                }
            }
        });
        layout.addView(tv, layout.getChildCount() - 1);
    }
    public static void addDefinedLable(Context context, final FluidLayout layout, String name, boolean tag, final boolean isClickable, String textColor) {
        final Hold hold = new Hold();
        hold.tag = tag;
        hold.isClickable = isClickable;
        // The inflated item holds tv_name and imv_del; the whole item is what gets added and
        // removed, its tag is the TextView, and the TextView's tag is the Hold.
        final View inflate = View.inflate(context, R.layout.item_lable, null);
        final TextView tv = (TextView) inflate.findViewById(R.id.tv_name);
        final ImageView imv_del = (ImageView) inflate.findViewById(R.id.imv_del);


        // Unselected text is grey, while selected text takes textColor.
        tv.setTextColor(Color.parseColor("#949494"));
        tv.setText(name);
        tv.setTag(hold);
        inflate.setTag(tv);
        //改变属性
        if (tag) {
            tv.setTextColor(Color.parseColor(textColor));
            tv.setBackgroundResource(R.drawable.lable_pressed_bg);
        } else {
            tv.setTextColor(Color.parseColor("#949494"));
            tv.setBackgroundResource(R.drawable.lable_normal_bg);
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the label is not clickable, a tap does nothing, though a long press still
                // toggles it and shows the delete icon.
                if (!isClickable) {
                    return;
                }
                // A tap hides a visible delete icon before toggling the selection.
                if (imv_del.getVisibility() == View.VISIBLE) {
                    imv_del.setVisibility(View.GONE);
                }

                if (hold.tag) {
                    hold.tag = false;
                    tv.setTextColor(Color.parseColor("#949494"));
                    tv.setBackgroundResource(R.drawable.lable_normal_bg);
                } else {
                    hold.tag = true;
                    tv.setTextColor(Color.parseColor(textColor));
                    tv.setBackgroundResource(R.drawable.lable_pressed_bg);
                }
            }
        });
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press flips the delete icon's visibility and also flips the selection, as
                // a tap does; returning true consumes the event, so no click follows.
                if (imv_del.getVisibility() == View.GONE) {
                    imv_del.setVisibility(View.VISIBLE);
                } else {
                    imv_del.setVisibility(View.GONE);
                }
                if (hold.tag) {
                    hold.tag = false;
                    tv.setTextColor(Color.parseColor("#949494"));
                    tv.setBackgroundResource(R.drawable.lable_normal_bg);
                } else {
                    hold.tag = true;
                    tv.setTextColor(Color.parseColor(textColor));
                    tv.setBackgroundResource(R.drawable.lable_pressed_bg);
                }
                return true;
            }
        });
        imv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the whole inflated item, not just its text, from the FluidLayout.
                layout.removeView(inflate);
            }
        });
        // As in addLable, the item is inserted before the layout's last existing child.
        layout.addView(inflate, layout.getChildCount() - 1);
    }

}
