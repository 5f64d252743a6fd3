/*
 * Shows a designer's task counters, which the caller passes in as ready-made strings, above a list
 * of the designer's order titles fetched once from UserRequest.DesignerOrder. newInstance puts
 * everything into the arguments bundle. initView reads the bundle to fill the three counters and
 * mDesignerId, so it must run before initData. Each order becomes a plain TextView holding its
 * title, and errors leave the list empty.
 */
package com.fenronia.sjt.module.designer.homePage.taskPage;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设计师主页“任务”页：参与任务数、成功数、赚取的任务，以及设计师团队的订单
 */
public class DesignerTaskFragment extends BaseFragment {
    private static String DESIGNERID = "designer_id";
    /**
     * Only the first page of up to 20 orders is requested; this page has no load-more.
     */
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_earn_order)
    TextView tvEarnOrder;
    @Bind(R.id.ll_list)
    LinearLayout llList;

    private String mDesignerId = "0";

    /**
     * 四个数值都是显示用的字符串，与设计师主页接口返回一致
     */
    public static DesignerTaskFragment newInstance(String designerId, String joinOrderNum, String success, String allSuccess, String earnOrder) {
        DesignerTaskFragment fragment = new DesignerTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        bundle.putString("joinOrderNum", joinOrderNum);
        bundle.putString("success", success);
        bundle.putString("allSuccess", allSuccess);
        bundle.putString("earnOrder", earnOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_task;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        mDesignerId = args.getString(DESIGNERID);
        tvNum.setText("参与任务 " + args.getString("joinOrderNum"));
        // success "3" and allSuccess "5" show "成功 3/5". A key missing from the bundle shows as
        // "null" through string concatenation.
        tvSuccess.setText("成功 " + args.getString("success") + "/" + args.getString("allSuccess"));
        tvEarnOrder.setText("赚取 " + args.getString("earnOrder"));
    }

    @Override
    protected void initData() {
        UserRequest.DesignerOrder(context, mDesignerId, 1, PAGE_SIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Drop the reply if the view was destroyed before it arrived.
                if (llList == null) {
                    return;
                }
                try {
                    JSONArray rs = new JSONObject(json).optJSONArray("rs");
                    // A missing rs array skips the loop. An element that is not an object throws
                    // JSONException, which stops the loop and keeps the rows already added.
                    for (int i = 0; rs != null && i < rs.length(); i++) {
                        TextView tv = new TextView(context);
                        // optString returns "" when an order has no title, so the row is then
                        // blank.
                        tv.setText(rs.getJSONObject(i).optString("title"));
                        llList.addView(tv);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataError(String json) {
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }
        });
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
