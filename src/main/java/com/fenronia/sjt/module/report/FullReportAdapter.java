/*
 * Renders report images in a list and opens a picture viewer activity when one is tapped. Besides
 * the adapter's own rows, it keeps urlList, the large-image URLs in row order: setDataList resets
 * it and addDataList extends it. Rows must be changed through these two methods rather than the
 * base data methods, or the two lists drift apart. Each row loads its thumbnail URL with Glide
 * and, on tap, passes its position, the whole URL list and the title to the viewer.
 */
package com.fenronia.sjt.module.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.FullReportBean;

import java.util.ArrayList;
import java.util.List;

public class FullReportAdapter extends BaseQuickAdapter<FullReportBean.RsBean, CustomerViewHold> {

    private Context mContext;
    private ArrayList<String> urlList = new ArrayList<>();
    private String smallTitle = "";

    public FullReportAdapter(Context context, String smallTitle) {
        super(R.layout.item_full_report);
        mContext = context;
        this.smallTitle = smallTitle;
    }

    public void setDataList(List<FullReportBean.RsBean> list) {
        setNewData(list);
        urlList.clear();
        for (FullReportBean.RsBean rsBean : list) {
            urlList.add(rsBean.getBigImgUrl());
        }
    }

    public void addDataList(List<FullReportBean.RsBean> list) {
        addData(list);
        for (FullReportBean.RsBean rsBean : list) {
            urlList.add(rsBean.getBigImgUrl());
        }
    }

    @Override
    protected void convert(CustomerViewHold holder, FullReportBean.RsBean item) {
        // Header rows are subtracted so the position indexes urlList; e.g. with one header, the
        // first item sits at layout position 1 and maps to 0.
        final int currPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        ImageView imgCover = holder.getView(R.id.imv_cover);
        Glide.with(mContext)
                .load(item.getImgUrl())
                .dontAnimate()
                .into(imgCover);
        imgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureReference_Activity.class);
                intent.putExtra("position", currPosition);
                intent.putStringArrayListExtra("pictureReference", urlList);
                intent.putExtra("picture_title_name", smallTitle);
                // NEW_TASK allows starting the activity when mContext is not an Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
