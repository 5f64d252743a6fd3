package com.fenronia.sjt.module.gank;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.GankBean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;

import java.util.List;

/**
 * Each row is filled from a RsBean; the shared `keyWord` is applied to every row's title.
 */
public class GankAdapter extends BaseQuickAdapter<GankBean.RsBean, CustomerViewHold> {


    /**
     * An empty keyword means no highlighting. It stays empty until notify is called.
     */
    private String keyWord="";

    public GankAdapter(List<GankBean.RsBean> data) {
        super(R.layout.item_collection_designe, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, GankBean.RsBean item) {
        holder.setText(R.id.tv_title, item.getNewsTitle());
        holder.setText(R.id.tv_categort, item.getCateName());
        // Builds the read count label, for example "阅读 : 12" when getViewTime gives 12.
        holder.setText(R.id.tv_nums, "阅读 : " + item.getViewTime());
        holder.setGlideImage(R.id.iv_pic, item.getNewsImg());

        // This runs on every bind, so recycled rows pick up the current keyword.
        setUpSixthEmphasisTextView((EmphasisTextView) holder.getView(R.id.tv_title),keyWord);
    }

    /**
     * Replaces the keyword and redraws every row, not only the rows that contain it.
     */
    public void notify(String caseTitle){
        this.keyWord=caseTitle;
        notifyDataSetChanged();
    }

    /**
     * 设置关键字标红
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView emphasisTextView, String p) {
        // A null or empty keyword leaves the title as plain text.
        if(TextUtils.isEmpty(p)){
            return;
        }
        emphasisTextView.setTextToHighlight(p);
        emphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        emphasisTextView.setCaseInsensitive(false);
        emphasisTextView.setHighlightMode(HighlightMode.TEXT);
        emphasisTextView.highlight();
    }
}
