/*
 * Shows a single-choice bottom sheet in which tapping a row immediately reports that row's id and
 * key. The constructor copies the items. setUiBeforShow wires the list and its tap handler. The
 * tv_check button closes the sheet without reporting anything.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.utils.DimenUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出框
 */

public class BottomItemDialog extends BottomBaseDialog<BottomItemDialog> {
    RecyclerView mRv;

    /**
     * Copy of the items passed to the constructor, read both by the adapter and by the tap
     * handler.
     */
    private List<BottomItemBean> mData = new ArrayList<>();

    public BottomItemDialog(Context context, List<BottomItemBean> data) {
        super(context);
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_item, null);
        mRv = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);
        // Divider thickness comes from DimenUtil.dip2px(1), unlike the fixed value of 1 used by
        // the unit dialogs.
        mRv.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        final BottomDialogAdapter bottomDialogAdapter = new BottomDialogAdapter(mData);
        mRv.setAdapter(bottomDialogAdapter);
        // Taps are ignored entirely while no listener is set. With a listener, the row text turns
        // green, the sheet closes, and then the listener receives the row's id and key.
        bottomDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    TextView tv_name = (TextView) bottomDialogAdapter.getViewByPosition(mRv, position, R.id.tv_name);
                    tv_name.setTextColor(Color.parseColor("#00B062"));
                    dismiss();
                    // The id and key come from mData at the tapped position, the same list the
                    // adapter displays.
                    mOnItemClickListener.onItemm(mData.get(position).getId(), mData.get(position).getKey());
                }
            }
        });
    }

    /**
     * Shows only each item's key in tv_name and keeps no selection state.
     */
    public class BottomDialogAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        public BottomDialogAdapter(List<BottomItemBean> data) {
            super(R.layout.item_dialog_bottom, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            helper.setText(R.id.tv_name, item.getKey());
        }
    }

    /**
     * Receives the tapped item. Set it through setmOnItemClickListener.
     */
    public onItemClickListenr mOnItemClickListener;

    public interface onItemClickListenr {
        void onItemm(int id, String value);
    }

    public void setmOnItemClickListener(onItemClickListenr mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
