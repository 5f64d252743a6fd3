/*
 * Binds honor entries into rows with name, time, an optional match line and jigou text, and nests
 * a two-column grid of thumbnails drawn by the inner PicAdapter. Tapping a thumbnail opens
 * PictureReference_Activity with the tapped index and the large image URLs of that row's honors.
 * This lets the viewer page through every picture of that entry.
 */
package com.fenronia.sjt.module.caseProduct.pager;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CaseProductDetBean;

import java.util.ArrayList;
import java.util.List;

public class CaseProdyctAwardAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.HonorListBean, CustomerViewHold> {


    public CaseProdyctAwardAdapter(List<CaseProductDetBean.RsBean.HonorListBean> data) {
        super(R.layout.item_case_award, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.HonorListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.getTime());

        LinearLayout ll_match = (LinearLayout) helper.getView(R.id.ll_match);
        // An empty match hides its whole container; VISIBLE is restored for recycled rows that
        // were hidden before.
        if (TextUtils.isEmpty(item.getMatch())) {
            ll_match.setVisibility(View.GONE);
        } else {
            ll_match.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_match, item.getMatch());
        }

        helper.setText(R.id.tv_jigou, item.getJigou());

        // A fresh grid manager and PicAdapter are made on every bind, so the nested grid always
        // matches the current item. With no honors the adapter is set to null, so a recycled row
        // drops the pictures of a previous item.
        if (item.getHonor() != null && item.getHonor().size() > 0) {
            RecyclerView recycler = (RecyclerView) helper.getView(R.id.recycler);
            recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            PicAdapter adapter = new PicAdapter(item.getHonor());
            recycler.setAdapter(adapter);
            // urls follows the honor list order, so a thumbnail's adapter position is also its
            // index here. For example, tapping the second of three pictures sends position 1 with
            // the big URL of honor 1 at that index.
            final ArrayList<String> urls=new ArrayList<>();
            for (int i = 0; i < item.getHonor().size(); i++) {
                urls.add(item.getHonor().get(i).getBig());
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                            .putExtra("position",position)
                            .putStringArrayListExtra("pictureReference",urls));
                }
            });
       } else {
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
       }
    }

    /**
     * Shows each honor's small image in item_shape_image; click handling is attached by the outer
     * adapter.
     */
    public class PicAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.HonorListBean.HonorBean,CustomerViewHold>{

        public PicAdapter(List<CaseProductDetBean.RsBean.HonorListBean.HonorBean> data) {
            super(R.layout.item_shape_image,data);
        }

        @Override
        protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.HonorListBean.HonorBean item) {
            ImageView image = (ImageView) helper.getView(R.id.image);
            Glide.with(mContext).load(item.getSmall()).into(image);
        }
    }


}
