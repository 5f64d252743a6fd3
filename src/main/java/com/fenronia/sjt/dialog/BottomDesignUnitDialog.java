/*
 * Shows a bottom sheet listing the units of one design type and reports the unit the user
 * confirms. The constructor loads every type together with its units. show(typeId, unitId) copies
 * the matching type's units into the displayed list and records the preselected unit id. A row tap
 * only moves the highlight. The adapter's convert records the highlighted row's position, and the
 * confirm button hands the unit at that position to the listener.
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
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计单位底部弹出框
 */

public class BottomDesignUnitDialog extends BottomBaseDialog<BottomDesignUnitDialog> {
    RecyclerView mRv;

    /**
     * Units of the type passed to the latest show call; it is the list the adapter renders and the
     * list confirm reads from.
     */
    List<BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean> unitInfoListBeanList = new ArrayList<>();
    /**
     * Every design type with its unit list, filled once in the constructor and searched on each
     * show call.
     */
    List<BasicInfo_Bean.RsBean.DemandUnitsBean> designTypeData = new ArrayList<>();

    public OnItemSelectListener mItemListener;

    /**
     * Loads the type table at construction, so data that changes later is not seen by this
     * instance.
     */
    public BottomDesignUnitDialog(Context context) {
        super(context);
        designTypeData.clear();
        designTypeData.addAll(CommonUtil.getDemadTypeWithUnit());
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
                // mCurrentPosition stays -1 until convert binds a highlighted row, so confirming
                // with no highlighted row only dismisses. The size check keeps a stale position
                // from reading past a shorter list.
                if (mItemListener != null && mCurrentPosition >= 0 && unitInfoListBeanList.size() > mCurrentPosition) {
                    mItemListener.onItemSelect(unitInfoListBeanList.get(mCurrentPosition));
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Null until setUiBeforShow runs, which is why show checks it before notifying.
     */
    DesignerUnitAdapter designerUnitAdapter;

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1));

        // The adapter is handed unitInfoListBeanList, the same list object that show clears and
        // refills.
        designerUnitAdapter = new DesignerUnitAdapter(unitInfoListBeanList);
        mRv.setAdapter(designerUnitAdapter);

        designerUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the id as a string because convert compares it with TextUtils.equals; for
                // example, unit id 12 becomes "12". The full refresh rebinds every row, so the old
                // highlight is cleared and convert records the new position.
                mCurrentUnitId = unitInfoListBeanList.get(position).getUnitID() + "";
                designerUnitAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Id of the highlighted unit as text. An empty value highlights nothing.
     */
    private String mCurrentUnitId = "0";

    /**
     * Returns without showing when currentTypeId is null or empty. A type id that matches no entry
     * leaves the list empty, and the sheet opens with no rows.
     */
    public void show(String currentTypeId, String currentUnitId) {
        if (TextUtils.isEmpty(currentTypeId))
            return;
        unitInfoListBeanList.clear();
        for (int i = 0; i < designTypeData.size(); i++){
            // Type ids are compared as strings. For example, "3" matches an entry whose
            // getTypeID() is 3, and the loop stops at the first match.
            if (TextUtils.equals(currentTypeId, String.valueOf(designTypeData.get(i).getTypeID()))){
                List<BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean> unitInfoList = designTypeData.get(i).getUnitInfoList();
                unitInfoListBeanList.addAll(unitInfoList);
                break;
            }
        }
        mCurrentUnitId = currentUnitId;
        // The position is reset here and set again only when convert binds the row whose id equals
        // currentUnitId.
        mCurrentPosition = -1;
        show();
        // On the first show the adapter is built in setUiBeforShow. Later shows reuse it, so the
        // refilled list has to be announced here.
        if (designerUnitAdapter != null)
            designerUnitAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each unit row and, as a side effect, records the adapter position of the row that
     * matches mCurrentUnitId.
     */
    public class DesignerUnitAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean, CustomerViewHold> {

        public DesignerUnitAdapter(List<BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean item) {
            TextView tv_unit = (TextView) helper.getView(R.id.tv_unit);
            // A row whose title is empty keeps whatever text the recycled view already showed.
            if (!TextUtils.isEmpty(item.getUnitTitle())) {
                tv_unit.setText(item.getUnitTitle());
            }
            // A null or empty selected id, or an id that differs from this row's, paints the row
            // plain. Only the row whose id matches gets the highlight colours.
            if (TextUtils.isEmpty(mCurrentUnitId) || !TextUtils.equals(mCurrentUnitId, item.getUnitID() + "")) {
                tv_unit.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_unit.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_unit.setBackgroundColor(Color.parseColor("#EDEDED"));
                tv_unit.setTextColor(Color.parseColor("#00B062"));
                // The position is recorded only while the row is being bound, so a selected row
                // that has not been bound yet leaves mCurrentPosition unchanged.
                mCurrentPosition = helper.getAdapterPosition();
            }
        }
    }

    /**
     * Adapter position of the highlighted unit, or -1 when none has been bound since the last
     * show.
     */
    private int mCurrentPosition = -1;

    /**
     * Called at most once per confirm tap, with the unit at mCurrentPosition.
     */
    public interface OnItemSelectListener {
        void onItemSelect(BasicInfo_Bean.RsBean.DemandUnitsBean.UnitInfoListBean item);
    }

    public void setOnItemSelectListener(OnItemSelectListener mListener) {
        this.mItemListener = mListener;
    }
}
