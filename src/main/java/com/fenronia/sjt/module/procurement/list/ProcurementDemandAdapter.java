/*
 * Fills each row of the procurement demand list from one record: title, category name, budget and
 * deadline with fixed text suffixes, and the description. It also shows an image loaded through
 * Glide and a status label, and hides each of these when its source string is empty. A search
 * keyword passed to notify is stored and highlighted in the title on every bind, and notify
 * rebinds all rows so the new keyword takes effect.
 */
package com.fenronia.sjt.module.procurement.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class ProcurementDemandAdapter extends BaseQuickAdapter<ProcureDemandListBean.RsBean,CustomerViewHold> {
    private Context mContext;

    public ProcurementDemandAdapter(Context context, List<ProcureDemandListBean.RsBean> beanList) {
        super(R.layout.item_procurement_demand,beanList);
        this.mContext = context;
    }

    /**
     * Starts empty, so no highlighting happens until notify supplies a non-empty keyword.
     */
    private String keyWord = "";

    @Override
    protected void convert(CustomerViewHold helper, ProcureDemandListBean.RsBean item) {
        helper.setText(R.id.tv_demand_title,item.getTitle());
        helper.setText(R.id.tv_design_type,item.getKwName());
        helper.setText(R.id.tv_budget_money,item.getBudget() + "元左右");
        helper.setText(R.id.tv_sign_up_date1,item.getEndTime() + "截止报名");
        helper.setText(R.id.tv_content,item.getDesc());

        ImageView ivImage = helper.getView(R.id.image);
        String img2 = item.getImg2();
        // Rows are recycled, so visibility is set in both branches; otherwise a reused row could
        // keep the previous item's image.
        if (TextUtils.isEmpty(img2)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(img2).dontAnimate().into(ivImage);
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        if (TextUtils.isEmpty(item.getStaDesc())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(item.getStaDesc());
        }
        // The title view must be an EmphasisTextView for this to work. It runs after setText so
        // the highlight is applied to the current title.
        setUpSixthEmphasisTextView(helper.getView(R.id.tv_demand_title),keyWord);
    }
    public void notify(String keyWord){
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    /**
     * Returns without touching the view when the keyword is empty. Matching is case-sensitive, and
     * matched text is coloured red.
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView sixthSearchEmphasisTextView,String text) {
        if (TextUtils.isEmpty(text)) return;
        sixthSearchEmphasisTextView.setTextToHighlight(text);
        sixthSearchEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        sixthSearchEmphasisTextView.setCaseInsensitive(false);
        sixthSearchEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
        sixthSearchEmphasisTextView.highlight();
    }
}
