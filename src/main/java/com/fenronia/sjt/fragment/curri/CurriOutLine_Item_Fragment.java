/*
 * Lists the lessons of one type in a course. initView wraps llList in a LoadHelpView; initData
 * shows loading, requests lessons by typeId and courseId, and appends one clickable TextView per
 * lesson. Failure or an empty result shows the empty view. A click opens CurriPlay_Activity with
 * the course's purchase state and fee plus that lesson's id and free flag.
 */
package com.fenronia.sjt.fragment.curri;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.NewCurriList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

/**
 * 课程大纲中某一分类下的课时，点击进入播放
 */
public class CurriOutLine_Item_Fragment extends BaseFragment {

    @Bind(R.id.ll_list)
    LinearLayout llList;

    /**
     * typeId, courseId, isBuy and courseFee come only from the four-argument constructor. The
     * no-arg one leaves them null, null, false and 0.
     */
    String typeId;
    String courseId;
    boolean isBuy;
    int courseFee = 0;

    @SuppressLint("ValidFragment")
    public CurriOutLine_Item_Fragment(String typeId, String courseId, boolean isBuy, int courseFee) {
        this.typeId = typeId;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
    }

    /*默认构造*/
    public CurriOutLine_Item_Fragment() {
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri_outline_item;
    }

    @Override
    protected void initView() {
        // initData calls mLoadHelpView, so this must run first.
        mLoadHelpView = new LoadHelpView(llList);
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        UserRequest.getLessonsByType(context, typeId, courseId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // The request may finish after onDestroyView, where ButterKnife.unbind sets llList
                // to null. Returning then avoids touching a view that is gone.
                if (llList == null) {
                    return;
                }
                mLoadHelpView.dismiss();
                NewCurriList_Bean bean = new Gson().fromJson(json, NewCurriList_Bean.class);
                // A null bean, a null rs or zero lessons all show the empty view instead of an
                // empty list.
                if (bean == null || bean.getRs() == null || bean.getRs().size() == 0) {
                    mLoadHelpView.showEmpty("暂无课程", null);
                    return;
                }
                // Lessons are added in response order, one TextView each.
                for (NewCurriList_Bean.RsBean lesson : bean.getRs()) {
                    addLesson(lesson);
                }
            }

            @Override
            public void dataError(String json) {
                // Error and flag-0 replies both end in the same empty view, behind the same llList
                // check.
                if (llList != null) {
                    mLoadHelpView.showEmpty("暂无课程", null);
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                if (llList != null) {
                    mLoadHelpView.showEmpty("暂无课程", null);
                }
            }
        });
    }

    /**
     * 与课程列表相同的播放参数；isFree 为1的课时免费
     */
    private void addLesson(final NewCurriList_Bean.RsBean lesson) {
        TextView tv = new TextView(context);
        tv.setText(lesson.getLessonTitle());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee", courseFee);
                // The int lesson id goes out as a string, e.g. 42 becomes "42".
                intent.putExtra("lessonId", "" + lesson.getLessonID());
                intent.putExtra("courseId", courseId);
                // isFee is true only when getIsFree() is exactly 1. 0 or any other value gives
                // false.
                intent.putExtra("isFee", lesson.getIsFree() == 1);
                startNewActicty(intent);
            }
        });
        llList.addView(tv);
    }

    @Override
    protected void initListerne() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
