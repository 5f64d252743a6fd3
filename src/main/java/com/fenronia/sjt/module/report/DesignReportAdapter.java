/*
 * Renders design report rows in a BaseQuickAdapter list. convert fills each row from its RsBean:
 * the cover image through Glide, a status label and text chosen by the online state, the title,
 * and an apply link that opens JoinToLookExhibitionActivity. notify stores a search keyword and
 * redraws every row, so that convert can highlight the keyword in the titles.
 */
package com.fenronia.sjt.module.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.DesignReportListBean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class DesignReportAdapter extends BaseQuickAdapter<DesignReportListBean.RsBean, CustomerViewHold> {


    private Context mContext;
    /**
     * Empty means no highlighting, because setUpSixthEmphasisTextView returns early on an empty or
     * null keyword.
     */
    private String keyWord = "";

    public DesignReportAdapter(Context context, List<DesignReportListBean.RsBean> data) {
        super(R.layout.item_design_report, data);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold holder, final DesignReportListBean.RsBean item) {
        ImageView image = holder.getView(R.id.imv_cover);
        Glide.with(mContext).load(item.getCover()).dontAnimate().into(image);


        // State 2 shows the tv_onLine_state label and uses the reason text, and any other state
        // hides the label and uses the description. In both branches an empty text is cleared and
        // hidden.
        if (item.getOnLineState() != 2) {
            holder.setVisiable(R.id.tv_onLine_state, false);
            if (TextUtils.isEmpty(item.getDescription())) {
                holder.setText(R.id.tv_report_light_spot, "");
                holder.setVisiable(R.id.tv_report_light_spot, false);
            } else {
                holder.setText(R.id.tv_report_light_spot, item.getDescription());
                holder.setVisiable(R.id.tv_report_light_spot, true);
            }

        } else {
            holder.setVisiable(R.id.tv_onLine_state, true);
            if (TextUtils.isEmpty(item.getReason())) {
                holder.setText(R.id.tv_report_light_spot, "");
                holder.setVisiable(R.id.tv_report_light_spot, false);
            } else {
                holder.setText(R.id.tv_report_light_spot, item.getReason());
                holder.setVisiable(R.id.tv_report_light_spot, true);
            }

        }
        holder.setText(R.id.tv_report_title, item.getTitle());
        // The apply link's visibility is set on every bind, so a recycled row never keeps the
        // previous item's setting.
        if (item.isShowApply()) {
            holder.setVisiable(R.id.tv_look_apply, true);
        } else {
            holder.setVisiable(R.id.tv_look_apply, false);
        }
        // A new listener is set on each bind, so a recycled row opens the activity with the item
        // it currently shows.
        holder.getView(R.id.tv_look_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinToLookExhibitionActivity.newInstance(mContext, item.getReportId(), item.getExhibitionName(), item.getStartTime(), item.getEndTime());
            }
        });
        // Runs after the title text is set, so the highlight applies to the current title.
        setUpSixthEmphasisTextView((EmphasisTextView) holder.getView(R.id.tv_report_title), keyWord);
    }

    public void notify(String keyWord) {
        this.keyWord = keyWord;
        // Rebinds all rows rather than only the visible matches, since any title may contain the
        // new keyword.
        notifyDataSetChanged();
    }

    private void setUpSixthEmphasisTextView(EmphasisTextView sixthEmphasisTextView, String keyword) {
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        sixthEmphasisTextView.setTextToHighlight(keyword);
        sixthEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        sixthEmphasisTextView.setCaseInsensitive(false);
        sixthEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
        sixthEmphasisTextView.highlight();
    }
}
