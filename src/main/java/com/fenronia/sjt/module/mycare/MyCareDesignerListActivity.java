/*
 * Shows the designers the current user follows as a paged list, with pull-to-refresh, load-more
 * and per-row actions. initView builds the list and calls updateData(true). getCareDesignerList
 * then resets or advances pageIndex, and its callbacks replace or extend rsBeanList before the
 * adapter is notified. The chat and invite row actions store the designer and a mode in
 * designerInfoBean and contactOrVisit. They then either act at once or ask UseCouponPresenter
 * whether a contact card applies, and the asynchronous coupon callbacks read those two fields to
 * finish the right action. The EventBus registration made in initView is released in onDestroy.
 */
package com.fenronia.sjt.module.mycare;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CareDesignerListBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonCodeBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.NonVipContactDesignerDialog;
import com.fenronia.sjt.dialog.NonVipInviteDesignerDesignDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyCareDesignerListActivity extends BaseActivity {

	@Bind(R.id.tv_tiitle_text)
	TextView tvTiitleText;
	@Bind(R.id.recycler_view)
	RecyclerViewWithFooter mRecyclerView;
	@Bind(R.id.ptr_layout)
	PtrFrameLayout ptrLayout;

	private MyCareDesignerAdapter myCareDesignerAdapter;
	/**
	 * setItems and addItems change this list and then notify the adapter, and item clicks index
	 * into it by adapter position, so it has to stay in step with the rows on screen.
	 */
	private List<CareDesignerListBean.RsBean> rsBeanList = new ArrayList<>();
	/**
	 * One-based page number. A refresh resets it to 1 and load-more increments it before the
	 * request; a failed later page decrements it again, so after a failure on page 3 the next
	 * load-more asks for page 3 again.
	 */
	private int pageIndex = 1;
	/**
	 * A response shorter than this marks the last page: 15 rows may mean more, 9 rows means the
	 * end.
	 */
	private int pageSize = 15;
	private UseCouponPresenter useCouponPresenter;
	/**
	 * -1 until a row action sets it; 0 means the pending coupon check is for chat, 1 means it is
	 * for an invitation.
	 */
	private int contactOrVisit = -1;
	/**
	 * Set by the row action and read by the coupon callbacks, so a second tap before the reply
	 * arrives changes which designer the reply applies to.
	 */
	private CareDesignerListBean.RsBean designerInfoBean;
	/**
	 * Coupon chosen in a coupon dialog; a dialog couponId of 0 falls back to the userCouponId from
	 * the server reply.
	 */
	private int userCouponId;

	@Override
	protected int getView() {
		return R.layout.activity_my_care_dsigner_list;
	}

	@Override
	protected void initView() {
		// Paired with the unregister in onDestroy; without it, CARE_DESIGNER_SUCCESS_OR_CANCEL
		// events would not reload this list.
		EventBus.getDefault().register(this);
		tvTiitleText.setText("我的关注");
		MaterialHeader header = new MaterialHeader(context);
		ptrLayout.setHeaderView(header);
		ptrLayout.addPtrUIHandler(header);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10.0F)));
		mRecyclerView.setEmpty();

		//适配器
		myCareDesignerAdapter = new MyCareDesignerAdapter(context, rsBeanList);
		mRecyclerView.setAdapter(myCareDesignerAdapter);
		//使用人脉卡
		useCouponPresenter = new UseCouponPresenter(context);
		// Covers ptrLayout with a loading view until the first successful page response dismisses
		// it.
		mLoadHelpView = new LoadHelpView(ptrLayout);
		mLoadHelpView.showLoading("");
		updateData(true);
	}

	/**
	 * true requests page 1 and replaces the list; false requests the next page and appends it. The
	 * user id is read fresh on each call.
	 */
	private void updateData(boolean isFresh) {
		getCareDesignerList(isFresh, UserInfoManager.getInstance(context).getUserId());
	}

	/**
	 * EventBus delivers events to this method on the main thread; CARE_DESIGNER_SUCCESS_OR_CANCEL
	 * reloads the list from page 1.
	 */
	public void onEventMainThread(EventObject eventObject) {
		if (eventObject.what == TagConfig.EventWhat.CARE_DESIGNER_SUCCESS_OR_CANCEL){
			updateData(true);
		}
	}

	@Override
	protected void initData() {
		// Translucent, tinted status bar with dark text only on API 19 and up; older devices get a
		// plain status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			//沉浸式顶部状态栏，字体颜色为黑色
			SystemBarUtils.StatusBarLightMode(this);
		} else {
			setTranslucentStatus(false);
		}
	}

	@Override
	protected void initListerner() {
		//刷新
		ptrLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-to-refresh is allowed only when rows are shown and ViewUtil.booleanRefresh
				// agrees for the list. With an empty list, reloading goes through the LoadHelpView
				// retry button instead.
				return rsBeanList != null && rsBeanList.size() > 0 && mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				updateData(true);
			}
		});
		//加载更多
		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				updateData(false);
			}
		});
		//列表条目事件
		myCareDesignerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The click position is used directly as an index into rsBeanList.
				String designerId = rsBeanList.get(position).getUserId();
				DesignerHomePageActivity.newInstance(context, designerId);
			}
		});
		//取消关注，加为好友或聊天，邀请设计
		myCareDesignerAdapter.setOnCareDesignerListener(new MyCareDesignerAdapter.OnCareDesignerListener() {
			@Override
			public void cancelCare(CareDesignerListBean.RsBean item) {
				BaseDialog.showDialg(context, "取消关注", "取消关注后，您将不再接收到该设计师的动态提醒", "取消关注", "关闭", new BaseDialog.SubmitClickListner() {
					@Override
					public void click() {
						// Only the confirm button sends the request; closing the dialog leaves the
						// follow in place.
						cancelCareDesigner(item, UserInfoManager.getInstance(context).getUserId(), item.getUserId());
					}

					@Override
					public void cancel() {

					}
				});
			}

			@Override
			public void addFriendsOrChat(CareDesignerListBean.RsBean designerInfoRsBean) {
				// Stored before any branch so that a later coupon reply can open chat with this
				// designer.
				designerInfoBean = designerInfoRsBean;
				if (!CommonUtil.isVip()) {//不是会员
					if (designerInfoRsBean.getIsForeign() == 1){//海外设计师
						CommonUtil.showDialogIsForeignNoVip(context);
					}else if (designerInfoRsBean.isSign()){//星级设计师
						CommonUtil.showDialogIsStarSignNoVip(context);
					}else{
						//使用人脉卡
						contactOrVisit = 0;
						// Asks whether a contact card can be used; chat passes 1 as the last
						// argument, while the invite path passes 4.
						useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", designerInfoRsBean.getUserId(), 1);
					}
				} else {//是会员
					// A result of 2 opens chat directly, 1 goes through the star-designer check or
					// the contact-card flow, and any other value does nothing.
					int isCanType = CommonUtil.isCanAddDesigner(context,designerInfoRsBean.getIsForeign() == 1);
					switch (isCanType) {
						case 2:
							startToChat(designerInfoRsBean);
							break;
						case 1:
							if (designerInfoRsBean.isSign()){//星级设计师
								CommonUtil.showDialogIsStarSignNoVip(context);
							}else{
								//使用人脉卡
								contactOrVisit = 0;
								useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", designerInfoRsBean.getUserId(), 1);
							}
							break;
					}
				}
			}

			@Override
			public void inviteDesign(CareDesignerListBean.RsBean designerInfoRsBean) {
				// Stored for the same reason as in addFriendsOrChat; the coupon reply reads it to
				// build the invitation.
				designerInfoBean = designerInfoRsBean;
				if (!CommonUtil.isVip()) {//不是会员
					if (designerInfoRsBean.getIsForeign() == 1){//海外设计师
						BaseDialog.showDialg(context, "该设计师为海外设计师", "邀请海外设计师为【全球开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
							@Override
							public void click() {
								CommonUtil.openMember(context);
							}

							@Override
							public void cancel() {

							}
						});
					}else if (designerInfoRsBean.isSign()){//星级设计师
						BaseDialog.showDialg(context, "该设计师为星选设计师", "邀请星选设计师为【彩虹开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
							@Override
							public void click() {
								CommonUtil.openMember(context);
							}

							@Override
							public void cancel() {

							}
						});
					}else{
						//使用人脉卡
						contactOrVisit = 1;
						useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", designerInfoRsBean.getUserId(), 4);
					}
				} else {//是会员
					// Same result handling as chat: 2 invites directly without a coupon, 1 checks
					// star status or the contact card, and other values do nothing.
					int isCanType = CommonUtil.isCanAddDesigner(context,designerInfoRsBean.getIsForeign() == 1);
					switch (isCanType) {
						case 2:
							inviteDesignerDesign(designerInfoRsBean,false,0);
							break;
						case 1:
							if (designerInfoRsBean.isSign()){//星级设计师
								BaseDialog.showDialg(context, "该设计师为星选设计师", "邀请星选设计师为【彩虹开发通】会员特权，请先加入会员", "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
									@Override
									public void click() {
										CommonUtil.openMember(context);
									}

									@Override
									public void cancel() {

									}
								});
							}else{
								//使用人脉卡
								contactOrVisit = 1;
								useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", designerInfoRsBean.getUserId(), 4);
							}
							break;
					}
				}
			}
		});
		//人脉卡使用结果
		useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
			@Override
			public void getIsUseCouponsSuccess(IsUseCouponsBean data) {
				// A null reply or null rs is ignored. IsUse 0 lets the pending action proceed
				// without a dialog; any other value opens a coupon dialog for the pending mode.
				if (data != null && data.getRs() != null) {
					if (data.getRs().getIsUse() == 0) {//正常使用
						if (contactOrVisit == 0){
							startToChat(designerInfoBean);
						}
						if (contactOrVisit == 1){
							inviteDesignerDesign(designerInfoBean,false,0);
						}
					} else {
						// When the server's userCouponId is 0, isGo2Buy is true and the dialog
						// receives false.
						boolean isGo2Buy = data.getRs().getUserCouponId() == 0;
						if (contactOrVisit == 0) {
							NonVipContactDesignerDialog dialog = new NonVipContactDesignerDialog(context, !isGo2Buy, data.getRs().getCouponType(), 1);
							dialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
								@Override
								public void onContactListener(int chose, int couponId) {
									// chose 0 spends a card. The chosen couponId, or the server's
									// userCouponId when it is 0, goes to UseCouponse with type 1,
									// and chat opens only in useCouponsSuccess. chose 1 opens
									// membership, and other values do nothing.
									if (chose == 0) {
										if (couponId == 0) {
											userCouponId = data.getRs().getUserCouponId();
										} else {
											userCouponId = couponId;
										}
										useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), designerInfoBean.getUserId(), 1, userCouponId, "");
									} else {
										if (chose == 1) {
											CommonUtil.openMember(context);
										}
									}
								}
							});
							dialog.show();
						} else {
							if (contactOrVisit == 1) {
								NonVipInviteDesignerDesignDialog dialog = new NonVipInviteDesignerDesignDialog(context, !isGo2Buy, data.getRs().getCouponType());
								dialog.setVisitDesignerListener(new NonVipInviteDesignerDesignDialog.VisitDesignerListener() {
									@Override
									public void onVisitListener(int chose, int couponId) {
										// The invite path spends no card here. Choice 0 passes the
										// coupon to the demand-publishing screen with isUserCoupon
										// true, choice 1 opens membership, and choice 2 opens that
										// screen with no designer extras.
										if (chose == 0) {
											if (couponId == 0) {
												userCouponId = data.getRs().getUserCouponId();
											} else {
												userCouponId = couponId;
											}
											inviteDesignerDesign(designerInfoBean,true,userCouponId);
										} else if (chose == 1) {
											CommonUtil.openMember(context);
										}else if (chose == 2){
											startNewActicty(new Intent(context, PublishDesignDemandActivity.class));
										}
									}
								});
								dialog.show();
							}
						}
					}
				}
			}

			@Override
			public void getIsUseCouponsFail() {

			}

			@Override
			public void useCouponsSuccess(CommonBean data) {
				//更新可用人脉数量
				EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.USE_COUPONS_SUCCESS,null));
				if (contactOrVisit == 0){
					startToChat(designerInfoBean);
				}
			}

			@Override
			public void useCouponsFail(String msg) {
				// The message names chat failure because chat is the only flow in this class that
				// spends a card through UseCouponse.
				ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
			}
		});
	}

	//邀请设计师做设计
	private void inviteDesignerDesign(CareDesignerListBean.RsBean designerInfoRsBean, boolean isUserCoupon, int userCouponId) {
		// Direct member invites pass false and 0; the coupon dialog path passes true with the
		// chosen coupon id.
		startActivity(new Intent(context, PublishDesignDemandActivity.class).putExtra("desinerName",designerInfoRsBean.getUserNm())
				.putExtra("duserId",designerInfoRsBean.getUserId()).putExtra("duserHeadImg",designerInfoRsBean.getUserImg())
				.putExtra("isUserCoupon",isUserCoupon).putExtra("userCouponId",userCouponId));
	}

	//添加好友
	private void addContact(String friendId, boolean needVerify, int userCouponId) {
		AddFriendsVerifyActivity.newInstance(this, 0, friendId, needVerify,userCouponId);
	}

	private void startToChat(CareDesignerListBean.RsBean designerInfoRsBean) {
		// Opens chat with the designer's id, display name and avatar taken from the stored list
		// row.
		startActivity(new Intent(context, ChatActivity.class).putExtra("userId", designerInfoRsBean.getUserId()).putExtra("nickName", designerInfoRsBean.getUserNm())
				.putExtra("headimg", designerInfoRsBean.getUserImg()));
	}

	//取消关注设计师
	public void cancelCareDesigner(final CareDesignerListBean.RsBean item, String userId, String designerId) {
		UserRequest.AddCareDesigner(context, userId, designerId, true, new HttpTaskListener() {
			@Override
			public void dataSucceed(String resultString) {
				CommonCodeBean bean = new Gson().fromJson(resultString, CommonCodeBean.class);
				// The follow is removed only when flag is 1 and code is 0; anything else,
				// including a null parse, shows the failure toast.
				if (bean != null && bean.getFlag() == 1 && bean.getCode() == 0) {
					// remove(Object) drops the row that was tapped, found by equality in
					// rsBeanList.
					rsBeanList.remove(item);
					// Removing the last row switches to the no-data view instead of notifying the
					// adapter.
					if (rsBeanList == null || rsBeanList.size() == 0) {
						showNoDataEmpty();
					} else {
						if (myCareDesignerAdapter != null) {
							myCareDesignerAdapter.notifyDataSetChanged();
						}
					}
				} else {
					careDesignerOrNoFail();
				}
			}

			@Override
			public void dataError(String errorMsg) {
				careDesignerOrNoFail();
			}

			@Override
			public void dataSucceedFlag0(String failCode) {
				careDesignerOrNoFail();
			}
		});
	}

	private void careDesignerOrNoFail() {
		ToastUtils.showBottomToast("取消关注失败，请重试");
	}

	//分页获取关注的设计师列表
	private void getCareDesignerList(final boolean isRefresh, String userId) {
		if (isRefresh) {
			pageIndex = 1;
		} else {
			pageIndex++;
		}
		// By now pageIndex already holds the page being requested, and the failure callbacks below
		// undo that increment.
		UserRequest.GetCareDesignList(this, userId, pageIndex, pageSize, false, new HttpTaskListener() {
			@Override
			public void dataSucceed(String resultString) {
				// Every successful response ends the pull-to-refresh animation and hides the
				// initial loading view.
				stopLoadData();
				mLoadHelpView.dismiss();
				CareDesignerListBean bean = new Gson().fromJson(resultString, CareDesignerListBean.class);
				List<CareDesignerListBean.RsBean> rsBeans = bean.getRs();
				if (rsBeans != null && rsBeans.size() != 0) {
					// A refresh replaces the rows and re-arms the footer. Load-more re-arms the
					// footer and then appends.
					if (isRefresh) {
						setItems(rsBeans);
						setLoading();
					} else {
						setLoading();
						addItems(rsBeans);
					}
					// A full page of 15 leaves the footer armed, so a final request that returns
					// nothing then shows the end text.
					if (rsBeans.size() < pageSize) {
						setLoadMoreIsLastPage();
					}
				} else {
					// An empty first page shows the no-data view. An empty later page only shows
					// the end text, and pageIndex keeps its incremented value.
					if (isRefresh) {
						showNoDataEmpty();
					} else {
						setLoadMoreIsLastPage();
					}
				}
			}

			@Override
			public void dataError(String errorMsg) {
				stopLoadData();
				// A failure on page 1 shows the error view with a retry button. A failure on a
				// later page steps pageIndex back so the same page is requested again.
				if (pageIndex == 1) {
					setEmpty();
				} else if (pageIndex > 1) {
					pageIndex--;
				}
			}

			@Override
			public void dataSucceedFlag0(String failCode) {
				stopLoadData();
				// Handled the same way as a network error.
				if (pageIndex == 1) {
					setEmpty();
				} else if (pageIndex > 1) {
					pageIndex--;
				}
			}
		});
	}

	private void setItems(List<CareDesignerListBean.RsBean> rsBeans) {
		rsBeanList.clear();
		rsBeanList.addAll(rsBeans);
		myCareDesignerAdapter.notifyDataSetChanged();
	}

	private void addItems(List<CareDesignerListBean.RsBean> rsBeans) {
		rsBeanList.addAll(rsBeans);
		myCareDesignerAdapter.notifyDataSetChanged();
	}

	private void setLoadMoreIsLastPage() {
		mRecyclerView.setEnd("没有更多数据了");
	}

	//没有数据
	private void showNoDataEmpty() {
		// The button leads to the designer list so the user can follow someone.
		mLoadHelpView.showNoDataEmpty(R.mipmap.ic_no_sign_up_data, "您还没有关注设计师", "去找设计师  >", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startNewActicty(new Intent(context, DesignerAndResumeListActivity.class));
			}
		});
	}

	private void setEmpty() {//出错
		mLoadHelpView.showEmpty(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry shows the loading view again and reloads from page 1.
				mLoadHelpView.showLoading("");
				updateData(true);
			}
		});
	}

	private void setLoading() {
		mRecyclerView.setLoading();
	}

	public void stopLoadData() {
		// Called on every page response, success or failure, so the refresh header never stays
		// spinning.
		ptrLayout.refreshComplete();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops event delivery to this destroyed activity; it matches the register call in
		// initView.
		EventBus.getDefault().unregister(this);
	}
}
