/*
 * Binds one resume summary to each list row: avatar, name, salary, city, experience, education, a
 * sex icon, two status tags and a wrapping row of keyword chips. convert runs for every row being
 * shown and sets each styled view on both branches. Rows are recycled, so a view left untouched
 * would keep another item's image, colour or visibility. The search keyword lives in the adapter,
 * and notify stores it and rebinds all rows so the name field can highlight it.
 */
package com.fenronia.sjt.module.resume.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ResumeList_Bean;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.fenronia.sjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.sjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class ResumeAllListAdapter extends BaseQuickAdapter<ResumeList_Bean.RsBean, CustomerViewHold> {
    /**
     * Used only to build the keyword chip TextViews in showKeyWords.
     */
    private Context mContext;
    /**
     * Text to highlight inside the name. While it is empty, convert skips highlighting. Only
     * notify changes it.
     */
    private String keyWord = "";

    /**
     * The row layout is fixed, and the list passed in becomes the adapter's data. The fragment
     * changes that same list and then calls notifyDataSetChanged.
     */
    public ResumeAllListAdapter(Context context, List<ResumeList_Bean.RsBean> data) {
        super(R.layout.item_resume_all_list, data);
        mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumeList_Bean.RsBean item) {
        // A non-empty image URL is loaded with corner radius 90. Otherwise a fixed drawable URI is
        // loaded with the same rounding, so a recycled avatar never shows the previous row's
        // photo.
        if (!TextUtils.isEmpty(item.getRealImg())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getRealImg()
                    , (ImageView) helper.getView(R.id.iv_avatar)
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624051"
                    , (ImageView) helper.getView(R.id.iv_avatar)
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }
        helper.setText(R.id.tv_user_name, item.getRealName());
        helper.setText(R.id.tv_salary, item.getSalaryRange());
        helper.setText(R.id.tv_work_city, item.getWorkArea());
        helper.setText(R.id.tv_work_exp, item.getWorkAge());
        helper.setText(R.id.tv_work_edu, item.getEducation());
        // Highlighting runs after setText so it applies to this row's name. With an empty keyword
        // the plain text is left as set.
        setUpSixthEmphasisTextView((EmphasisTextView) helper.getView(R.id.tv_user_name), keyWord);
        // The sex string is compared with the two literal values, and any other value hides the
        // icon. getSex() must not return null here, or equals throws.
        if (item.getSex().equals("男")) {
            helper.setBackgroundRes(R.id.imv_sex, R.mipmap.ic_man);
            helper.setVisiable(R.id.imv_sex, true);
        } else if (item.getSex().equals("女")) {
            helper.setBackgroundRes(R.id.imv_sex, R.mipmap.ic_woman);
            helper.setVisiable(R.id.imv_sex, true);
        } else {
            helper.setVisiable(R.id.imv_sex, false);
        }
        if (item.isMaster()) {
            helper.setVisiable(R.id.tv_is_master, true);
        } else {
            helper.setVisiable(R.id.tv_is_master, false);
        }
        // Viewed resumes show the check tag and gray #cecece text. The else branch restores the
        // normal palette on the same five views, so a recycled row does not keep the gray.
        if (item.isView()) {
            helper.setVisiable(R.id.tv_is_check, true);
            helper.setTextColor(R.id.tv_user_name, Color.parseColor("#cecece"));
            helper.setTextColor(R.id.tv_salary, Color.parseColor("#cecece"));
            helper.setTextColor(R.id.tv_work_city, Color.parseColor("#cecece"));
            helper.setTextColor(R.id.tv_work_exp, Color.parseColor("#cecece"));
            helper.setTextColor(R.id.tv_work_edu, Color.parseColor("#cecece"));
        } else {
            helper.setVisiable(R.id.tv_is_check, false);
            helper.setTextColor(R.id.tv_user_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_salary, Color.parseColor("#de322e"));
            helper.setTextColor(R.id.tv_work_city, Color.parseColor("#737373"));
            helper.setTextColor(R.id.tv_work_exp, Color.parseColor("#737373"));
            helper.setTextColor(R.id.tv_work_edu, Color.parseColor("#737373"));
        }
        // When the keyword list is null the chips are still cleared, so no chips from a recycled
        // row's old item remain.
        FluidLayout layout = helper.getView(R.id.flow);
        List<String> list = item.getKeywords();
        if (list != null) {
            showKeyWords(layout, list, item.isView());
        } else {
            layout.removeAllViews();
        }
    }

    /**
     * Rebuilds the chip row from scratch: it clears the layout, then adds one centred, padded
     * TextView per keyword with 8/5 px margins, coloured to match the row's viewed state. A null
     * or empty entry ends the method, so keywords after it get no chip.
     */
    private void showKeyWords(FluidLayout fluidLayout, List<String> list, boolean isView) {
        fluidLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(mContext);
            if (list.get(i) != null && !list.get(i).equals("")) {
                textView.setText(list.get(i));
            } else {
                return;
            }
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            if (isView) {
                textView.setTextColor(Color.parseColor("#cecece"));
            } else {
                textView.setTextColor(Color.parseColor("#999999"));
            }
            textView.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 5, 8, 5);
            fluidLayout.addView(textView, params);
        }
    }

    /**
     * Stores the keyword and rebinds every row, which is how convert picks up the new highlight
     * text.
     */
    public void notify(String mKeyWorld) {
        keyWord = mKeyWorld;
        notifyDataSetChanged();
    }

    /**
     * Sets up a case-sensitive text highlight of name in the holo red light colour resource, then
     * applies it. Returns before touching the view when name is empty.
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView mEmphasisTextView, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mEmphasisTextView.setTextToHighlight(name);
        mEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
        mEmphasisTextView.setCaseInsensitive(false);
        mEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
        mEmphasisTextView.highlight();
    }
}
