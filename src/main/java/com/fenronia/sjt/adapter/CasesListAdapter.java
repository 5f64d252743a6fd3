/*
 * Shows case list rows with a cover image, a rounded designer avatar, a title and a "type - area"
 * line, and can highlight a search keyword in the title. The keyword is set by the second
 * constructor or by notify, which rebinds every row so that convert applies the new keyword.
 * Highlighting runs in convert after the title text is set.
 */
package com.fenronia.sjt.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CaseListBean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CasesListAdapter extends BaseQuickAdapter<CaseListBean.RsBean, CustomerViewHold> {
    /**
     * No highlighting happens until a non-empty keyword is supplied, because
     * setUpSixthEmphasisTextView returns early on empty input.
     */
    private String keyWord="";
    public CasesListAdapter(List<CaseListBean.RsBean> mDatas) {
        super(R.layout.item_case_list, mDatas);
    }

    public CasesListAdapter(List<CaseListBean.RsBean> mDatas, String keyWord) {
        super(R.layout.item_case_list, mDatas);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseListBean.RsBean item) {

        ImageView imagePic=helper.getView(R.id.iv_pic);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImgUrl(), imagePic, SampleApplicationLike.getApplicationLike().getOptions());

        ImageView imageAvater=helper.getView(R.id.iv_designerAvatar);
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getUserImg(),imageAvater,SampleApplicationLike.getApplicationLike()
                        .getOptions(new RoundedBitmapDisplayer(90)));


        EmphasisTextView tv_title= helper.getView(R.id.tv_title);
        // Type and area are joined with " - ", for example "A" and "B" give "A - B".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type, item.getTypeName() + " - " + item.getDesignArea());

        setUpSixthEmphasisTextView(tv_title,keyWord);
    }

    /**
     * Replaces the keyword and calls notifyDataSetChanged so every visible row is rebound and
     * convert re-applies the highlight.
     */
    public void notify(String key){
        keyWord=key;
        notifyDataSetChanged();
    }

    /**
     * A null or empty keyword returns before the view is touched. Otherwise the match is
     * case-sensitive, uses HighlightMode.TEXT, and is applied by the final highlight call after
     * the other settings.
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView emphasisTextView,String keyword) {
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        emphasisTextView.setTextToHighlight(keyword);
        emphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        emphasisTextView.setCaseInsensitive(false);
        emphasisTextView.setHighlightMode(HighlightMode.TEXT);
        emphasisTextView.highlight();
    }

}
