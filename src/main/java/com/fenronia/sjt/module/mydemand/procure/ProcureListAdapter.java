/*
 * Fills each row of a procure list from one RsBean, with the layout chosen by list type. Type 0
 * (我报名的) shows industry and an approximate budget and hides the second content block, the divider
 * and the bottom bar. Type 1 (我发布的) shows the post time, the exact budget, the unread dot and,
 * depending on status, a bottom bar with a rank-raise button. Tapping that button sends a refresh
 * request; on success it disables the button and posts an event that reloads the list. Tapping the
 * sign-up-providers link opens the detail screen.
 */
package com.fenronia.sjt.module.mydemand.procure;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProcureListAdapter extends BaseQuickAdapter<ProcureDemandListBean.RsBean, CustomerViewHold> {

    /**
     * List type from the constructor. For a value other than 0 or 1, only the four common texts
     * and the click listeners are set.
     */
    private int mType = 0;

    public ProcureListAdapter(List<ProcureDemandListBean.RsBean> data, int type) {
        // Every row inflates item_procure_list, and rows come from the data list passed in.
        super(R.layout.item_procure_list, data);
        this.mType = type;
    }

    @Override
    protected void convert(final CustomerViewHold helper, final ProcureDemandListBean.RsBean item) {


        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_receive_date, item.getReceiveTime());//接收时间
        helper.setText(R.id.tv_end_time, item.getEndTime());
        helper.setText(R.id.tv_count, item.getCountUnit());
        // Fetched once so the click listener below can pass this same view to the refresh call.
        final TextView tvRefresh = helper.getView(R.id.tv_refresh);
        // Rows are recycled, so each branch sets the visibility of the blocks it uses instead of
        // relying on the layout's defaults.
        switch (mType) {
            case 0://我报名的
                helper.setText(R.id.tv_task_add_time, item.getIndustry());
                helper.setText(R.id.tv_status, item.getStatusName());//状态
                // Example: a budget of 500 shows 500元左右 here, while type 1 shows 500元.
                helper.setText(R.id.tv_budget_money, item.getBudget() + "元左右");
                helper.setVisiable(R.id.ll_content2, false);

                helper.setVisiable(R.id.view_line, false);
                helper.setVisiable(R.id.layout_bottom, false);
                break;
            case 1://我发布的
                helper.setText(R.id.tv_task_add_time, "发布：" + item.getAddTime());
                helper.setText(R.id.tv_status, item.getStatusName());
                helper.setText(R.id.tv_budget_money, item.getBudget() + "元");
                helper.setVisiable(R.id.ll_content2, true);

                // Status picks the bottom bar. Status 1 shows it with the rank button, status 3
                // shows it without the button, and 0, 2 and 4 hide it. Other statuses set neither.
                switch (item.getStatus()) {
                    case 0:
                        helper.setVisiable(R.id.layout_bottom, false);
                        break;
                    case 1:
                        helper.setVisiable(R.id.layout_bottom, true);
                        helper.setVisiable(R.id.tv_refresh, true);
                        // Only status 1 applies setRefresh, so the button's text and enabled state
                        // follow isRefresh only for these rows.
                        setRefresh(tvRefresh, item.isRefresh());
                        break;
                    case 2:
                        helper.setVisiable(R.id.layout_bottom, false);
                        break;
                    case 3:
                        helper.setVisiable(R.id.layout_bottom, true);
                        helper.setVisiable(R.id.tv_refresh, false);
                        break;
                    case 4:
                        helper.setVisiable(R.id.layout_bottom, false);
                        break;
                }

                helper.setVisiable(R.id.view_line, true);
                // isRead true shows the red dot. A click on the row or on the providers link sets
                // the flag to false.
                if (item.isRead()) {
                    helper.setVisiable(R.id.iv_red_point, true);
                } else {
                    helper.setVisiable(R.id.iv_red_point, false);
                }
                break;
        }

        //刷新
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses this row's procureId and passes the button itself so the callbacks can
                // update it.
                refreshProcureDemand(tvRefresh, v.getContext(), item.getProcureId());
            }
        });


        //报名的供应商
        helper.getView(R.id.tv_sign_up_provider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag on the item, hides this row's dot and posts
                // TAB_PROCUREMENT_RED_POINT with isShowPoint false. It then opens the detail
                // screen with argument 1; the row click passes 0.
                if (item.isRead()) {
                    item.setRead(false);
                    helper.setVisiable(R.id.iv_red_point, false);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowPoint", false);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_PROCUREMENT_RED_POINT, bundle));
                }
                // Runs whether or not the dot was showing.
                DetailAndProviderActivity.newInstance(mContext, item.getProcureId(), 1, false, false);
            }
        });
    }

    /**
     * 设置置顶刷新状态
     *
     * @param isBoolean true已提升排名(不可点),false可提升排名
     */
    private void setRefresh(TextView textView, boolean isBoolean) {
        // Both states use the same gray stroke background; only the text, the color and the
        // enabled flag differ. While disabled, the button ignores taps until the row is bound
        // again with isRefresh false.
        if (isBoolean) {
            textView.setText("已提升排名");
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setBackgroundResource(R.drawable.shape_stroke_gray_e5e5e5);
            textView.setEnabled(false);
        } else {
            textView.setText("提升排名");
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.shape_stroke_gray_e5e5e5);
            textView.setEnabled(true);
        }
    }

    /**
     * 刷新采购需求
     */
    private void refreshProcureDemand(final TextView textView, Context context, String procureId) {
        // Sends the procure id together with the stored user id. The callbacks touch only the
        // given TextView and the toast.
        UserRequest.ProcureDemandRefresh(context, procureId, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                Gson gson = new Gson();
                CommonBean Bean = gson.fromJson(json, CommonBean.class);
                // Only flag 1 counts as success. A null parse, any other flag, dataError and
                // dataSucceedFlag0 all show 刷新失败. On success, REFRESH_PROCURE_DEMAND_SUCCESS
                // makes the 我发布的 list reload from page 1.
                if (Bean != null && Bean.getFlag() == 1) {
                    ToastUtils.showBottomToast(Bean.getMsg());
                    // Disables the button at once, before the posted event reloads the rows.
                    setRefresh(textView, true);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_PROCURE_DEMAND_SUCCESS, null));
                } else {
                    ToastUtils.showBottomToast("刷新失败");
                }
            }

            @Override
            public void dataError(String error) {
                // On a failed request the button is left as it was, so the user can tap it again.
                ToastUtils.showBottomToast("刷新失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("刷新失败");
            }
        });
    }
}
