/*
 * Displays the user's balance, cumulative amount and frozen funds, and links to the recharge,
 * payout-detail and frozen-fund screens. getUserBalance sends the current user id with type "2"
 * through UserRequest. On success it parses the JSON into GetUserBlance_Bean and fills three text
 * views. The request runs from both initData and onResume, so the figures are fetched again each
 * time the screen comes back to the foreground.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.FreezeDetail_Activity;
import com.fenronia.sjt.activity.project.PayoutDetail_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 余额
 * <p>
 */
public class Balance_Activity extends BaseActivity  {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_rechargeDetail)
    TextView tvRechargeDetail;
    @Bind(R.id.tv_userBalacne)
    TextView tvUserBalacne;
    @Bind(R.id.tv_cumulative)
    TextView tvCumulative;
    @Bind(R.id.ll_freeze_fund)
    LinearLayout llFreezeFund;
    @Bind(R.id.tv_freeze_fund)
    TextView tvFreezeFund;
    @Bind(R.id.ll_Detailed)
    LinearLayout llDetailed;
    @Bind(R.id.ll_recharge)
    LinearLayout llRecharge;


    @Override
    protected int getView() {
        return R.layout.activity_balance_;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListerner() {


    }

    @Override
    protected void initData() {
        // 2+"" turns the type into the string "2", since getUserBalance takes it as a String.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(),2+"");

    }

    @OnClick({R.id.tv_rechargeDetail, R.id.ll_recharge,R.id.ll_freeze_fund,R.id.ll_Detailed})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_recharge:   //充值
                Intent intent = new Intent(context, RechargePay_Activity.class);
                startNewActicty(intent);
                break;
            // The label and the detailed row share one case and both open PayoutDetail_Activity.
            case R.id.tv_rechargeDetail: //收支明细
            case R.id.ll_Detailed:
                Intent intent1 = new Intent(context, PayoutDetail_Activity.class);
                startNewActicty(intent1);
                break;
            case R.id.ll_freeze_fund: //冻结资金
                Intent intent3 = new Intent(context, FreezeDetail_Activity.class);
                startNewActicty(intent3);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


public void getUserBalance(String userId,String type) {
        UserRequest.getUserBalance(context, userId,type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                GetUserBlance_Bean balance_bean = new Gson().fromJson(result, GetUserBlance_Bean.class);
                // If the response has no rs object, all three views keep their previous text.
                if (balance_bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rs = balance_bean.getRs();
                    // The balance is shown exactly as returned, while the other two amounts get a
                    // yen prefix. For example, a cumulative of "120.00" displays as "¥ 120.00".
                    tvUserBalacne.setText(rs.getUserBalacne());
                    tvCumulative.setText(String.format("¥ %s", rs.getCumulative()));
                    tvFreezeFund.setText(String.format("¥ %s", rs.getFreezeMoney()));
                }

            }

            // Errors and flag-0 responses leave the displayed amounts unchanged.
            @Override
            public void dataError(String s) {

            }

            @Override
            public void dataSucceedFlag0(String s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so amounts changed while another screen was on top, such
        // as RechargePay_Activity, show on return.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(),2+"");
    }
}
