/*
 * Binds theme entries into list rows: each row gets its cover image loaded through Glide, its
 * title and its introduction text. A search keyword kept in the adapter is highlighted inside the
 * title. notify(key) stores a new keyword and rebinds every row, so convert picks it up on the
 * next bind. While the keyword is empty or null, titles are left unhighlighted.
 */
package com.fenronia.sjt.module.theme.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ThemeElementListBean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class ThemeElementAdapter extends BaseQuickAdapter<ThemeElementListBean.RsBean, CustomerViewHold> {

    private Context mContext;
    /**
     * Starts empty, so no title is highlighted until notify is called with a non-empty key.
     */
    private String keyWord = "";

    public ThemeElementAdapter(Context context, List<ThemeElementListBean.RsBean> data) {
        super(R.layout.item_theme_element, data);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold holder, ThemeElementListBean.RsBean bean) {
        ImageView imagerView_meet = holder.getView(R.id.imv_theme);
        String coverImg = bean.getCoverImg();
        Glide.with(mContext)
                .load(coverImg)
                .dontAnimate()
                .into(imagerView_meet);
        holder.setText(R.id.tv_theme_title, bean.getTitle());
        holder.setText(R.id.tv_theme_intro, bean.getIntroduce());
        // Highlighting is set up after the title text has been set on the same view, and it uses
        // the keyword current at bind time.
        setUpSixthEmphasisTextView(
                holder.getView(R.id.tv_theme_title), keyWord);

    }

    /**
     * Replaces the keyword and redraws all rows; passing "" or null turns highlighting off for
     * rows bound from then on.
     */
    public void notify(String key) {
        keyWord = key;
        this.notifyDataSetChanged();
    }

    private void setUpSixthEmphasisTextView(EmphasisTextView emphasisTextView, String key) {
        // TextUtils.isEmpty treats null and "" alike, so either one skips every highlight call
        // below.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        emphasisTextView.setTextToHighlight(key);
        emphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        emphasisTextView.setCaseInsensitive(false);
        emphasisTextView.setHighlightMode(HighlightMode.TEXT);
        emphasisTextView.highlight();
    }


}
