/*
 * Binds each development step of a theme into an item_case_yunyong_child row: its title, design
 * category and introduction; a vertical list of reference images whose taps open the picture
 * viewer at that image; and a two-column grid of desk manuscripts through CaseShouGaoAdapter. Each
 * nested list is rebuilt on every bind from the bound step. The manuscript block is hidden when
 * the step has none.
 */
package com.fenronia.sjt.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CaseYunYongBean;

import java.util.ArrayList;
import java.util.List;

public class CaseYunYongChildAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean, CustomerViewHold> {


    public CaseYunYongChildAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean> data) {
        super(R.layout.item_case_yunyong_child, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, final CaseYunYongBean.RsBean.ThemeDevelopmentListBean item) {
        LinearLayout layout_case_shougao = ((LinearLayout) helper.getView(R.id.layout_case_shougao));
        helper.setText(R.id.tv_title, item.getDevelopmentTitle());
        // The category text gets a fixed label prefix before the type title.
        helper.setText(R.id.tv_type, "设计分类: " + item.getTypeTitle());
        helper.setText(R.id.tv_desc, item.getIntroduction());
        // The reference image list is set up only when images exist; otherwise the RecyclerView's
        // adapter is cleared.
        if (item.getReferImgs() != null && item.getReferImgs().size() > 0) {

            RecyclerView mRv = ((RecyclerView) helper.getView(R.id.rv));
            // Reference images are stacked vertically, one per row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRv.setLayoutManager(linearLayoutManager);

            final CaseCanKaoShapeImageAdapter adapter = new CaseCanKaoShapeImageAdapter(item.getReferImgs());
            mRv.setAdapter(adapter);

            // URLs are collected in the same order as the adapter's items, so the tapped position
            // picks the matching image in the viewer.
            final ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < item.getReferImgs().size(); i++) {
                urls.add(item.getReferImgs().get(i).getImg());
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", urls));
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.rv)).setAdapter(null);
        }

        // Null and empty manuscript lists both hide the whole manuscript block, heading included,
        // not just the grid.
        if (item.getThemeDeskList() != null && item.getThemeDeskList().size() > 0) {
            layout_case_shougao.setVisibility(View.VISIBLE);

            RecyclerView rv_shougao = ((RecyclerView) helper.getView(R.id.rv_shougao));
            // A new two-column grid and adapter are made on each bind, so a recycled row shows
            // only this step's manuscripts.
            rv_shougao.setLayoutManager(new GridLayoutManager(mContext, 2));
            rv_shougao.setAdapter(new CaseShouGaoAdapter(item.getThemeDeskList()));

        } else {
            layout_case_shougao.setVisibility(View.GONE);
        }


    }
}
