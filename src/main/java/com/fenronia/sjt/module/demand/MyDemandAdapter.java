/*
 * Binds each demand record to an item_my_demand row: title, count, dates, budget, designer block,
 * unread dot, and a look chosen by taskStatus. The switch sets the status label, the colours, and
 * which of the bottom bar, the rank-boost button and the applicant count are shown. isEnrol is
 * checked afterwards and overrides the switch with the 截止报名 look. The rank-boost button passes the
 * demand id and row position to the OnItemListener, which the fragment routes to its presenter.
 * The applicant-count view clears the unread state and opens the detail screen itself.
 */
package com.fenronia.sjt.module.demand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.DemandList_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.EventObject;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyDemandAdapter extends BaseQuickAdapter<DemandList_Bean.RsBean.DemandInfoListBean, CustomerViewHold> {
	
	public MyDemandAdapter(List<DemandList_Bean.RsBean.DemandInfoListBean> data) {
		super(R.layout.item_my_demand, data);
	}
	
	@Override protected void convert(final CustomerViewHold helper, final DemandList_Bean.RsBean.DemandInfoListBean item) {
		helper.setText(R.id.tv_task_add_time, "发布：" + item.getTaskAddTime());
		TextView tvTitle = helper.getView(R.id.tv_title);
		helper.setText(R.id.tv_title, item.getTaskTitle())
				.setText(R.id.tv_count, item.getTaskCount())
				.setText(R.id.tv_end_time, DateUtil.getDateTo3String(item.getTaskEndTime() * 1000L))
				.setText(R.id.tv_end_project, DateUtil.getDateTo3String(item.getTaskProjectTime() * 1000L));
		String budget = item.getTaskBudget();
		// A null or empty budget shows 面议 instead of a blank price.
		helper.setText(R.id.tv_price, TextUtils.isEmpty(budget) ? "面议" : budget);
		
		LinearLayout layoutDesigner = helper.getView(R.id.layout_designer);
		LinearLayout layoutBottom = helper.getView(R.id.layout_bottom);
		TextView tvRefresh = helper.getView(R.id.tv_refresh);
		TextView tvNewMsg = helper.getView(R.id.tv_new_msg);
		TextView tvBm = helper.getView(R.id.tv_bm);
		TextView tv_invite_desc = helper.getView(R.id.tv_invite_desc);
		TextView tvStatus = helper.getView(R.id.tv_status);
		
		// The designer block and its invite description are filled only when a designer name is
		// present.
		if (!TextUtils.isEmpty(item.getDuserName())) {
			layoutDesigner.setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_designerName, item.getDuserName());
			helper.setText(R.id.tv_invite_desc, item.getInviteStatusDes());
		} else {
			layoutDesigner.setVisibility(View.GONE);
		}
		if (item.getUnRead() > 0) {
			tvNewMsg.setVisibility(View.VISIBLE);
		} else {
			tvNewMsg.setVisibility(View.GONE);
		}
		
		// A taskStatus value not listed here leaves the views as the previously bound row left
		// them.
		switch (item.getTaskStatus()) {
			case -1:
				tvStatus.setText("已关闭");
				tvStatus.setTextColor(Color.parseColor("#737373"));
				tvTitle.setTextColor(Color.parseColor("#737373"));
				layoutBottom.setVisibility(View.GONE);
				tvRefresh.setVisibility(View.GONE);
				tvBm.setVisibility(View.GONE);
				break;
			case 0:
				tvStatus.setText("未审核");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.GONE);
				tvBm.setVisibility(View.GONE);
				break;
			// Statuses 1, 3 and 4 share the open-registration look, and they are the only cases
			// that show the rank-boost button.
			case 1:
			case 3:
			case 4:
				tvStatus.setText("报名中");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				layoutBottom.setVisibility(View.VISIBLE);
				tvBm.setVisibility(View.VISIBLE);
				tvRefresh.setVisibility(View.VISIBLE);
				// A zero or negative applyNum prints 0, so -2 still reads 已报名：0人.
				if (item.getApplyNum() <= 0) {
					tvBm.setText("已报名：0人");
				} else {
					tvBm.setText("已报名：" + item.getApplyNum() + "人");
				}
				// Once the demand has been boosted, the button is greyed and disabled, so
				// onRefresh cannot fire again for it.
				if (item.isRefresh()) {
					tvRefresh.setText("已提升排名");
					tvRefresh.setTextColor(Color.parseColor("#666666"));
					helper.setBackgroundRes(R.id.tv_refresh, R.drawable.shape_gray_with_radius);
					tvRefresh.setEnabled(false);
				} else {
					tvRefresh.setText("提升排名");
					tvRefresh.setTextColor(Color.parseColor("#01AF63"));
					helper.setBackgroundRes(R.id.tv_refresh, R.drawable.shape_green_bg_circle);
					tvRefresh.setEnabled(true);
				}
				break;
			case 2:
				tvStatus.setText("审核失败");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.GONE);
				break;
			case 5:
				tvStatus.setText("已关闭");
				tvStatus.setTextColor(Color.parseColor("#737373"));
				tvTitle.setTextColor(Color.parseColor("#737373"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.GONE);
				break;
			case 6:
				tvStatus.setText("截止报名");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.VISIBLE);
				tvBm.setVisibility(View.VISIBLE);
				if (item.getApplyNum() <= 0) {
					tvBm.setText("已报名：0人");
				} else {
					tvBm.setText("已报名：" + item.getApplyNum() + "人");
				}
				break;
			// Statuses 90 to 92 are invitation states. They differ only in the label and in the
			// colour of the invite description.
			case 90:
				tvStatus.setText("邀请待接受");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.GONE);
				tv_invite_desc.setTextColor(Color.parseColor("#00B062"));
				break;
			case 91:
				tvStatus.setText("邀请被接受");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.GONE);
				tv_invite_desc.setTextColor(Color.parseColor("#ff0000"));
				break;
			case 92:
				tvStatus.setText("邀请被拒绝");
				tvStatus.setTextColor(Color.parseColor("#FD2524"));
				tvTitle.setTextColor(Color.parseColor("#333333"));
				tvRefresh.setVisibility(View.GONE);
				layoutBottom.setVisibility(View.GONE);
				tv_invite_desc.setTextColor(Color.parseColor("#999999"));
				break;
		}
		// Runs after the switch, so isEnrol overrides any status look: it hides the boost button
		// and shows the applicant count.
		if (item.isEnrol()) {
			tvStatus.setText("截止报名");
			tvStatus.setTextColor(Color.parseColor("#FD2524"));
			tvTitle.setTextColor(Color.parseColor("#333333"));
			tvRefresh.setVisibility(View.GONE);
			layoutBottom.setVisibility(View.VISIBLE);
			tvBm.setVisibility(View.VISIBLE);
			if (item.getApplyNum() <= 0) {
				tvBm.setText("已报名：0人");
			} else {
				tvBm.setText("已报名：" + item.getApplyNum() + "人");
			}
		}
		// The click listener is set again on every bind and reads getAdapterPosition at click
		// time, so the position reflects the row's current place in the list.
		helper.getView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (onItemListener != null) {
					onItemListener.onRefresh(item.getId(), helper.getAdapterPosition());
				}
			}
		});
		helper.getView(R.id.tv_bm).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Mirrors the fragment's row click. It clears the unread count and dot, then posts
				// TAB_DESIGN_DEMAND_RED_POINT with isShowPoint false.
				if (item.getUnRead() > 0) {
					item.setUnRead(0);
					helper.setVisiable(R.id.tv_new_msg, false);
					Bundle bundle = new Bundle();
					bundle.putBoolean("isShowPoint", false);
					EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.TAB_DESIGN_DEMAND_RED_POINT, bundle));
				}
				// Uses the adapter's context. Passing todesignerPager true separates this entry
				// from the row click, which passes false and adds hasNew.
				mContext.startActivity(new Intent(mContext, DemandDetail_Activity2.class).putExtra("id", "" + item.getId())
						.putExtra("status", item.getTaskStatus()).putExtra("title", item.getTaskTitle())
						.putExtra("todesignerPager", true).putExtra("desc", item.getTaskDetail()));
			}
		});
	}
	
	public void setOnItemListener(OnItemListener onItemListener) {
		this.onItemListener = onItemListener;
	}
	
	/**
	 * When this is null, taps on the boost button do nothing.
	 */
	public OnItemListener onItemListener;
	
	public interface OnItemListener {
		void onRefresh(int demandId, int pos);
	}
}
