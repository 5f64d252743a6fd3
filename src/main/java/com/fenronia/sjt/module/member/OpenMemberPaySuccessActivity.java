/*
 * Shows the result screen after a membership purchase. A caller starts it through getInstance,
 * which packs the years, member name, pay type and price into the Intent. initView reads these
 * back and fills the message, payment method and amount texts. initData asks for the user's
 * profile, which refreshes UserInfoManager and redraws the end date through showInfo. It also asks
 * for the server time to fill in the pay time, and calls showInfo once more from the end time
 * already stored.
 */
package com.fenronia.sjt.module.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class OpenMemberPaySuccessActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_open_msg)
    TextView tvOpenMsg;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_finish)
    TextView tvFinish;

    /**
     * These defaults remain when no Intent is present. openYear 1 and payType 0 match the
     * fallbacks used when an extra is missing in initView.
     */
    private int openYear = 1;//开通的年份
    private String memberName = "";//当前账号会员种类名称
    private int payType = 0;//支付方式:1支付宝 2微信 3余额
    private double payPrice = 0;//支付金额

    @Override
    protected int getView() {
        return R.layout.activity_open_member_pay_success;
    }

    @Override
    protected void initListerner() {

    }

    /**
     * Returns nothing. It builds an Intent with the extras "open_year", "member_name", "pay_type"
     * and "pay_price", which must match the keys read in initView, then starts the screen from
     * mContext.
     */
    public static void getInstance(Context mContext, int sYear, String sMemberName, int sPayType, double sPayPrice) {

        Intent newSigningIntent = new Intent(mContext, OpenMemberPaySuccessActivity.class);

        newSigningIntent.putExtra("open_year", sYear);
        newSigningIntent.putExtra("member_name", sMemberName);
        newSigningIntent.putExtra("pay_type", sPayType);
        newSigningIntent.putExtra("pay_price", sPayPrice);

        // No new-task flag is added, so on Android mContext needs to be an Activity for this start
        // to succeed.
        mContext.startActivity(newSigningIntent);

    }

    @Override
    protected void initView() {
        tvTitleText.setText("开通会员成功");
        if (getIntent() != null) {

            openYear = getIntent().getIntExtra("open_year", 1);

            // When the extra is absent this yields null rather than the "" default, and the %s
            // below then renders it as the text null.
            memberName = getIntent().getStringExtra("member_name");

            payType = getIntent().getIntExtra("pay_type", 0);

            payPrice = getIntent().getDoubleExtra("pay_price", 0);
        }

        // %s accepts the int directly; openYear 2 with memberName X gives 您已开通2年X.
        tvOpenMsg.setText(String.format("您已开通%s年%s", openYear, memberName));


        // Codes 1, 2 and 3 pick the Alipay, WeChat and balance labels. Any other value, including
        // the default 0, shows the generic 支付 label.
        switch (payType) {
            case 1:
                tvPayType.setText("支付宝支付");
                break;
            case 2:
                tvPayType.setText("微信支付");
                break;
            case 3:
                tvPayType.setText("余额支付");
                break;
            default:
                tvPayType.setText("支付");
                break;

        }


        // %s on a double uses Double.toString, so 98 shows as ¥ 98.0 and 0.1 as ¥ 0.1.
        tvPayMoney.setText(String.format("¥ %s", payPrice));

    }

    @Override
    protected void initData() {

        // The profile request refreshes the stored end time and then calls showInfo itself from
        // its callbacks.
        getUserInfo(UserInfoManager.getInstance(context).getUserId());

        getServiceTime(context);

        // Draws the end date from whatever UserInfoManager holds now. The profile callback redraws
        // it once new data is stored.
        showInfo();

    }

    private void showInfo() {
        // After onDestroy unbinds, the fields are null, so a callback arriving late returns here
        // instead of touching a released view.
        if (tvEndDate == null) {
            return;
        }
        // The end time comes from UserInfoManager, not from the Intent, so it reflects the last
        // profile that was stored.
        String etime = UserInfoManager.getInstance(context).getEndTime();

        // An empty or null end time hides the row entirely instead of showing a bare 到期.
        if (!TextUtils.isEmpty(etime)) {

            tvEndDate.setText(String.format("%s到期", etime));

            tvEndDate.setVisibility(View.VISIBLE);

        } else {
            tvEndDate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate. Its counterpart in onDestroy nulls the fields that
        // showInfo and the server-time callback check.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Both ids close the screen the same way: finish, then outAnimation.
     */
    @OnClick({R.id.ll_back, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.tv_finish:
                finish();
                outAnimation();
                break;
        }
    }


    /**
     * Fetches the profile through getUserInfoFalse. On success it copies every field of rs into
     * UserInfoManager and redraws with showInfo. If rs is null, nothing is stored and no redraw
     * happens.
     */
    public void getUserInfo(String userId) {

        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean mUserInfoBean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (mUserInfoBean.getRs() != null) {
                    GetUserInfo_Bean.RsBean info = mUserInfoBean.getRs();

                    UserInfoManager userInfo = UserInfoManager.getInstance(context);
                    userInfo.setHeaderImg(info.getHeaderImg());
                    userInfo.setUserName(info.getUserName());
                    userInfo.setRealName(info.getRealName());
                    userInfo.setNickname(info.getNickName());
                    userInfo.setMobile(info.getMobile());
                    // Appending "" stores numeric and object values as strings; a null value
                    // becomes the text null.
                    userInfo.setIsVerify(info.getIsVerify() + "");
                    userInfo.setVerifyState(info.getVerifyState() + "");
                    userInfo.setMemberType(info.getMemberType() + "");
                    userInfo.setMember(info.getMember() + "");
                    userInfo.setEnail(info.getEmail() + "");
                    userInfo.setIsUpdateLesson(info.isUpdateLesson());
                    userInfo.setEndTime(info.getEndTime());
                    userInfo.setDepartMent(info.getDepartMent());
                    userInfo.setHasPassword(info.isHasPassword());
                    userInfo.setIsComplete(info.isComplete());
                    userInfo.setHasTrusteeship(info.isHasTrusteeship());
                    userInfo.setHasWeChatBinding(info.isHasWechatBindding());
                    userInfo.setHasSubscribe(info.isHasSubscribe());
                    userInfo.setMemberTypeName(info.getMemberTypeName());
                    userInfo.setAuthCode(info.getAuthCode());//授权码

                    showInfo();

                }
            }

            @Override
            public void dataError(String error) {
                // Error and flag-0 replies store nothing and just redraw from the values already
                // held.
                showInfo();
            }


            @Override
            public void dataSucceedFlag0(String result) {
                showInfo();
            }
        });
    }


    /**
     * The context parameter shadows the activity's field of the same name and is the one passed to
     * the request.
     */
    private void getServiceTime(final Context context) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean mServiceTimeBean = new Gson().fromJson(result, GetServiceTime_Bean.class);

                // Returns without change if the view was already unbound or the reply carries no
                // rs.
                if (tvPayTime == null || mServiceTimeBean.getRs() == null) {
                    return;
                }
                String timeStamp = mServiceTimeBean.getRs().getUnixServiceTimeStamp();

                // Only an all-digit stamp is converted to the yyyy-MM-dd HH:mm:ss text. Anything
                // else shows the 刚刚 label instead.
                if (StringUtils.isNumeric(timeStamp)) {

                    Long newLongTime = Long.valueOf(timeStamp);
                    String newTime = DateUtil.TimeStamp2Date(newLongTime, "yyyy-MM-dd HH:mm:ss");

                    tvPayTime.setText(newTime);

                } else {
                    tvPayTime.setText("刚刚");
                }


            }

            // On failure, tvPayTime keeps whatever the layout gave it.
            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
