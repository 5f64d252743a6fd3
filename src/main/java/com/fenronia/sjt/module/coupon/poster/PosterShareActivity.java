/*
 * Shows the current user's invite poster and saves it on request. initData asks the server for the
 * poster; only a reply with flag 1 and a non-empty rs sets posterUrl and loads the image into
 * ivPic. Until then the save button does nothing. Saving hands posterUrl and a per-user file name
 * to CommonUtil.downLoadImage.
 */
package com.fenronia.sjt.module.coupon.poster;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.FilesUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 邀请好友海报：显示个人邀请海报，可保存到相册
 */
public class PosterShareActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * 海报图片地址，加载成功前为空
     */
    private String posterUrl;

    @Override
    protected int getView() {
        return R.layout.activity_poster_share;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("邀请海报");
    }

    @Override
    protected void initData() {
        UserRequest.GetCouponPoster(context, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonRsBean bean = new Gson().fromJson(json, CommonRsBean.class);
                // A reply with flag 1 but an empty rs shows no image and no message, and leaves
                // posterUrl empty.
                if (bean != null && bean.getFlag() == 1 && !TextUtils.isEmpty(bean.getRs())) {
                    posterUrl = bean.getRs();
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(posterUrl, ivPic, SampleApplicationLike.getApplicationLike().getOptions());
                }
            }

            @Override
            public void dataError(String json) {
                ToastUtils.showBottomToast("海报生成失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("海报生成失败");
            }
        });
    }

    @Override
    protected void initListerner() {
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        if (TextUtils.isEmpty(posterUrl)) {
            return;
        }
        // The name depends only on the user id: user 42 always saves to poster_42.jpg, so saving
        // again targets the same file.
        String imgName = "poster_" + UserInfoManager.getInstance(context).getUserId() + ".jpg";
        // The target path is whatever FilesUtil.isExist() returns followed directly by imgName; no
        // separator is added here.
        CommonUtil.downLoadImage(posterUrl, FilesUtil.isExist() + imgName, imgName);
    }
}
