/*
 * Shows top-level category groups, each as a title above a three-column grid of child options, and
 * tracks which children the user has ticked. For each group, the outer convert stamps every child
 * with the group's KWID as its parent id. It then hands the children to an inner
 * ItemCompanyCategoryAdapter, whose rows read and write the outer adapter's shared selectedList
 * (ids of ticked children and of their groups) and childList (titles of ticked children). Ids
 * passed to setSelectedList pre-tick matching children as their rows bind. After that, taps toggle
 * each child's click flag and keep a group id in selectedList only while at least one of its
 * children stays ticked. getCompSelectData and getFactoryList report the ticked children of the
 * group whose KWID is 2531.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CompanyHomePageInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTypeAdapter extends BaseQuickAdapter<CompanyHomePageInfoBean.RsBean.CompTypBean, CustomerViewHold> {


    private Context mContext;

    // 已选中的产品线(包含子类)
    private List<Integer> selectedList = new ArrayList<>();
    /**
     * Reused buffer: getCompSelectData clears and refills this same instance on each call, so a
     * list returned earlier changes when it is called again.
     */
    private ArrayList<CompanyHomePageInfoBean.RsBean.CompTypBean> compList = new ArrayList<>();

    /**
     * Rebuilt from scratch on every getFactoryList call rather than kept in step with clicks.
     */
    private List<String> factoryList = new ArrayList<>();     // 加工厂选中项的标题
    /**
     * Unlike factoryList, this list is only changed by the inner rows' binding and clicks, and is
     * returned live by getChildList.
     */
    private List<String> childList = new ArrayList<>();     // 存放子类内容

    /**
     * Set to true on any tap on a child option, even one that later returns to its first state;
     * nothing in this class sets it back to false.
     */
    private boolean isChangeType = false;// 是否改变了类型

    public ClassifyTypeAdapter(Context context, List<CompanyHomePageInfoBean.RsBean.CompTypBean> data) {
        super(R.layout.item_classify_type, data);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, CompanyHomePageInfoBean.RsBean.CompTypBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.category_recycler_view);
        // A new layout manager and a new inner adapter are made on every bind. Tick state survives
        // this because it lives on the child beans, not in the adapters.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);

        List<CompanyHomePageInfoBean.RsBean.CompTypBean> list = item.getList();
        // A group with a null or empty child list gets no new adapter for its grid.
        if (null != list && list.size() > 0) {
            for (CompanyHomePageInfoBean.RsBean.CompTypBean subBean : list) {
                // Each child records its group's KWID here before being shown.
                subBean.setParentId(item.getKWID());
            }
            ItemCompanyCategoryAdapter companyCategoryAdapter = new ItemCompanyCategoryAdapter(item, list);
            recyclerView.setAdapter(companyCategoryAdapter);
        }
    }


    /**
     * 获取前期选择类型
     */
    public List<Integer> getSelectedData() {
        // Returns the live list, not a copy, so later binds and taps keep changing what the caller
        // holds.
        return selectedList;
    }

    /**
     * Only the reference is replaced; inner rows then remove and re-add ids in the list passed
     * here, so it must be mutable and non-null, since binding adds to it directly.
     */
    public void setSelectedList(List<Integer> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }


    public List<String> getFactoryList() {
        factoryList.clear();
        // Titles come from the ticked children of the 2531 group, in the order they sit in that
        // group's list.
        ArrayList<CompanyHomePageInfoBean.RsBean.CompTypBean> compBeans = getCompSelectData();
        if (null != compBeans && compBeans.size() > 0) {
            for (CompanyHomePageInfoBean.RsBean.CompTypBean compTypBean : compBeans) {
                factoryList.add(compTypBean.getTitle());
            }
        }
        return factoryList;
    }


    public List<String> getChildList() {
        return childList;
    }


    /**
     * 加工厂的选择项
     */
    public ArrayList<CompanyHomePageInfoBean.RsBean.CompTypBean> getCompSelectData() {
        // Example: if the group with KWID 2531 has children A (ticked) and B (not ticked), the
        // result is [A]. An empty adapter, or no such group, gives an empty list.
        compList.clear();
        List<CompanyHomePageInfoBean.RsBean.CompTypBean> dataList = getData();
        if (null == dataList || dataList.size() == 0)
            return compList;
        ArrayList<CompanyHomePageInfoBean.RsBean.CompTypBean> temp = new ArrayList<>();
        for (CompanyHomePageInfoBean.RsBean.CompTypBean data : dataList) {
            // Only the first group with this id is read; the break stops the search there.
            if (data.getKWID() == 2531) {
                if (null != data.getList()) {
                    temp.addAll(data.getList());
                }
                break;
            }
        }
        for (CompanyHomePageInfoBean.RsBean.CompTypBean data : temp) {
            if (data.isClick()) {
                compList.add(data);
            }
        }
        return compList;
    }


    /**
     * True as soon as one child is ticked; an empty list gives false.
     */
    private boolean parentIsSelect(List<CompanyHomePageInfoBean.RsBean.CompTypBean> itemData) {
        for (CompanyHomePageInfoBean.RsBean.CompTypBean subItem : itemData) {
            if (subItem.isClick()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a centred 12sp label with a thin grey outline, grey text and 14/8 pixel
     * horizontal/vertical padding.
     */
    private TextView createTextView() {
        TextView tvService = new TextView(mContext);
        tvService.setTextSize(12);
        tvService.setGravity(Gravity.CENTER);
        tvService.setBackgroundResource(R.drawable.shape_stroke_gray_eeeeee);
        tvService.setTextColor(Color.parseColor("#999999"));
        tvService.setPadding(14, 8, 14, 8);
        return tvService;
    }

    /**
     * Switches the view between the filled and the outlined background drawable according to
     * isSelected.
     */
    private void changeTextView(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(R.drawable.shape_corners_gray);
        } else {
            view.setBackgroundResource(R.drawable.shape_stroke_gray_eeeeee);
        }
    }


    /**
     * Non-static, so every grid of one group shares the outer selectedList and childList and
     * reaches mContext.
     */
    public class ItemCompanyCategoryAdapter extends BaseQuickAdapter<CompanyHomePageInfoBean.RsBean.CompTypBean, CustomerViewHold> {

        /**
         * Group whose id is added to or removed from selectedList as its children are ticked or
         * cleared.
         */
        private CompanyHomePageInfoBean.RsBean.CompTypBean parentType;

        public ItemCompanyCategoryAdapter(CompanyHomePageInfoBean.RsBean.CompTypBean parentType, List<CompanyHomePageInfoBean.RsBean.CompTypBean> data) {
            super(R.layout.item_company_category, data);
            this.parentType = parentType;
        }

        @Override
        protected void convert(final CustomerViewHold helper, final CompanyHomePageInfoBean.RsBean.CompTypBean item) {
            final TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getTitle());

            // A preset id marks the bean ticked. Its id, its group's id and its title are then
            // removed so the adds below restore each of them exactly once. Example: selectedList
            // [10, 5], child 10 in group 5: the removals leave [], the add gives [10], and the
            // group check gives [10, 5]. Integer.valueOf makes remove take an object, not an
            // index.
            if (null != selectedList && selectedList.size() > 0) {   // 根据已选列表设置条件选中项
                if (selectedList.contains(item.getKWID())) {
                    item.setClick(true);
                    selectedList.remove(Integer.valueOf(item.getKWID()));
                    selectedList.remove(Integer.valueOf(parentType.getKWID()));
                    childList.remove(item.getTitle());
                }
            }

            // Ticked children get the green outlined style; others get the plain grey one.
            if (item.isClick()) {
                tvTitle.setTextColor(Color.parseColor("#01AF63"));
                tvTitle.setBackgroundResource(R.drawable.shape_green_line_white);
            } else {
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setBackgroundResource(R.drawable.shape_corners_gray5);
            }
            // Records every ticked child on bind, including children ticked by an earlier tap,
            // which the block above first removed to avoid duplicates.
            if (item.isClick()) {
                selectedList.add(item.getKWID());
                childList.add(item.getTitle());
            }
            // The group id is added at most once, and only while some sibling is ticked.
            if (parentIsSelect(getData()) && !selectedList.contains(parentType.getKWID())) {
                selectedList.add(parentType.getKWID());
            }
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks that the user has changed the choice, before the toggle itself.
                    setChangeType(true);
                    if (item.isClick()) {
                        item.setClick(false);
                        // The contains checks stop the id and title from being removed when absent
                        // or added twice.
                        if (selectedList.contains(item.getKWID())) {
                            selectedList.remove(Integer.valueOf(item.getKWID()));
                            childList.remove(item.getTitle());
                        }
                    } else {
                        item.setClick(true);
                        if (!selectedList.contains(item.getKWID())) {
                            selectedList.add(item.getKWID());
                            childList.add(item.getTitle());
                        }
                    }
                    if (item.isClick()) {
                        tvTitle.setTextColor(Color.parseColor("#01AF63"));
                        tvTitle.setBackgroundResource(R.drawable.shape_green_line_white);
                    } else {
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                        tvTitle.setBackgroundResource(R.drawable.shape_corners_gray5);
                    }

                    // Recomputed after each toggle: the first ticked child adds the group id, and
                    // clearing the last ticked child removes it.
                    if (parentIsSelect(getData()) && !selectedList.contains(parentType.getKWID())) {
                        selectedList.add(parentType.getKWID());
                    } else if (!parentIsSelect(getData()) && selectedList.contains(parentType.getKWID())) {
                        selectedList.remove(Integer.valueOf(parentType.getKWID()));
                    }
                }
            });
        }


    }

    public boolean isChangeType() {
        return isChangeType;
    }

    public void setChangeType(boolean changeType) {
        isChangeType = changeType;
    }

}
