/*
 * Fills each row of a company list with the company id and with badges for signing, membership
 * tier, license and certification. It also shows area, property and business lines, each hidden
 * when its text is empty. notify stores a keyword and rebinds every row.
 * setUpSixthEmphasisTextView sets up a case-sensitive text highlight on a given view.
 */
package com.fenronia.sjt.module.trade.company.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.FindCompanyListBean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class FindCompanyAdapter extends BaseQuickAdapter<FindCompanyListBean.RsBean, CustomerViewHold> {

    private Context mContext;

    private String keyWord = "";

    public FindCompanyAdapter(Context context, List<FindCompanyListBean.RsBean> data) {
        super(R.layout.item_find_company, data);
        this.mContext = context;

    }

    @Override
    protected void convert(final CustomerViewHold helper, final FindCompanyListBean.RsBean item) {
        TextView tvCompId = helper.getView(R.id.tv_comp_id);
        tvCompId.setText(String.format("企业ID：%s", item.getUserId()));

        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous company's badge.
        if (item.isSign()) {
            helper.setVisiable(R.id.imv_is_sign, true);
        } else {
            helper.setVisiable(R.id.imv_is_sign, false);
        }

        ImageView imvIsVip = helper.getView(R.id.imv_is_vip);
        int memberNewCate = item.getMemberNewCate();
        // Values 1 and 2 each show the badge with its own icon; any other value, including 0,
        // hides it.
        switch (memberNewCate) {
            case 1:
                imvIsVip.setVisibility(View.VISIBLE);
                imvIsVip.setImageResource(R.mipmap.icon_common_vip);
                break;
            case 2:
                imvIsVip.setVisibility(View.VISIBLE);
                imvIsVip.setImageResource(R.mipmap.icon_is_vip);
                break;
            default:
                imvIsVip.setVisibility(View.GONE);
                break;
        }

        ImageView imvIsLicense = helper.getView(R.id.imv_is_license);
        // These two badges stay visible and only switch between their has and no images, so each
        // branch must set the image.
        if (item.isCertified()) {
            imvIsLicense.setImageResource(R.mipmap.icon_has_license);
        } else {
            imvIsLicense.setImageResource(R.mipmap.icon_no_license);
        }

        ImageView imvIsCertified = helper.getView(R.id.imv_is_certified);
        if (item.isPlant()) {
            imvIsCertified.setImageResource(R.mipmap.icon_has_certified);
        } else {
            imvIsCertified.setImageResource(R.mipmap.icon_no_certified);
        }

        // A null or empty value hides the whole line container, not just the text, so no empty
        // label is left behind.
        if (TextUtils.isEmpty(item.getAreaName())) {
            helper.setVisiable(R.id.ll_area, false);
        } else {
            helper.setVisiable(R.id.ll_area, true);
            helper.setText(R.id.tv_area, item.getAreaName());
        }

        if (TextUtils.isEmpty(item.getPlantPropertys())) {
            helper.setVisiable(R.id.ll_comp_attr, false);
        } else {
            helper.setVisiable(R.id.ll_comp_attr, true);
            helper.setText(R.id.tv_comp_attr, item.getPlantPropertys());
        }

        if (TextUtils.isEmpty(item.getIndustryInvolveds())) {
            helper.setVisiable(R.id.ll_comp_business, false);
        } else {
            helper.setVisiable(R.id.ll_comp_business, true);
            helper.setText(R.id.tv_comp_business, item.getIndustryInvolveds());
        }


    }

    /**
     * notifyDataSetChanged makes every bound row run convert again after the keyword is stored.
     */
    public void notify(String keyword) {
        this.keyWord = keyword;

        notifyDataSetChanged();
    }


    private void setUpSixthEmphasisTextView(EmphasisTextView textView, String text) {
        // A null or empty text returns before any setter runs, so the view keeps its previous
        // highlight settings.
        if (TextUtils.isEmpty(text))
            return;

        textView.setTextToHighlight(text);
        textView.setTextHighlightColor(android.R.color.holo_red_light);
        textView.setCaseInsensitive(false);
        textView.setHighlightMode(HighlightMode.TEXT);
        textView.highlight();
    }
}
