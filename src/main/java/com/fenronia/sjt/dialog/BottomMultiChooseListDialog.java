/*
 * Offers a three-column grid of options in a bottom sheet and reports the checked options as
 * comma-joined strings. showDialog takes a comma-separated id string and converts it into a map of
 * checked items. Cell taps toggle membership in that map, and the adapter colours cells from it.
 * Confirm joins the map's ids and titles and passes both strings to the listener.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.MultiChooseItemBean;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 多选GridView
 */

public class BottomMultiChooseListDialog extends BottomBaseDialog<BottomMultiChooseListDialog> {

    private RecyclerView mRv;

    /**
     * Checked items keyed by id. Map membership alone decides both the cell colours and what
     * confirm reports.
     */
    private HashMap<Integer, MultiChooseItemBean> selectedMap = new HashMap<>();
    private List<MultiChooseItemBean> mData = new ArrayList<>();

    private OnMultiSelectListener onMultiSelectListener;

    /**
     * Keeps the id string passed to the latest showDialog call.
     */
    private String marketIds;

    public BottomMultiChooseListDialog(Context context, List<MultiChooseItemBean> data) {
        super(context);
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_mutil_choose_list, null);
        mRv = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, confirm just dismisses and the listener is not called.
                if (selectedMap.size() > 0) {
                    Set<Integer> integers = selectedMap.keySet();

                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder titleBuilder = new StringBuilder();
                    // Ids and titles are appended in the same loop, so the two strings list items
                    // in matching order. That order follows HashMap iteration, not the grid order.
                    for (Integer integer : integers) {
                        stringBuilder.append(integer);
                        stringBuilder.append(",");
                        titleBuilder.append(selectedMap.get(integer).getTitle());
                        titleBuilder.append(",");
                    }
                    if (onMultiSelectListener != null) {
                        // Removes the trailing comma. For example, checked ids 2 and 5 with titles
                        // "A" and "B" give "2,5" and "A,B" in map order. The map is non-empty
                        // here, so the string always ends in a comma.
                        String substring = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                        String substring1 = titleBuilder.substring(0, titleBuilder.toString().length() - 1);
                        onMultiSelectListener.onSelectMulti(substring, substring1);
                    }
                }
                dismiss();
            }
        });
        return view;
    }

    private MultiChooseAdapter multiChooseAdapter;

    @Override
    public void setUiBeforShow() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRv.setLayoutManager(gridLayoutManager);
        multiChooseAdapter = new MultiChooseAdapter(mData);
        mRv.setAdapter(multiChooseAdapter);

        multiChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiChooseItemBean item = multiChooseAdapter.getItem(position);
                // A tap toggles the item: a second tap on the same cell removes it. The full
                // refresh then recolours every cell.
                if (selectedMap.containsKey(item.getId())) {
                    selectedMap.remove(item.getId());
                } else {
                    selectedMap.put(item.getId(), item);
                }
                multiChooseAdapter.notifyData();
            }
        });
    }

    /**
     * Shows the sheet first and then rebuilds the checked set from demandMarketIDs. Because the
     * rebuild comes after show, the refresh below is needed for the grid to reflect it.
     */
    public void showDialog(String demandMarketIDs){
        marketIds = demandMarketIDs;
        show();
        invertSelected(marketIds);
        if (multiChooseAdapter != null)
            multiChooseAdapter.notifyData();
    }

    /**
     * A null string leaves the current checked set unchanged. Any other string replaces the set
     * completely.
     */
    private void invertSelected(String demandMarketIDs) {
        if (demandMarketIDs != null) {
            selectedMap.clear();
            // Without a comma the whole string is treated as one id and matched against each
            // item's id as text.
            if (!demandMarketIDs.contains(",")) {//先判断是否有逗号
                for (MultiChooseItemBean bean : mData) {
                    if (demandMarketIDs.equals(bean.getId() + "")) {
                        selectedMap.put(bean.getId(), bean);
                        break;
                    }
                }
            } else {
                // For example, "1,4" splits into "1" and "4", and each is matched against the
                // items. Ids that no item has are skipped, and a repeated id only checks its item
                // once.
                String[] ids = demandMarketIDs.split(",");
                for (String id : ids) {
                    for (MultiChooseItemBean bean : mData) {
                        if (id.equals(bean.getId() + "")) {
                            selectedMap.put(bean.getId(), bean);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Colours each cell green on the pressed background when its id is in selectedMap, and dark on
     * the normal background otherwise.
     */
    public class MultiChooseAdapter extends BaseQuickAdapter<MultiChooseItemBean, CustomerViewHold> {

        private MultiChooseAdapter(List<MultiChooseItemBean> data) {
            super(R.layout.item_multi_choose, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, MultiChooseItemBean item) {
            // Forces every cell's height to wrap its content, whatever height the item layout
            // declares.
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TextView textView = helper.getView(R.id.tv_text);
            textView.setText(item.getTitle());
            if (selectedMap.containsKey(item.getId())) {
                helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            } else {
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }

        /**
         * Gives the dialog's handlers a single entry point for redrawing every cell after
         * selectedMap changes.
         */
        private void notifyData() {
            notifyDataSetChanged();
        }
    }

    /**
     * Both arguments are comma-joined, with ids and titles listed in the same order.
     */
    public interface OnMultiSelectListener {
        void onSelectMulti(String itemIds, String itemTitles);
    }

    public void setOnMultiSelectListener(OnMultiSelectListener mListener) {
        this.onMultiSelectListener = mListener;
    }
}
