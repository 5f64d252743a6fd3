/*
 * Binds one resume summary into each list row: avatar, name, city, work age, education, a sex
 * icon, wrapped keyword chips and a call button. The type given to the constructor decides whether
 * the call button shows. ResumeManageActivity passes 2 only for the viewed tab, so only that list
 * shows the button. Each branch either sets or clears its view, because row views are reused and a
 * value left unset would carry over from the previous item.
 */
package com.fenronia.sjt.module.resume.manage;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.ManageResumeList_Bean;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;

import java.util.List;

public class CollectOrLookAdapter extends BaseQuickAdapter<ManageResumeList_Bean.RsBean, CustomerViewHold> {

    /**
     * Only the value 2 is checked, in convert; any other value hides the call button.
     */
    private int type = 0;

    public CollectOrLookAdapter(List<ManageResumeList_Bean.RsBean> data, int type) {
        super(R.layout.item_collect_or_look, data);
        this.type = type;
    }

    @Override
    protected void convert(CustomerViewHold helper, ManageResumeList_Bean.RsBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_avatar);
        // A null or empty image URL falls back to the default avatar, so a reused row never keeps
        // the previous person's photo.
        if (item.getRealImg() != null && !item.getRealImg().equals("")) {
            helper.setGlideCircleImage(R.id.iv_avatar, item.getRealImg());
        } else {
            imageView.setImageResource(R.mipmap.ic_default_avatar);
        }

        helper.setText(R.id.tv_user_name, item.getRealName());
        helper.setText(R.id.tv_work_city, item.getWorkArea());
        helper.setText(R.id.tv_work_exp, item.getWorkAge());
        helper.setText(R.id.tv_work_edu, item.getEducation());

        // Sex is compared with the literal strings for male and female; any other value sets
        // background resource 0, which removes the icon.
        if (item.getSex().equals("男")) {
            helper.setBackgroundRes(R.id.imv_sex, R.mipmap.ic_man);
        } else if (item.getSex().equals("女")) {
            helper.setBackgroundRes(R.id.imv_sex, R.mipmap.ic_woman);
        } else {
            helper.setBackgroundRes(R.id.imv_sex, 0);
        }
        if (type == 2) {
            helper.setVisiable(R.id.imv_call, true);
        } else {
            helper.setVisiable(R.id.imv_call, false);
        }

        // A null keyword list empties the layout rather than leaving a reused row's old chips in
        // place.
        FluidLayout flowLayout = helper.getView(R.id.flow);
        List<String> items = item.getKeywords();
        if (items != null) {
            showKeyWords(flowLayout, items);
        } else {
            flowLayout.removeAllViews();
        }

        // Copied into finals for the anonymous listener. The listener is replaced on every bind,
        // so a reused row calls the number of the item it now shows.
        final int telSetting = item.getTelSetting();
        final String mobile = item.getMobile();
        helper.getView(R.id.imv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.isCanToCall(mContext, telSetting, mobile);
            }
        });
    }


    /**
     * 填充数据
     */
    private void showKeyWords(FluidLayout flowLayout, List<String> items) {
        // Clears earlier chips first, because the same layout is refilled each time the row is
        // bound.
        flowLayout.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            TextView textView = new TextView(mContext);
            // Stops at the first null or empty keyword, so ["A", "", "B"] shows only the chip A.
            if (items.get(i) == null || items.get(i).equals("")) {
                break;
            }
            textView.setText(items.get(i));
            // Text size is in sp, while the padding and margins below are raw pixels.
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setPadding(14, 8, 14, 8);

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams
                    (FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 5, 8, 5);

            flowLayout.addView(textView, params);
        }
    }
}
