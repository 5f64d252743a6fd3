/*
 * Binds each works record to one cell of the designer's two-column works grid. It loads the
 * record's large image through the application's shared image loader and options, sets the title,
 * and switches the price line, theme-source line and prize badge from the record's fields. The
 * list it renders is the one passed to the constructor, which the fragment changes in place before
 * notifying.
 */
package com.fenronia.sjt.module.designer.homePage.producePage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.WorksList_Bean;

import java.util.List;

public class DesignerProductAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {


    public DesignerProductAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_designer_product, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle());
        TextView mTvPrice = helper.getView(R.id.tv_price);
        // A positive buy price is shown as "¥ " followed by the value, for example "¥ 120"; zero
        // or a negative value shows a fixed grey label instead. Both branches set text and colour
        // because recycled cells would otherwise keep the previous record's colour.
        if (item.getBuyPrice() > 0) {
            mTvPrice.setTextColor(Color.parseColor("#df3130"));
            mTvPrice.setText(String.format("¥ %s", item.getBuyPrice()));
        } else {
            mTvPrice.setText("已生产");
            mTvPrice.setTextColor(Color.parseColor("#999999"));
        }

        // A null or empty theme title hides the line with GONE, so it takes no space in the cell.
        if (item.getThemesTitle() != null && !TextUtils.isEmpty(item.getThemesTitle())) {
            helper.getView(R.id.tv_theme_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_theme_name, "来源主题：" + item.getThemesTitle());
        } else {
            helper.getView(R.id.tv_theme_name).setVisibility(View.GONE);
        }

        // Only a flag of exactly 1 shows the badge; any other value hides it.
        if (item.getPrizeFlag() == 1) {
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
    }
}
