/*
 * Fills the grid cells of a case's works list: BaseQuickAdapter inflates item_tabhome_recycler for
 * each work, and convert loads the cover and round author avatar through the application's image
 * loader and sets the title, author name, view count and a price label. The price label has two
 * looks, chosen by whether the buy price is zero.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CaseProductBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CaseProductAdapter extends BaseQuickAdapter<CaseProductBean.RsBean.CreaitonListBean, CustomerViewHold> {


    public CaseProductAdapter(List<CaseProductBean.RsBean.CreaitonListBean> data) {
        // The layout is fixed; data is the list shown, and BaseQuickAdapter calls convert once for
        // each of its items.
        super(R.layout.item_tabhome_recycler, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductBean.RsBean.CreaitonListBean item) {
        ImageView imageView = ((ImageView) helper.getView(R.id.iv_photo));
        SampleApplicationLike.getApplicationLike().getImagerLoader().
                displayImage(item.getBigImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView iv_itemAvatar = helper.getView(R.id.iv_itemAvatar);
        helper.setText(R.id.tv_userName, item.getUserName());
        // The view count is turned into a string by concatenation, since setText here receives a
        // String.
        helper.setText(R.id.tv_browserCount, "" + item.getViewTimes());
        TextView tv_price = ((TextView) helper.getView(R.id.tv_price));

        // A buy price of zero shows a grey label instead of a price; any other value is shown in
        // red, e.g. 120 becomes "¥ 120".
        if (item.getBuyPrice() == 0) {
            tv_price.setText("已生产");
            tv_price.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_price.setTextColor(Color.parseColor("#df3130"));
            tv_price.setText(String.format("¥ %s", item.getBuyPrice()));
        }


        SampleApplicationLike
                .getApplicationLike()
                .getImagerLoader()
                .displayImage(item.getHeadImg(), iv_itemAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

    }
}
