/*
 * Shows one evaluation left for the current user. initView reads the evaluation id from the "pid"
 * extra and wraps the parent layout in a LoadHelpView, then initData requests the detail using the
 * stored user id. The response is parsed with Gson and fills the name, star rating, tag labels,
 * text and date. Otherwise the helper shows an empty or error state, and a click on it repeats the
 * same request.
 */
package com.fenronia.sjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommentDetail_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CustomLableUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ErShuRatingBar;
import com.fenronia.sjt.widget.FlowLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

public class CommentDetail_Activity extends BaseActivity {

    /**
     * This is the evaluation id from the "pid" extra. It is only assigned in initView, so initData
     * sends null unless initView has already run.
     */
    String pid;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_fromUserName)
    TextView tvFromUserName;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;


    @Bind(R.id.tv_commentContent)
    TextView tvCommentContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    @Override
    protected int getView() {
        return R.layout.activity_comment_detail_;
    }

    @Override
    protected void initData() {
        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), pid, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // mLoadHelpView is inherited and must exist before the request in initData, because
        // evaluateDetail uses it straight away.
        mLoadHelpView = new LoadHelpView(llParent);
        tvTiitleText.setText("评价");
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected void initListerner() {

    }

    /**
     * isShowLoadingView both shows the local loading state and is passed on to the request, and
     * every retry passes true. Results come back through three callbacks: dataSucceed, dataError
     * and dataSucceedFlag0.
     */
    private void evaluateDetail(String userId, final String evaluateId, final boolean isShowLoadingView) {
        if (isShowLoadingView)
            mLoadHelpView.showLoading("");
        UserRequest.evaluateDetail(context, userId, evaluateId, isShowLoadingView, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                CommentDetail_Bean bean = new Gson().fromJson(response, CommentDetail_Bean.class);
                // A response counts only when flag is 1 and rs is present; any other parse result
                // falls to the empty state, which offers a retry.
                if (bean.getFlag() == 1 && null != bean.getRs()) {
                    CommentDetail_Bean.RsBean rsBean = bean.getRs();
                    tvFromUserName.setText(rsBean.getEvaluateName() + "对您的评价");
                    ratingBar.setRating(rsBean.getStar());

                    // Tags are comma-separated: "a,b" gives two labels. An empty string still
                    // splits into one empty element, which is skipped so no label is added.
                    String[] tags = rsBean.getTags().split(",");
                    for (int i = 0; i < tags.length; i++) {
                        if (tags[i].length() > 0)
                            CustomLableUtils.addLable(context, flowLayout, tags[i], false, "false", "#FFAD1C");
                    }
                    tvCommentContent.setText(rsBean.getMessage());
                    // createTime is formatted with the pattern yyyy-MM-dd, so only the date part
                    // is shown.
                    tvTime.setText(TimeUtil.getStringByFormat(rsBean.getCreateTime(), "yyyy-MM-dd"));
                    // The helper is dismissed only after every view has been filled.
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            evaluateDetail(UserInfoManager.getInstance(context).getUserId(), evaluateId, true);
                        }
                    });
                }
            }

            @Override
            public void dataError(String error) {
                // A failed request shows the error state. Its click retries with the same
                // evaluation id but reads the user id again.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), evaluateId, true);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String response) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), evaluateId, true);
                    }
                });
            }
        });
    }

}
