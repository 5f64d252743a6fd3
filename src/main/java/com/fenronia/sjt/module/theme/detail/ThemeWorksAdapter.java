/*
 * Binds theme work entries to the home list's item layout. Each row gets a title, author, view
 * count, either a price or a fixed label, a prize badge, a private-creation marker, a large image
 * and a round avatar. BaseQuickAdapter calls convert for each row with that row's data item.
 */
package com.fenronia.sjt.module.theme.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 功能：主题作品列表适配器
 */

public class ThemeWorksAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {
    /**
     * The given list becomes the adapter's data, and each row is inflated from
     * item_tabhome_recycler.
     */
    public ThemeWorksAdapter(List<WorksList_Bean.RsBean> worksList) {
        super(R.layout.item_tabhome_recycler, worksList);
    }

    @Override
    protected void convert(CustomerViewHold customerViewHold, WorksList_Bean.RsBean data) {
        customerViewHold.setText(R.id.tv_title, data.getTitle());
        customerViewHold.setText(R.id.tv_userName, data.getUserName());
        customerViewHold.setText(R.id.tv_browserCount, data.getViewTimes() + "");
        TextView textView = customerViewHold.getView(R.id.tv_price);
        // A price above 0 is shown in red with a currency sign, so 25 becomes "¥ 25"; 0 or less
        // shows the grey fixed label. Both branches set the colour because a reused holder keeps
        // the previous row's colour.
        if (data.getBuyPrice() > 0) {
            textView.setTextColor(Color.parseColor("#df3130"));
            textView.setText(String.format("¥ %s", data.getBuyPrice()));
        } else {
            textView.setText("已生产");
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // Each marker is explicitly set to visible or gone on every call, since holders are reused
        // across rows.
        if (data.getPrizeFlag() == 1) {
            customerViewHold.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            customerViewHold.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
        if (data.getCaseType().equals("privateCreation")) {
            customerViewHold.getView(R.id.private_hall_iv).setVisibility(View.VISIBLE);
        } else {
            customerViewHold.getView(R.id.private_hall_iv).setVisibility(View.GONE);
        }
        // Both images go through the shared application loader; the avatar uses a rounded
        // displayer with radius 90.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(data.getBigImg(), (ImageView) customerViewHold.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(data.getHeadImg(), (ImageView) customerViewHold.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }
}
