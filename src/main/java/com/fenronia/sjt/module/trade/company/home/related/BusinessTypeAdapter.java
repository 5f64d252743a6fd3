/*
 * Renders the industry picker as a list of top-level categories, each with a three-column grid of
 * subcategories. Tapping a subcategory toggles it in a shared id list that holds at most three
 * entries. The outer convert sets the title and builds a fresh ChildBusinessAdapter for the row's
 * children. The inner adapter reads and writes the outer selectIdList, which is the same list the
 * caller passed in and getSelectIdList hands back, so the caller sees every change without a copy.
 */
package com.fenronia.sjt.module.trade.company.home.related;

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
import com.fenronia.sjt.bean.BusinessAfterPackageBean;
import com.fenronia.sjt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessTypeAdapter extends BaseQuickAdapter<BusinessAfterPackageBean, CustomerViewHold> {

    private Context mContext;

    /**
     * The constructor replaces this initializer with its argument, so the field holds the caller's
     * list rather than a copy.
     */
    private ArrayList<Integer> selectIdList = new ArrayList<>();

    public BusinessTypeAdapter(Context context, List<BusinessAfterPackageBean> data,ArrayList<Integer> selectIdList) {
        super(R.layout.item_classify_type, data);
        this.mContext = context;
        this.selectIdList = selectIdList;
    }

    @Override
    protected void convert(CustomerViewHold holder, final BusinessAfterPackageBean item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }

        RecyclerView recyclerView = holder.getView(R.id.category_recycler_view);
        // A category with no children hides its grid. Otherwise nested scrolling is turned off so
        // the outer list scrolls as one, and a new child adapter is attached on each bind.
        if(item.getChildBusinessList().size()==0){
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new ChildBusinessAdapter(item.getChildBusinessList()));
        }

    }

    public class ChildBusinessAdapter extends BaseQuickAdapter<BusinessAfterPackageBean.ChildBusinessBean, CustomerViewHold> {
        private ChildBusinessAdapter(List<BusinessAfterPackageBean.ChildBusinessBean> data) {
            super(R.layout.item_business_type, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, final BusinessAfterPackageBean.ChildBusinessBean item1) {
            final TextView tvChildName = helper.getView(R.id.tv_type_title);
            if (!TextUtils.isEmpty(item1.getTitle())) {
                tvChildName.setText(item1.getTitle());
            }

            // Highlighting needs both the item's selected flag and its id in the list, so an id
            // that is flagged but missing from the list draws as unselected.
            if(item1.isSelected()&&selectIdList.contains(item1.getID())){
                tvChildName.setTextColor(Color.parseColor("#01AF63"));
                tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
            }else{
                tvChildName.setTextColor(Color.parseColor("#333333"));
                tvChildName.setBackgroundResource(R.drawable.shape_corners_gray5);
            }

            tvChildName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with list [12, 5]: tapping id 5 removes it and leaves [12]. Tapping
                    // a new id 9 while the list already holds three ids shows the toast and
                    // changes nothing.
                    if(selectIdList.contains(item1.getID())){//已经选过这个行业
                        item1.setSelected(false);
                        tvChildName.setTextColor(Color.parseColor("#333333"));
                        tvChildName.setBackgroundResource(R.drawable.shape_corners_gray5);
                        // Boxing the id makes remove(Object) run instead of remove(int index), so
                        // id 5 is removed by value rather than treated as the sixth position.
                        selectIdList.remove(Integer.valueOf(item1.getID()));
                    }else{
                        //是否已经选够三个
                        if(selectIdList.size()>=3){
                            ToastUtils.showBottomToast("至多选择3项");
                        }else{
                            item1.setSelected(true);
                            tvChildName.setTextColor(Color.parseColor("#01AF63"));
                            tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
                            selectIdList.add(Integer.valueOf(item1.getID()));
                        }

                    }
                }
            });
        }
    }

    private void isSelectedText(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.shape_corners_green);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.shape_corners_gray0);
        }
    }


    public ArrayList<Integer> getSelectIdList() {
        return selectIdList;
    }
}
