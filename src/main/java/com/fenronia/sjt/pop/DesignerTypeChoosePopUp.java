/*
 * Builds a drop-down designer filter with five sort rows and four type check boxes, all created in
 * code. The chosen sort row is kept in position, and the confirm tap hands four 0/1 type flags
 * plus that position to the Callback and then dismisses. Attach and detach events of the content
 * view become Callback.onShow and onDismiss, so the caller hears of both showing and closing. The
 * callback is set after construction through setmCallback; without it, confirm only closes the
 * popup. Selections stay in this object, so they are still there the next time the same instance
 * is shown.
 */
package com.fenronia.sjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.sjt.R;

/**
 * 设计师类型筛选：一组排序（单选，位置从 1 起，0 表示未选排序）加四个类型开关
 * （入驻、平台保障、大师团队、海外设计师），点确定时一起交给 Callback。
 */
public class DesignerTypeChoosePopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    /**
     * The index in this array fixes the sort position: entry i is reported as position i + 1, so
     * the first entry is 1 and the last is 5.
     */
    private static final String[] SORTS = {"综合排序", "成交最多", "作品最多", "人气最高", "最新加入"};
    /**
     * The index in this array fixes which getTypeIds argument a box feeds: entries 0 to 3 become
     * isSign, isEnsure, isMaster and isForeign, in that order.
     */
    private static final String[] TYPES = {"入驻", "平台保障", "大师团队", "海外设计师"};

    private final LinearLayout llSort;
    private final CheckBox[] typeBoxes = new CheckBox[TYPES.length];
    /**
     * 0 means no sort row is chosen; otherwise it is the 1-based row that selectSort last set.
     */
    private int position = 0;
    private Callback mCallback;

    @SuppressLint("InflateParams")
    public DesignerTypeChoosePopUp(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_designer_type_choose, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with setOutsideTouchable so that touches outside
        // the window can close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        View contentView = getContentView();
        // A tap on the dimmed area below the panel closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Showing and dismissal attach and detach the content view, and those events are turned
        // into onShow and onDismiss.
        contentView.addOnAttachStateChangeListener(this);

        llSort = (LinearLayout) contentView.findViewById(R.id.ll_sort);
        // 10 dp converted to pixels and truncated by the cast; at density 2.0 this is 20 px above
        // and below each row.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < SORTS.length; i++) {
            // A final 1-based copy of i, captured by the click listener below.
            final int sortPosition = i + 1;
            TextView tv = new TextView(context);
            tv.setText(SORTS[i]);
            tv.setPadding(0, padding, 0, padding);
            tv.setTextColor(Color.parseColor("#737373"));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSort(sortPosition);
                }
            });
            // Rows are added in SORTS order, and selectSort relies on child index i being position
            // i + 1.
            llSort.addView(tv);
        }

        LinearLayout llFilter = (LinearLayout) contentView.findViewById(R.id.ll_filter);
        for (int i = 0; i < TYPES.length; i++) {
            typeBoxes[i] = new CheckBox(context);
            typeBoxes[i].setText(TYPES[i]);
            llFilter.addView(typeBoxes[i]);
        }

        // Confirm reads the current box states and sort position at tap time, then always
        // dismisses, whether or not a callback is set.
        contentView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.getTypeIds(flag(0), flag(1), flag(2), flag(3), position);
                }
                dismiss();
            }
        });
    }

    /**
     * Turns box index 0 to 3 into the 1 or 0 flag that the callback expects.
     */
    private int flag(int index) {
        return typeBoxes[index].isChecked() ? 1 : 0;
    }

    /**
     * Highlights the chosen sort row; tapping it again clears the choice.
     */
    private void selectSort(int sortPosition) {
        // Tapping the selected row clears it. For example, with position 3, tapping row 3 gives 0
        // and tapping row 2 gives 2.
        position = position == sortPosition ? 0 : sortPosition;
        // All rows are repainted so that only the row equal to position is green; when position is
        // 0, every row goes grey.
        for (int i = 0; i < llSort.getChildCount(); i++) {
            ((TextView) llSort.getChildAt(i)).setTextColor(Color.parseColor(
                    i + 1 == position ? "#00B062" : "#737373"));
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is set to the space below the anchor, as in CommonItemPopUp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the screen height minus the anchor's bottom edge, for example
            // 2000 - 300 = 1700 px, so the panel fills the space below the anchor.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    public interface Callback {
        /**
         * Each flag is 1 when that type is ticked, else 0; position is the sort row (1 to 5) or 0.
         */
        void getTypeIds(int isSign, int isEnsure, int isMaster, int isForeign, int position);

        void onDismiss();

        void onShow();
    }
}
