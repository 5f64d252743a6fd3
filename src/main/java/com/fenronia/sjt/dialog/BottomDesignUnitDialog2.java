/*
 * Presents a fixed list of items in a bottom sheet, highlights one chosen item and reports the
 * confirmed item. The item list is supplied once at construction. show(unitId) only sets which id
 * starts highlighted. Row taps move the highlight, and the adapter's convert records the
 * highlighted row's position. The confirm button reads that position to pick the item passed to
 * the listener.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.bean.BottomItemBean;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计单位底部弹出框
 */

public class BottomDesignUnitDialog2 extends BottomBaseDialog<BottomDesignUnitDialog2> {
    private RecyclerView mRv;

    /**
     * Copied into this dialog's own list at construction. Show calls change only the highlight,
     * never the items.
     */
    private List<BottomItemBean> unitData = new ArrayList<>();

    private OnItemSelectListener mItemListener;

    public BottomDesignUnitDialog2(Context context, List<BottomItemBean> data) {
        super(context);
        unitData.clear();
        unitData.addAll(data);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_designer_unit, null);
        mRv = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_selectCompanyCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_selectCompanyConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports an item only when a listener exists and convert has recorded a position
                // inside the list. Otherwise the tap just dismisses.
                if (mItemListener != null && mCurrentPosition >= 0 && unitData.size() > mCurrentPosition) {
                    mItemListener.onItemSelect(unitData.get(mCurrentPosition));
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Built in setUiBeforShow, so it stays null until the dialog is first shown.
     */
    private DesignerUnitAdapter designerUnitAdapter;

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1));

        designerUnitAdapter = new DesignerUnitAdapter(unitData);
        mRv.setAdapter(designerUnitAdapter);

        designerUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ids are held as strings for comparison in convert. For example, id 7 becomes
                // "7". The refresh rebinds all rows so the old highlight is cleared.
                mCurrentUnitId = unitData.get(position).getId() + "";
                designerUnitAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Id of the highlighted item as text. Null or empty means no row is highlighted.
     */
    private String mCurrentUnitId = "0";

    /**
     * The position is cleared before showing and filled again when convert binds the row whose id
     * equals unitId. If no item has that id, confirm reports nothing.
     */
    public void show(String unitId) {
        mCurrentUnitId = unitId;
        mCurrentPosition = -1;
        show();
        // Rebinds rows on repeat shows so the new highlight appears. On the first show the adapter
        // does not exist yet and is built with the current id.
        if (designerUnitAdapter != null)
            designerUnitAdapter.notifyDataSetChanged();
    }

    /**
     * Paints each row plain or highlighted by comparing its id with mCurrentUnitId, and records
     * the highlighted row's adapter position.
     */
    public class DesignerUnitAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        private DesignerUnitAdapter(List<BottomItemBean> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, BottomItemBean item) {
            TextView tv_unit = (TextView) helper.getView(R.id.tv_unit);
            // A row whose key is empty keeps the text its recycled view already had.
            if (!TextUtils.isEmpty(item.getKey())) {
                tv_unit.setText(item.getKey());
            }
            if (TextUtils.isEmpty(mCurrentUnitId) || !TextUtils.equals(mCurrentUnitId, item.getId() + "")) {
                tv_unit.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_unit.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_unit.setBackgroundColor(Color.parseColor("#EDEDED"));
                tv_unit.setTextColor(Color.parseColor("#00B062"));
                // This is the only place mCurrentPosition becomes non-negative, so confirm depends
                // on the selected row having been bound.
                mCurrentPosition = helper.getAdapterPosition();
            }
        }
    }

    /**
     * Adapter position of the highlighted item, or -1 until a matching row is bound.
     */
    private int mCurrentPosition = -1;

    public interface OnItemSelectListener {
        void onItemSelect(BottomItemBean item);
    }

    public void setOnItemSelectListener(OnItemSelectListener mListener) {
        this.mItemListener = mListener;
    }
}
