/*
 * Renders the purchasable coupon types as a single-select list. Each row shows the title and the
 * paid price, plus a struck-through original price when the item is discounted. The selection is a
 * single position index: notify(position) moves it and rebinds every row. Binding the selected row
 * reports its item to the registered listener, so the listener fires on each rebind of that row,
 * including the first bind of position 0.
 */
package com.fenronia.sjt.module.coupon.buy;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.BuyCouponsInfoBean;

import java.util.List;

public class BuyCouponsAdapter extends BaseQuickAdapter<BuyCouponsInfoBean.RsBean, CustomerViewHold> {
    /**
     * Adapter position of the selected row. It starts at 0, so the first item counts as selected
     * before any tap.
     */
    private int currentSelect = 0;


    public onSelectListener mSelectListener;

    public interface onSelectListener {
        void onItemSelect(BuyCouponsInfoBean.RsBean rsBean);
    }

    public BuyCouponsAdapter(List<BuyCouponsInfoBean.RsBean> datas) {
        super(R.layout.item_coupons_buy, datas);
    }

    @Override
    protected void convert(CustomerViewHold baseViewHolder, BuyCouponsInfoBean.RsBean rsBean) {
        TextView textView = baseViewHolder.getView(R.id.tv_type);
        LinearLayout layoutBg = baseViewHolder.getView(R.id.layout_bg);
        TextView tvBuyPrice = baseViewHolder.getView(R.id.tv_buy_price);
        TextView tvOrginPrice = baseViewHolder.getView(R.id.tv_orgin_price);

        baseViewHolder.setText(R.id.tv_type, rsBean.getCouponsTitle());
        // Both branches show getDiscountPrice as the paid price; only the discounted case also
        // shows getMoney as the original price.
        if (rsBean.getIsDiscount() == 1) {// 0 不打折
            tvOrginPrice.setVisibility(View.VISIBLE);
            tvOrginPrice.setText(String.format("¥ %s", rsBean.getMoney()));
            tvOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvBuyPrice.setText(String.format("¥ %s", rsBean.getDiscountPrice()));
        } else {
            tvBuyPrice.setText(String.format("¥ %s", rsBean.getDiscountPrice()));
            // Rows are recycled, so the original-price view must be hidden here, or a previously
            // discounted item's price would still show.
            tvOrginPrice.setVisibility(View.GONE);
        }

        // Both branches set the background and text colour, which resets a recycled row's styling
        // whichever state it last had.
        if (currentSelect == baseViewHolder.getAdapterPosition()) {
            layoutBg.setBackgroundResource(R.drawable.shape_green_line_white);
            textView.setTextColor(Color.parseColor("#00B062"));
            if (mSelectListener != null) {
                mSelectListener.onItemSelect(rsBean);
            }
        } else {
            layoutBg.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            textView.setTextColor(Color.parseColor("#333333"));
        }

    }

    public void setOnSelectListener(onSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * Rebinds all rows, so the old selection loses its highlight and the new row gains it and
     * calls onItemSelect.
     */
    public void notify(int position) {
        currentSelect = position;
        notifyDataSetChanged();
    }


}
