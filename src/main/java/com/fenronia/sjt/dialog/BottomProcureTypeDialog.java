/*
 * Shows a bottom sheet with a two-column grid of procurement categories, taken from
 * CommonUtil.getProcureCategoryList() when the dialog is constructed, and reports the highlighted
 * one on confirm. The dialog and its grid adapter share the currentText field. Tapping a cell or
 * calling showDialog with a title sets that field and rebinds the grid. Binding then records the
 * adapter position of the cell whose title matches. The confirm button reads that position back
 * into tempDesignType, the same list the adapter displays, so the index maps straight to the
 * chosen bean.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomProcureTypeDialog extends BottomBaseDialog<BottomProcureTypeDialog> {

    private List<BasicInfo_Bean.RsBean.ProcureCategoryBean> tempDesignType;

    private RecyclerView mRv;
    private DesignerAdapter designerAdapter;
    private onItemSelectListener mItemListener;
    /**
     * Title of the highlighted category. While it is empty, convert leaves every cell's background
     * and text colour untouched.
     */
    private String currentText = "";

    public BottomProcureTypeDialog(Context context) {
        super(context);
        tempDesignType = new ArrayList<>();
        tempDesignType.clear();
        tempDesignType.addAll(CommonUtil.getProcureCategoryList());
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_designer_type, null);
        mRv = (RecyclerView) view.findViewById(R.id.rv);

        view.findViewById(R.id.tv_selectCompanyCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_selectCompanyConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    if (designerAdapter != null) {
                        // A position is reported only if binding has found a match (it stays -1
                        // until then) and the position is still inside the list. The dialog
                        // dismisses either way, so confirming with nothing chosen just closes it.
                        if (designerAdapter.getCurrentPosition() >= 0) {
                            if (tempDesignType.size() > designerAdapter.getCurrentPosition()) {
                                mItemListener.onSelectItem(tempDesignType.get(designerAdapter.currentPosition));
                            }
                        }
                    }
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRv.setLayoutManager(manager);
        designerAdapter = new DesignerAdapter(tempDesignType);
        mRv.setAdapter(designerAdapter);
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is by title, not position. If two categories share a title, both cells
                // are highlighted and currentPosition ends on whichever was bound last.
                designerAdapter.setCurrentTxt(tempDesignType.get(position).getTitle());
            }
        });
    }

    public void showDialog(String designType){
        show();
        // The adapter is created in setUiBeforShow. Preselection happens only if that has run by
        // the time show() returns and the given title is non-empty.
        if(!TextUtils.isEmpty(designType)){
            if(designerAdapter!=null) {
                designerAdapter.setCurrentTxt(designType);
            }
        }
    }


    public void setOnItemSelectListener(onItemSelectListener listener) {
        this.mItemListener = listener;
    }


    public interface onItemSelectListener {
        void onSelectItem(BasicInfo_Bean.RsBean.ProcureCategoryBean type);
    }

    public class DesignerAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.ProcureCategoryBean, CustomerViewHold> {
        private int currentPosition = -1;

        public DesignerAdapter(List<BasicInfo_Bean.RsBean.ProcureCategoryBean> data) {
            super(R.layout.item_publishdemend_designer_type_gv, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BasicInfo_Bean.RsBean.ProcureCategoryBean item) {
            TextView textView = (TextView) helper.getView(R.id.tv_text);
            if(!TextUtils.isEmpty(item.getTitle())) {
                textView.setText(item.getTitle());
            }
            if(!TextUtils.isEmpty(currentText)){
                if(currentText.equals(item.getTitle())){
                    // currentPosition changes only while a matching row is being bound. It is not
                    // reset when the selection moves to a title that matches no row.
                    currentPosition = helper.getAdapterPosition();
                    textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                    textView.setTextColor(Color.parseColor("#00B062"));
                }else{
                    textView.setBackgroundResource(R.drawable.gv_bg_normal);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }

        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        private void setCurrentTxt(String designType) {
            if(!TextUtils.isEmpty(designType)) {
                currentText = designType;
                notifyDataSetChanged();
            }
        }

    }

}
