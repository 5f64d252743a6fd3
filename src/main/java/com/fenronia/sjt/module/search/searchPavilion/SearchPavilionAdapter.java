/*
 * Binds each pavilion search result to a row of item_original_pavilion_list and highlights the
 * search keyword in the title. The activity calls notify with the keyword after each refreshed
 * result set. notify stores the keyword and rebinds all rows, and convert applies it to every
 * title it binds. A row whose shop is not yet accessible gets an enabled "apply for access" label
 * that opens ApplyPavilionActivity for that shop.
 */
package com.fenronia.sjt.module.search.searchPavilion;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.PrivateShopListBean;
import com.fenronia.sjt.module.pavilion.ApplyPavilionActivity;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;

import java.util.List;

/**
 * 展馆搜索结果列表，标题中高亮搜索关键字
 */

public class SearchPavilionAdapter extends BaseQuickAdapter<PrivateShopListBean.RsBean,CustomerViewHold> {

    private Context mContext;
    private String  keyWord = "";

    public SearchPavilionAdapter(Context context, List<PrivateShopListBean.RsBean> data) {
        super(R.layout.item_original_pavilion_list,data);
        mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold holder, final PrivateShopListBean.RsBean item) {
        ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
        //展馆图片
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), ivPhoto, SampleApplicationLike.getApplicationLike().getOptions());
        // Rows are recycled, so both branches set visibility explicitly. Shop type 3 shows the
        // real-samples marker, and any other type hides it.
        if (item.getShopType() == 3){
            holder.setVisiable(R.id.imv_real_samples,true);
        } else{
            holder.setVisiable(R.id.imv_real_samples,false);
        }
        // The works count row appears only when the item's flag is set, so a recycled row never
        // keeps a count from another shop.
        if (item.isFlag()) {
            holder.getView(R.id.tv_works_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_works_count, "作品数：" + item.getCreationsNum());
        } else {
            holder.getView(R.id.tv_works_count).setVisibility(View.GONE);
        }
        //展馆名称
        holder.setText(R.id.tv_pavilion_title, item.getTitle());
        //设置关键字变色
        EmphasisTextView emphasisTextView = (EmphasisTextView) holder.getView(R.id.tv_pavilion_title);
        // An empty keyword skips highlighting entirely, and the title is left as set just above.
        setUpSixthEmphasisTextView(emphasisTextView, keyWord);
        TextView txtSlogan = (TextView) holder.getView(R.id.tv_designer_light_spot);
        // An empty or null slogan hides the line; setText still runs in both cases.
        if (TextUtils.isEmpty(item.getSlogan())) {
            txtSlogan.setVisibility(View.GONE);
        } else {
            txtSlogan.setVisibility(View.VISIBLE);
        }
        txtSlogan.setText(item.getSlogan());
        //可进不可进问题
        final TextView tvIsCanVisit = (TextView) holder.getView(R.id.tv_is_can_visit);
        // When access is already granted, the label is disabled and grey, so the click listener
        // set below does not fire. Otherwise it is enabled, green and opens the access request.
        if (item.isHasPermission()) {
            tvIsCanVisit.setEnabled(false);
            tvIsCanVisit.setText("可访问");
            tvIsCanVisit.setTextColor(Color.parseColor("#999999"));
        } else {
            tvIsCanVisit.setEnabled(true);
            tvIsCanVisit.setText("申请访问");
            tvIsCanVisit.setTextColor(Color.parseColor("#01AF63"));
        }
        tvIsCanVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申请访问
                ApplyPavilionActivity.newInstance(mContext, item.getShopId() + "");
            }
        });
    }

    /**
     * Replaces the stored keyword and rebinds every row, so all titles pick up the new highlight.
     */
    public void notify(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    /**
     * Matching is case-sensitive, and the colour is passed as a resource id.
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView emphasisTextView,String key) {
        if (TextUtils.isEmpty(key)){
            return;
        }
        emphasisTextView.setTextToHighlight(key);
        emphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        emphasisTextView.setCaseInsensitive(false);
        emphasisTextView.setHighlightMode(HighlightMode.TEXT);
        emphasisTextView.highlight();
    }

}
