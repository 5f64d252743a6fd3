/*
 * Fills one education row per entry: school, a date range, profession and education, with a gray
 * dot shown between the last two. Every text is always set, either to the value or to "". Rows are
 * reused, so text left over from an earlier entry would otherwise stay on screen.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstEduAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.EducationExpBean, CustomerViewHold> {
    public DesignerInstEduAdapter(List<DesignerInstBean.RsBean.EducationExpBean> data) {
        super(R.layout.item_designer_ed, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.EducationExpBean item) {
        if (!TextUtils.isEmpty(item.getSchool())) {
            helper.setText(R.id.tv_unvi,item.getSchool());
        } else {
            helper.setText(R.id.tv_unvi,"");
        }

        // Both ends are joined with " - ", e.g. "2010" and "2014" give "2010 - 2014"; if only one
        // end is present it is shown alone, and if neither is, the field is cleared.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date,item.getStartTime() + " - " + item.getEndTime());
        }else if (TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date,item.getEndTime());
        }else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date,item.getStartTime());
        }else {
            helper.setText(R.id.tv_date,"");
        }
        // The dot shows only when both profession and education have text, so it never sits beside
        // a blank; education counts as blank when it is null or only spaces.
        if (!TextUtils.isEmpty(item.getProfession()) && item.getEducation() != null && !TextUtils.isEmpty(item.getEducation().trim())){
            helper.setVisiable(R.id.imv_gray_point,true);
        }else {
            helper.setVisiable(R.id.imv_gray_point,false);
        }


        if (!TextUtils.isEmpty(item.getProfession())) {
            helper.setText(R.id.tv_zy,item.getProfession());
        } else {
            helper.setText(R.id.tv_zy,"");
        }
        // Education is shown untrimmed; the trim only decides whether it counts as blank, so "  "
        // clears the field.
        if (item.getEducation() != null && !TextUtils.isEmpty(item.getEducation().trim())) {
            helper.setText(R.id.tv_edu,item.getEducation());
        } else {
            helper.setText(R.id.tv_edu,"");
        }
    }


}
