/*
 * Shows the business-license certification the user already holds. On setup it labels the state
 * from CommonUtil's verify state, covers the picture area with a loading view and asks
 * AuthPresenter for the certify record. The presenter answers through getUserCertitySuccess or
 * getUserCertityFail, and both dismiss the loader. A successful answer fills company name, license
 * image and certify time, and stores the image URL that onClickView needs to start
 * PictureReference_Activity.
 */
package com.fenronia.sjt.module.auth;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.AuthBaseInfoBean;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;

import java.util.ArrayList;

/**
 *
 * 已认证
 */

public class AuthActivity extends BaseActivity implements AuthContract.View {
    AuthContract.Presenter mPresenter;
    @Bind(R.id.layout_pic)
    LinearLayout llPic;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_auth_info)
    LinearLayout mLayoutInfo;
    @Bind(R.id.btn_next)
    TextView mTvSubmit;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    private boolean hasAuth = true;
    private final static int IMAGE = 1;
    private String url = "";

    @Override
    protected int getView() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("营业执照认证");
        mLoadHelpView = new LoadHelpView(llPic);
        mLoadHelpView.showLoading("");
        // State "1" shows 已认证 (certified) with the date row, and "2" shows 审核中 (under review) and
        // hides the date; any other value leaves the layout's own text and date visibility.
        String verifyState = CommonUtil.verifyState(this);
        if ("1".equals(verifyState)) {
            mTvState.setText("已认证");
            mTvDate.setVisibility(View.VISIBLE);
        } else if ("2".equals(verifyState)) {
            mTvState.setText("审核中");
            mTvDate.setVisibility(View.GONE);
        }
        mPresenter = new AuthPresenter(this);
        mPresenter.GetUserCertify();
    }

    @Override
    protected void initListerner() {
    }

    @OnClick({R.id.iv_pic})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:
                if (hasAuth) {
                    // url stays empty until a successful answer carries a business image, so a tap
                    // before that does nothing.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // The picture screen is started with a one-item list under pictureReference
                    // and position 0.
                    ArrayList<String> data = new ArrayList<>();
                    data.add(url);
                    startActivity(new Intent(this, PictureReference_Activity.class).putExtra("position", 0)
                            .putStringArrayListExtra("pictureReference", data));
                }
                break;
        }
    }

    @Override
    public void getUserCertitySuccess(AuthBaseInfoBean authBaseInfoBean) {
        mLoadHelpView.dismiss();
        // A null bean or a missing rs only dismisses the loader, leaving the screen as the layout
        // drew it.
        if (authBaseInfoBean != null && authBaseInfoBean.getRs() != null) {
            // Empty company or image values keep whatever the views already show instead of
            // blanking them.
            if (!TextUtils.isEmpty(authBaseInfoBean.getRs().getCompany())) {
                tvCompanyName.setText(authBaseInfoBean.getRs().getCompany());
            }
            if (!TextUtils.isEmpty(authBaseInfoBean.getRs().getBusinessImg())) {
                // url is saved before loading so that a tap opens the same address Glide draws.
                url = authBaseInfoBean.getRs().getBusinessImg();
                Glide.with(view.getContext())
                        .load(authBaseInfoBean.getRs().getBusinessImg())
                        .asBitmap()
                        .into(mIvPic);
            }
            // The certify time is in seconds and is multiplied by 1000 for milliseconds, e.g.
            // 1500000000 becomes 1500000000000. The time is a long, so the multiply is done in
            // long and cannot overflow int.
            mTvDate.setText("认证时间: " + DateUtil.getDateTo3String(authBaseInfoBean.getRs().getCertifyTime() * 1000));
        }
    }

    @Override
    public void getUserCertityFail() {
        mLoadHelpView.dismiss();
    }

}
