/*
 * Shows one design demand as two swipeable pages, its details and the designers who signed up,
 * under a pair of title tabs with underline bars. initView reads the demand from the intent extras
 * and builds both fragments with the same id. It also picks the start page and decides whether to
 * show the share button, the new-message dot, the one-time guide and a notification prompt.
 * switchCurrentPage keeps tab colours, underlines and pager position in step, whether the change
 * comes from a swipe, a tab tap or the start page. The share button builds a link from the
 * configured site address, the demand id and the current user id.
 */
package com.fenronia.sjt.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.fragment.me.DemandDetail_item1_fragment;
import com.fenronia.sjt.fragment.me.DemandDetail_item2_fragment;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.GuideDemandLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:新的需求详情
 */

public class DemandDetail_Activity2 extends BaseActivity {


	@Bind(R.id.vp)
	ViewPager vp;
	@Bind(R.id.guideView)
	GuideDemandLayout mGuideView;
	@Bind(R.id.tv_title_info)
	TextView tvTitleInfo;
	@Bind(R.id.view_white_line1)
	View viewWhiteLine1;
	@Bind(R.id.tv_title_designer)
	TextView tvTitleDesigner;
	@Bind(R.id.view_white_line2)
	View viewWhiteLine2;
	@Bind(R.id.imv_new_msg)
	ImageView imvNewMsg;
	@Bind(R.id.rl_right)
	RelativeLayout rlRight;

	/**
	 * Starts false, so the first scroll-state change keeps the new-message dot; from the second
	 * change on, the dot is hidden.
	 */
	private boolean hasChange = false;

	String title;
	String desc;
	/**
	 * 1 shows the share button; any other value hides it.
	 */
	int status = 0;
	String id;
	String h5SiteUrl;
	//分享图
	private String imgUrl = "";

	@Override
	protected int getView() {
		return R.layout.activity_demand_detail_2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		String[] titles = {"需求详情", "报名设计师"};
		// The site address comes from cached basic info; if any level is missing, h5SiteUrl stays
		// null and a later share shows the failure toast.
		BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
		if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null) {
			h5SiteUrl = bean.getRs().getBdConfig().getH5SiteUrl();
		}
		title = getIntent().getStringExtra("title");
		desc = getIntent().getStringExtra("desc");
		id = getIntent().getStringExtra("id");
		status = getIntent().getIntExtra("status", 0);
		boolean hasNew = getIntent().getBooleanExtra("hasNew", false);
		boolean toDesignerPager = getIntent().getBooleanExtra("todesignerPager", false);

		boolean isComeFromPublish = getIntent().getBooleanExtra("isComeFromPublish",false);

		if (status == 1) {
			rlRight.setVisibility(View.VISIBLE);
		} else {
			rlRight.setVisibility(View.GONE);
		}
		if (hasNew) {
			imvNewMsg.setVisibility(View.VISIBLE);
		} else {
			imvNewMsg.setVisibility(View.GONE);
		}
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(DemandDetail_item1_fragment.newInstance(id));
		fragments.add(DemandDetail_item2_fragment.newInstance(id));
		CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
		vp.setAdapter(adapter);

		// With todesignerPager set, the screen opens on the designer list instead of the details.
		if (toDesignerPager) {
			vp.setCurrentItem(1);
			switchCurrentPage(1);
		} else {
			vp.setCurrentItem(0);
			switchCurrentPage(0);
		}
		// The flag is written before the guide is shown, so the guide appears at most once while
		// the preference is kept, even if it is never dismissed.
		if (!SpUtil.getBoolean(DemandDetail_Activity2.this, "hasShowGuide", false)) {
			SpUtil.setBoolean(DemandDetail_Activity2.this, "hasShowGuide", true);
			mGuideView.setVisibility(View.VISIBLE);
		}

		// The dialog appears only after publishing and only when notifications are turned off for
		// the app.
		if(isComeFromPublish && !CommonUtil.isNotificationEnabled(context)){
			new OpenNotifySetDialog(context).show();
		}

	}

	@Override
	protected void initListerner() {
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				switchCurrentPage(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (hasChange) {
					imvNewMsg.setVisibility(View.GONE);
				}
				hasChange = true;
			}
		});
		mGuideView.setOnDismissListener(new GuideDemandLayout.onDismissListener() {
			@Override
			public void swithchPager() {
				vp.setCurrentItem(1);
			}

			@Override
			public void onDismiss() {
				mGuideView.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * 切换当前的页面
	 *
	 * @param position
	 */
	private void switchCurrentPage(int position) {
		// Restyles the tabs and also moves the pager, so a tab tap and a swipe end in the same
		// state; positions other than 0 and 1 change nothing.
		if (position == 0) {
			tvTitleInfo.setTextColor(Color.parseColor("#ffffff"));
			tvTitleDesigner.setTextColor(Color.parseColor("#81ffc8"));
			viewWhiteLine1.setVisibility(View.VISIBLE);
			viewWhiteLine2.setVisibility(View.GONE);
			vp.setCurrentItem(0);
		} else if (position == 1) {
			tvTitleInfo.setTextColor(Color.parseColor("#81ffc8"));
			tvTitleDesigner.setTextColor(Color.parseColor("#ffffff"));
			viewWhiteLine1.setVisibility(View.GONE);
			viewWhiteLine2.setVisibility(View.VISIBLE);
			vp.setCurrentItem(1);
		}
	}

	@OnClick({R.id.tv_title_info, R.id.tv_title_designer, R.id.rl_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_title_info:
				switchCurrentPage(0);
				break;
			case R.id.tv_title_designer:
				switchCurrentPage(1);
				break;
			case R.id.rl_right:
				share(null);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Lets other code change the status after start-up and shows or hides the share button to
	 * match.
	 */
	public void setStatus(int status) {
		this.status = status;
		if (status == 1) {
			rlRight.setVisibility(View.VISIBLE);
		} else {
			rlRight.setVisibility(View.GONE);
		}
	}

	public void setImgUrl(String shareImageUrl) {
		this.imgUrl = shareImageUrl;
	}

	/**
	 * 分享
	 */
	private void share(final String shareTo) {
		ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
			@Override
			public void onComplete(String platform) {
				ToastUtils.showBottomToast("分享成功");
			}

			@Override
			public void onError() {
				ToastUtils.showBottomToast("分享失败");
			}

		});
		// Without a site address no link can be built, so the user sees the failure toast and the
		// share panel never opens.
		if (TextUtils.isEmpty(h5SiteUrl)) {
			ToastUtils.showBottomToast("分享失败");
			return;
		}
		String shareTitle = "最新设计需求《" + title + "》，快来赚钱吧！";
		// A null or empty image set through setImgUrl falls back to the default share icon.
		String shareImage = !TextUtils.isEmpty(imgUrl) ? imgUrl : "http://img.example/static/images/icon_share.jpg";
		// No separator is added, so h5SiteUrl must end with one; with h5SiteUrl "H/", id "42" and
		// user 7 the link is "H/Demand/DemandInfo/42?share_puid=7".
		String shareUrl = h5SiteUrl + "Demand/DemandInfo/" + id + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();

		shareManager.showShare(context, shareTo, false, shareUrl, shareTitle, shareImage, desc);
	}


}
