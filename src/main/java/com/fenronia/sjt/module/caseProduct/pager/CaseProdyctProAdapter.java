/*
 * Binds each project entry into item_case_pro, showing its intro when present and loading its
 * image with Glide. Tapping an image opens PictureReference_Activity with the tapped index and
 * every entry's image URL. The URLs are gathered into the adapter's reused list when the click
 * happens.
 */
package com.fenronia.sjt.module.caseProduct.pager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CaseProductDetBean;

import java.util.ArrayList;
import java.util.List;

public class CaseProdyctProAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.ProListBean, CustomerViewHold> {
    /**
     * Shared by all rows and cleared and refilled on each click, so it holds only the images
     * gathered for the latest click.
     */
    private ArrayList<String> urls = new ArrayList<>();

    public CaseProdyctProAdapter(List<CaseProductDetBean.RsBean.ProListBean> data) {
        super(R.layout.item_case_pro, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, CaseProductDetBean.RsBean.ProListBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        // An empty intro hides the title; VISIBLE is set back for recycled rows.
        if (TextUtils.isEmpty(item.getIntro())) {
            tv_title.setVisibility(View.GONE);

        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getIntro());
        }
        ImageView img = (ImageView) helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(img);
        // The click handler builds the URL list from the data, in data order.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's layout position counts header rows, so the header count is
                // subtracted to get the data index. With one header, the first data row at layout
                // position 1 gives index 0.
                int position = helper.getLayoutPosition()-getHeaderLayoutCount();
                urls.clear();
                for (CaseProductDetBean.RsBean.ProListBean bean : getData()) {
                    urls.add(bean.getImg());
                }
                mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                        .putExtra("position",position)
                        .putStringArrayListExtra("pictureReference",urls));
            }
        });

    }

}
