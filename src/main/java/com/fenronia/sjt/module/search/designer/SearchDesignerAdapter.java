/*
 * Renders each designer row of the search list into item_designer_list and forwards taps on its
 * add/send button to a listener set by the owning screen. convert fills the avatar, name, area,
 * counts and badges, hides the optional sections whose text is empty, and highlights the current
 * keyword in the name. The keyword is stored by notify, which then refreshes every row, so convert
 * always highlights the key from the latest refresh.
 */
package com.fenronia.sjt.module.search.designer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class SearchDesignerAdapter extends BaseQuickAdapter<DesignerSearchList_Bean.RsBean, CustomerViewHold> {

    /**
     * Keyword highlighted in each name; while empty, setUpSixthEmphasisTextView returns before
     * highlighting.
     */
    private String keyWord = "";
    private OnTvAddOrSendListener onTvAddOrSendListener;

    public SearchDesignerAdapter(List<DesignerSearchList_Bean.RsBean> data) {
        super(R.layout.item_designer_list, data);
    }

    @Override
    protected void convert(CustomerViewHold baseViewHolder, final DesignerSearchList_Bean.RsBean item) {
        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        if (item.getUserImg() != null && !item.getUserImg().equals("")) {
            // RoundedBitmapDisplayer(120) draws the avatar with a 120-pixel corner radius; the
            // same options are used for the fallback image below.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getUserImg(), ivAvatar
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        }else{
            // Rows with a null or empty image URL show a fixed drawable URI instead.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942" , ivAvatar
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        }
        baseViewHolder.setText(R.id.tv_name, item.getUserNm());
        /*地区字段过长时截断显示*/
        if (item.getArea() != null && item.getArea().length() > 8){
            String result = item.getArea().substring(0, 8) + "...";
            baseViewHolder.setText(R.id.tv_address,result);
        }else{
            baseViewHolder.setText(R.id.tv_address, item.getArea());
        }
        // Appending "" turns each numeric count into a String before it is set as text.
        baseViewHolder.setText(R.id.tv_works, item.getCreation() + "");
        baseViewHolder.setText(R.id.tv_cases, item.getCases() + "");
        baseViewHolder.setText(R.id.tv_power, item.getStrength() + "");
        // The grade is shown with a "v." prefix, so grade 3 reads "v.3".
        baseViewHolder.setText(R.id.tv_lable1, "v." + item.getGrade() + "");
        EmphasisTextView tvName= (EmphasisTextView)baseViewHolder.getView(R.id.tv_name);
        // Highlighting runs after tv_name has been given this item's name, so the match is applied
        // to the new text.
        setUpSixthEmphasisTextView(tvName,keyWord);

        if (item.isSign()) {
            baseViewHolder.getView(R.id.imv_is_sign).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.imv_is_sign).setVisibility(View.GONE);
        }
        TextView tv_lable3 = (TextView) baseViewHolder.getView(R.id.tv_lable3);
        if(item.getIsMaster() == 1) {//是否大师(0非大师1大师)
            tv_lable3.setVisibility(View.VISIBLE);
        } else {
            tv_lable3.setVisibility(View.GONE);
        }
        TextView tv_lable4 = (TextView) baseViewHolder.getView(R.id.tv_lable4);
        if(item.getIsForeign() == 1) {//是否高端(0普通 1高端)
            tv_lable4.setVisibility(View.VISIBLE);
        } else {
            tv_lable4.setVisibility(View.GONE);
        }
        TextView tv_lable5=baseViewHolder.getView(R.id.tv_lable5);
        if(item.isEnsure()){//(是否保证金认证)
            tv_lable5.setVisibility(View.VISIBLE);
        }else{
            tv_lable5.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getWorkAge())) {
            baseViewHolder.getView(R.id.layout_job).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.layout_job).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_work_state, item.getWorkAge());
        }
        if (TextUtils.isEmpty(item.getProvideService())) {
            // Each optional section is hidden and also has its text cleared when its value is
            // empty, so a recycled row does not keep an earlier item's text.
            baseViewHolder.setVisiable(R.id.ll_offer_price, false);
            baseViewHolder.setText(R.id.tv_offer_price, "");
        } else {
            baseViewHolder.setVisiable(R.id.ll_offer_price, true);
            baseViewHolder.setText(R.id.tv_offer_price, item.getProvideService());
        }
        if (TextUtils.isEmpty(item.getIndustry())) {
            baseViewHolder.setVisiable(R.id.ll_business, false);
            baseViewHolder.setText(R.id.tv_business, "");
        } else {
            baseViewHolder.setVisiable(R.id.ll_business, true);
            baseViewHolder.setText(R.id.tv_business, item.getIndustry());
        }


        // A new listener is set on each bind and captures this row's item, so a recycled view
        // reports the item bound to it now; with no listener set, taps do nothing.
        baseViewHolder.getView(R.id.tv_add_or_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTvAddOrSendListener != null) {
                    onTvAddOrSendListener.onAddOrSend(item);
                }
            }
        });
    }

    /**
     * Every row is redrawn so all visible names pick up the new keyword.
     */
    public void notify(String key) {
        keyWord = key;
        notifyDataSetChanged();
    }


    private void setUpSixthEmphasisTextView(EmphasisTextView mEmphasisTextView, String mText) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        // The keyword is highlighted in red, case-sensitively, as matched text.
        mEmphasisTextView.setTextToHighlight(mText);
        mEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        mEmphasisTextView.setCaseInsensitive(false);
        mEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
        mEmphasisTextView.highlight();
    }


    public void setOnTvAddOrSendListener(OnTvAddOrSendListener onTvAddOrSendListener) {
        this.onTvAddOrSendListener = onTvAddOrSendListener;
    }

    public interface OnTvAddOrSendListener {
        void onAddOrSend(DesignerSearchList_Bean.RsBean rsBean);
    }
}
