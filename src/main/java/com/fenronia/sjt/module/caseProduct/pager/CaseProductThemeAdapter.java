/*
 * Binds each theme entry to item_case_product_theme, showing its title and loading its image with
 * Glide.
 */
package com.fenronia.sjt.module.caseProduct.pager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CaseProductDetBean;

import java.util.List;

public class CaseProductThemeAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.ThemeListBean,CustomerViewHold> {
    public CaseProductThemeAdapter(List<CaseProductDetBean.RsBean.ThemeListBean> data) {
        super(R.layout.item_case_product_theme,data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.ThemeListBean item) {
        TextView tv_title=(TextView) helper.getView(R.id.tv_title);
        // A null or empty title hides the TextView with GONE, so the row shows only the image.
        // VISIBLE is set again in the else branch because a recycled row may still be GONE from an
        // earlier item.
        if(TextUtils.isEmpty(item.getTitle())){
            tv_title.setVisibility(View.GONE);

        }else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle());
        }
        ImageView img=(ImageView)helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(img);
    }
}
