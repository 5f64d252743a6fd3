/*
 * Binds each search result into a grid cell: highlighted title, author, view count, price or a
 * produced label, optional theme source, prize badge, cover image and round avatar. The activity
 * owns the list; notify stores the current keyword and redraws every row, which is how both new
 * data and new highlighting reach the cells. mType, fixed at construction, decides whether items
 * without a price hide the price label.
 */
package com.fenronia.sjt.module.search.caseProduct;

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
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class SearchCaseProductAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {

    /**
     * 1 means cases; it only affects the no-price label.
     */
    private int mType = 1;
    /**
     * Stays empty until notify is called, and convert skips highlighting while it is empty.
     */
    private String keyWord = "";
    public SearchCaseProductAdapter(List<WorksList_Bean.RsBean> data,int type) {
        super(R.layout.item_tabhome_recycler, data);
        mType = type;
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_userName, item.getUserName());
        helper.setText(R.id.tv_browserCount, item.getViewTimes() + "");
        EmphasisTextView mEmphasisTextView1 = (EmphasisTextView) helper.getView(R.id.tv_title);
        // Highlighting runs after the title text is set, so it applies to this item's title.
        setUpSixthEmphasisTextView(mEmphasisTextView1, keyWord);
        TextView price = (TextView) helper.getView(R.id.tv_price);
        // Cells are recycled, so the positive branch sets VISIBLE again after an earlier case item
        // hid the label.
        if (item.getBuyPrice() > 0) {
            price.setVisibility(View.VISIBLE);
            price.setTextColor(Color.parseColor("#df3130"));
            price.setText(String.format("¥ %s", item.getBuyPrice()));
        } else {
            price.setText("已生产");
            price.setTextColor(Color.parseColor("#999999"));
            if (mType == 1) {
                price.setVisibility(View.GONE);
            }
        }

        // Null or empty theme titles hide the theme line; otherwise it reads as the source theme.
        if (TextUtils.isEmpty(item.getThemesTitle())) {
            helper.getView(R.id.tv_theme_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_theme_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_theme_name, "来源主题：" + item.getThemesTitle());
        }

        if (item.getPrizeFlag() == 1) {
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }


        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(),
                (ImageView) helper.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());

        // The avatar uses the shared loader with a rounded displayer of radius 90.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(),
                (ImageView) helper.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }

    /**
     * Replaces the highlight keyword and redraws all rows.
     */
    public void notify(String keWord) {
        this.keyWord = keWord;
        notifyDataSetChanged();
    }

    private void setUpSixthEmphasisTextView(EmphasisTextView emphasisTextView, String word) {
        if (TextUtils.isEmpty(word)) return;
        emphasisTextView.setTextToHighlight(word);
        emphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        // Matching is case-sensitive, so only the exact letter case of the keyword is highlighted.
        emphasisTextView.setCaseInsensitive(false);
        emphasisTextView.setHighlightMode(HighlightMode.TEXT);
        emphasisTextView.highlight();
    }
}
