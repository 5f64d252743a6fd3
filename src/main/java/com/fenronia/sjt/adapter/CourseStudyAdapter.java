/*
 * Shows the user's lessons with a cover, a title, a study-status label and, for status 3 only, a
 * result button. Tapping that button fetches the server time, reads the web site base from the
 * stored basic info, and opens BaseWebActivity on the lesson's practice page with isAnswered set
 * to "1". Cases 0 to 3 each set the button's visibility, so a recycled row shows it only for
 * status 3.
 */
package com.fenronia.sjt.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetLearnLessonsBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 课程学习适配器
 */
public class CourseStudyAdapter extends BaseQuickAdapter<GetLearnLessonsBean.RsBean, CustomerViewHold> {


    public CourseStudyAdapter(List<GetLearnLessonsBean.RsBean> mDatas) {
        super(R.layout.item_study_course, mDatas);
    }

    @Override
    protected void convert(CustomerViewHold helper, final GetLearnLessonsBean.RsBean item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLessonImg(), ivPhoto, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getLessonTitle());
        final TextView tvObsResult = helper.getView(R.id.tv_obs_result);
        // The listener is set again on each convert and captures this item, so the lesson id
        // always matches the row.
        tvObsResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceTime("查看练习题", "1", item.getLessonId() + "");
            }
        });

        TextView tvState = helper.getView(R.id.tv_status);
        // Status 0 to 3 map to 未学习, 学习中, 已学习 and 已考试, each with its own text colour. Only 3 shows
        // the result button.
        switch (item.getStudyStatus()) {
            case 0:
                tvState.setText("未学习");
                tvObsResult.setVisibility(View.GONE);
                tvState.setTextColor(Color.parseColor("#00b060"));
                break;
            case 1:
                tvState.setText("学习中");
                tvObsResult.setVisibility(View.GONE);
                tvState.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                tvObsResult.setVisibility(View.GONE);
                tvState.setText("已学习");
                tvState.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                tvState.setText("已考试");
                tvState.setTextColor(Color.parseColor("#999999"));
                tvObsResult.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * The json argument is used as the web page title. The request runs against the adapter's
     * mContext.
     */
    private void getServiceTime(final String json, final String isAnswer, final String lessonId) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                Gson gson = new Gson();
                String unixServiceTimeStamp = gson.fromJson(s, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                // The built-in base URL is kept whenever basic info, its rs or its bdConfig is
                // missing. Otherwise the configured H5 site URL replaces it.
                BasicInfo_Bean basicInfo = gson.fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String h5SiteUrl = "http://m.design-site.example/";
                if (basicInfo != null) {
                    if (basicInfo.getRs() != null) {
                        if (basicInfo.getRs().getBdConfig() != null) {
                            h5SiteUrl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
                        }
                    }
                }
                // Inside returnUrl the practice page's separators are written as %26, so lessonId,
                // isAnswered and sign stay inside the returnUrl value instead of becoming
                // parameters of LoadInfoToLogin. For example, lessonId "12" gives a suffix of base
                // + "Course/practice?lessonId=12%26isAnswered=1%26sign=1", and "url" puts base +
                // "/Account/LoadInfoToLogin?returnUrl=" in front of it.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("title", json)
                        .putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Course/practice?lessonId=" + lessonId + "%26isAnswered=" + isAnswer + "%26sign=1")
                        .putExtra("suffix", h5SiteUrl + "Course/practice?lessonId=" + lessonId + "%26isAnswered=" + isAnswer + "%26sign=1")
                        .putExtra("serviceTimeStamp", unixServiceTimeStamp)
                        .putExtra("unoverload", true)
                );

            }

            // Failures are ignored, so the tap then opens nothing.
            @Override
            public void dataError(String arg) {

            }

            @Override
            public void dataSucceedFlag0(String s) {

            }
        });

    }

}
