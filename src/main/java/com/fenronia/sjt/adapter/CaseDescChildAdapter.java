/*
 * Renders each case section as a title and a description. When the section has images, it also
 * adds a vertical nested list of them, and tapping an image opens PictureReference_Activity at
 * that index with all of the section's reference image addresses.
 */
package com.fenronia.sjt.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CaseDescBean;

import java.util.ArrayList;
import java.util.List;

public class CaseDescChildAdapter extends BaseQuickAdapter<CaseDescBean.RsBean, CustomerViewHold> {

    public CaseDescChildAdapter(List<CaseDescBean.RsBean> data) {
        super(R.layout.item_cases_desc_child, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseDescBean.RsBean item) {

        RecyclerView rv = helper.getView(R.id.rv);
        // A null item leaves the recycled view's title, description and nested list as they were.
        if (item != null) {
            if(item.getImgs() != null && item.getImgs().size()>0){
                // A new layout manager and image adapter are set on each bind because item views
                // are reused across sections.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);

                SingleShapeImageAdapter singleShapeImageAdapter = new SingleShapeImageAdapter(item.getImgs(), true);
                rv.setAdapter(singleShapeImageAdapter);
                //跳转到图片专区
                final ArrayList<String> pictureReference = new ArrayList<>();

                // Addresses are collected in image order, so the tapped position passed as the
                // position extra indexes the same image in this list.
                for (int i = 0; i <item.getImgs().size(); i++) {
                    pictureReference.add(item.getImgs().get(i).getReferImgs());
                }


                singleShapeImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", pictureReference));
                    }
                });
            } else {
                // Clearing the adapter stops a recycled row from showing a previous section's
                // images when this section has none.
                rv.setAdapter(null);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_desc, item.getDesc());
        }
    }
}
