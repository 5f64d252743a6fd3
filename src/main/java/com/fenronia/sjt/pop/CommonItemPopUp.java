/*
 * Shows a full-width popup holding a single-choice list of BottomItemBean rows. It highlights the
 * current row and reports the picked row's id and key through Callback. Both constructors inflate
 * pop_up_item_common, and init wires the RecyclerView, the adapter and the listeners. Callback
 * also hears when the content view attaches to or detaches from the window, which follow show and
 * dismiss. Tapping the background content view outside the list closes the popup.
 */
package com.fenronia.sjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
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

public class CommonItemPopUp extends PopupWindow implements View.OnAttachStateChangeListener{


    @SuppressLint("InflateParams")
    public CommonItemPopUp(Context mContext, List<BottomItemBean> dataList) {
        super(LayoutInflater.from(mContext).inflate(R.layout.pop_up_item_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no position given, row 0 is highlighted, which is also the adapter's default.
        init(mContext, dataList, 0);
    }

    @SuppressLint("InflateParams")
    public CommonItemPopUp(Context mContext, List<BottomItemBean> dataList, int currentPosition) {
        super(LayoutInflater.from(mContext).inflate(R.layout.pop_up_item_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        init(mContext, dataList, currentPosition);
    }

    private void init(Context mContext, List<BottomItemBean> dataList, int currentPosition) {
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        View contentView = getContentView();

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.addOnAttachStateChangeListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemAdapter = new ItemAdapter(dataList);
        recyclerView.setAdapter(itemAdapter);

        itemAdapter.setSelectedPosition(currentPosition);
        // The tap first moves the highlight and redraws, then reports id and key and closes; with
        // no callback set, the popup stays open showing the new highlight.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                itemAdapter.noty(position);
                BottomItemBean bottomItem = itemAdapter.getItem(position);
                if (mCallback != null) {
                    mCallback.setResult(bottomItem.getId(), bottomItem.getKey());
                    dismiss();
                }

            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the screen height below the anchor's visible
        // bottom. For example, a 1920 px screen and an anchor ending at 300 px give 1620 px, so
        // the popup fills the screen below the anchor. Older versions keep the constructor's
        // WRAP_CONTENT height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    private class ItemAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        private int currentPosition = 0;

        private ItemAdapter(List<BottomItemBean> datas) {
            super(R.layout.item_common_pop_up, datas);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {

            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // The selected row gets one fixed color and every other row another, so rows recolor
            // on each bind.
            if (currentPosition == helper.getAdapterPosition()) {
                tv_name.setTextColor(Color.parseColor("#00B062"));
            } else {
                tv_name.setTextColor(Color.parseColor("#737373"));
            }

            tv_name.setText(item.getKey());

        }

        private void noty(int currentPosition) {
            this.currentPosition = currentPosition;
            // A full refresh is needed because both the previously selected row and the new one
            // change color.
            notifyDataSetChanged();
        }

        private void setSelectedPosition(int currentPosition) {
            // Out-of-range positions are ignored, leaving row 0 selected. No notify is sent, so
            // the value only shows on rows bound later, as in init before the list is first drawn.
            if (currentPosition > 0 && currentPosition < getData().size()) {
                this.currentPosition = currentPosition;
            }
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

    private ItemAdapter itemAdapter;
    private Callback mCallback;

    public interface Callback {

        /*选中了条目 点击*/
        void setResult(int id, String name);

        void onDismiss();

        void onShow();

    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }
}
