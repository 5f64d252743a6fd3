/*
 * Binds recommended cases into a RecyclerView through BaseQuickAdapter. Each bound row shows
 * either the case details or, for guests at one fixed position, a clickable image leading to SMS
 * login.
 */
package com.fenronia.sjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GetHomeRecommendCase_Bean;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.RatioImageView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class IndexRecomendCaseAdapter extends BaseQuickAdapter<GetHomeRecommendCase_Bean.RsBean, CustomerViewHold> {

    public IndexRecomendCaseAdapter(List<GetHomeRecommendCase_Bean.RsBean> data) {
        // Each row inflates the same item layout that HomeCase_Adapter uses.
        super(R.layout.item_tabhome_recycler, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, GetHomeRecommendCase_Bean.RsBean item) {
        RatioImageView radioView = helper.getView(R.id.radioView);
        LinearLayout contentLayout = helper.getView(R.id.layout_content);
        // For a guest, RecyclerView position 5 shows the login prompt in place of the case
        // content. Both branches set both visibilities because rows are recycled, and a reused
        // prompt row must show content again.
        if (helper.getAdapterPosition() == 5 && !UserInfoManager.getInstance(mContext).isLogin()) {
            radioView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            radioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument is true here, while the banner's login route passes
                    // false.
                    SmsLoginActivity.newInstance(v.getContext(), true);
                }
            });
        } else {
            radioView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Only prizeFlag 1 shows the prize badge; any other value hides it. The view is reset both
        // ways for recycling.
        if (item.getPrizeFlag() == 1) {
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_userName, item.getUserName());
        helper.setText(R.id.tv_browserCount, item.getViewTimes() + "");
        TextView tv_price = helper.getView(R.id.tv_price);
        // A positive price shows in red behind "¥ ", so 30 renders as "¥ 30". Zero or a negative
        // price shows a fixed label in gray. Both branches set the color so recycled rows do not
        // keep the wrong one.
        if (item.getBuyPrice() > 0) {
            tv_price.setTextColor(Color.parseColor("#df3130"));
            tv_price.setText("¥ " + item.getBuyPrice());
        } else {
            tv_price.setText("已生产");
            tv_price.setTextColor(Color.parseColor("#999999"));
        }
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), (ImageView) helper.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
        // The avatar uses rounded corners with radius 90; the cover uses the default options.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }

}
