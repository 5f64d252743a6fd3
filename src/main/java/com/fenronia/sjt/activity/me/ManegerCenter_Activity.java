/*
 * Shows the management center screen. Its title is set in initView, and taps on its entry rows
 * come to onClick, which branches on the tapped view's id. ButterKnife binds the views in onCreate
 * after super.onCreate, and the initListerner and initData hooks do no work here.
 */
package com.fenronia.sjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

/**
 * 管理中心
 */
public class ManegerCenter_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_myorders)
    TextView tvMyorders;
    @Bind(R.id.tv_myorder)
    TextView tvMyorder;
    @Bind(R.id.rl_myorder)
    RelativeLayout rlMyorder;
    @Bind(R.id.tv_mydemands)
    TextView tvMydemands;
    @Bind(R.id.tv_mydemand)
    TextView tvMydemand;
    @Bind(R.id.rl_mydemand)
    RelativeLayout rlMydemand;
    @Bind(R.id.tv_my_purchaseWorks)
    TextView tvMyPurchaseWorks;
    @Bind(R.id.tv_purchaseWorks)
    TextView tvPurchaseWorks;
    @Bind(R.id.rl_my_purchaseWorks)
    RelativeLayout rlMyPurchaseWorks;
    @Bind(R.id.tv_frozenWorks)
    TextView tvFrozenWorks;
    @Bind(R.id.rl_myfrozenWorks)
    RelativeLayout rlMyfrozenWorks;
    @Bind(R.id.rl_myIndustrials)
    RelativeLayout rlMyIndustrials;
    @Bind(R.id.rl_my_hr)
    RelativeLayout rlMyHr;
    /**
     * Inside onClick the parameter named view hides this field, so view.getId() there reads the
     * tapped view, not this one.
     */
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @Bind(R.id.activity_maneger_center)
    RelativeLayout activityManegerCenter;

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
         tvTiitleText.setText("管理中心");
    }

    @Override
    protected int getView() {
        return R.layout.activity_maneger_center;

    }

    /**
     * Taps arrive through the binder's debounced listeners. rl_my_hr is not in this list, so taps
     * on it never reach this method.
     */
    @OnClick({R.id.rl_myorder, R.id.rl_mydemand, R.id.tv_purchaseWorks, R.id.rl_my_purchaseWorks, R.id.rl_myfrozenWorks, R.id.rl_myIndustrials, R.id.rl_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
                case R.id.rl_myorder:
                //我的订单
                 break;
            case R.id.rl_mydemand:
                //我的需求

                break;
            case R.id.rl_my_purchaseWorks:
             break;
            case R.id.rl_myfrozenWorks:
                break;
            case R.id.rl_myIndustrials:
                break;
            case R.id.rl_evaluate:
                //我的评价
                break;
        }
    }
}
