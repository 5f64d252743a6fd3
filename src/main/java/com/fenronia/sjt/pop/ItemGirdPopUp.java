/*
 * Shows a list of BottomItemBean entries as a three-column grid inside a drop-down popup. The
 * adapter keeps a single highlighted position that starts at 0, so the first item is highlighted
 * before any tap. A tap moves the highlight, reports the item's id and key through
 * Callback.onItemResult, and dismisses. Attach and detach of the content view become onShow and
 * onDismiss. The callback is given in the constructor and may be null, in which case taps only
 * highlight and close.
 */
package com.fenronia.sjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.BottomItemBean;

import java.util.List;

/**
 * Drop-down grid of items, three per row (the grid form of CommonItemPopUp). A tap highlights
 * the item, reports its id and key, and closes the popup.
 */
public class ItemGirdPopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    private ItemAdapter itemAdapter;
    private Callback mCallback;

    @SuppressLint("InflateParams")
    public ItemGirdPopUp(Context mContext, List<BottomItemBean> dataList, Callback callback) {
        super(LayoutInflater.from(mContext).inflate(R.layout.pop_up_item_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        View contentView = getContentView();
        // Taps on the content area outside the grid close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Showing and dismissal attach and detach the content view, and those events drive onShow
        // and onDismiss below.
        contentView.addOnAttachStateChangeListener(this);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // Three columns per row, so seven items fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        itemAdapter = new ItemAdapter(dataList);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is updated before dismissing, so showing this same popup again
                // shows the last choice.
                itemAdapter.noty(position);
                // The tapped entry is looked up in the adapter's data by its position.
                BottomItemBean bottomItem = itemAdapter.getItem(position);
                if (mCallback != null) {
                    // The callback's name parameter receives the item's key, the same text shown
                    // in the cell.
                    mCallback.onItemResult(bottomItem.getId(), bottomItem.getKey());
                }
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is set to the space below the anchor, as in CommonItemPopUp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the screen height minus the anchor's bottom edge, for example
            // 2000 - 300 = 1700 px.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    private class ItemAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        /**
         * The adapter position drawn in green; it starts at 0, so the first item is highlighted at
         * first.
         */
        private int currentPosition = 0;

        private ItemAdapter(List<BottomItemBean> datas) {
            super(R.layout.item_common_pop_up, datas);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setGravity(Gravity.CENTER);
            // The colour is chosen from the holder's adapter position on every bind, so recycled
            // cells drop a stale highlight.
            if (currentPosition == helper.getAdapterPosition()) {
                tv_name.setTextColor(Color.parseColor("#00B062"));
            } else {
                tv_name.setTextColor(Color.parseColor("#737373"));
            }
            tv_name.setText(item.getKey());
        }

        private void noty(int currentPosition) {
            this.currentPosition = currentPosition;
            // A full rebind repaints every cell, which clears the old highlight and paints the new
            // one.
            notifyDataSetChanged();
        }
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

        void onItemResult(int id, String name);

        void onDismiss();

        void onShow();
    }
}
