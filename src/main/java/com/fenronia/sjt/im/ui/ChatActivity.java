/*
 * Hosts a one-to-one chat screen. It takes the peer's id, nickname and avatar from the launch
 * intent or saved state, adds a ChatFragment that receives the same extras, and fetches the peer's
 * profile to set the title and decide whether sending is allowed. That decision is kept in
 * intCanChat, which starts at -1. isCanContactDesigner or the coupon presenter callbacks set it,
 * and isCanSendMsg reads it. The permission helpers request microphone, camera and storage access
 * and show a rationale or settings dialog on denial.
 */
package com.fenronia.sjt.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.ChatWarnDialog;
import com.fenronia.sjt.dialog.NonVipContactDesignerDialog;
import com.fenronia.sjt.im.DemoHelper;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;

import org.xutils.common.Callback;

import java.util.List;

/**
 * 聊天页面
 */

public class ChatActivity extends BaseActivity {
	/**
	 * Public and static, so the current chat screen can be read without an instance reference.
	 */
	public static ChatActivity activityInstance;
	@Bind(R.id.rl_back)
	RelativeLayout rlBack;
	@Bind(R.id.tv_tiitle_text)
	TextView tvTiitleText;
	@Bind(R.id.iv_right)
	ImageView mIvRight;
	@Bind(R.id.rl_right)
	RelativeLayout mRlRight;
	/**
	 * Handle of the profile request, kept so onDestroy can cancel it if it is still pending.
	 */
	private Callback.Cancelable userCancelable;
    boolean SaveSDPermission,cameraPermission, voicePermission;//保存SD卡及相机权限、麦克风权限
	/**
	 * -1 means the profile has not been evaluated yet. 0 allows sending. 1 to 4 each select a
	 * different prompt in checkCanContact.
	 */
	private int intCanChat = -1;//能否和服务人聊天
	private int isForeign;//是否为国外服务人
	private boolean isSign;//是否为星签服务人
	private boolean isHaveCoupon;//能否使用人脉卡
	private int couponType;//人脉卡类型
	UseCouponPresenter useCouponPresenter;//使用人脉卡接口
	/**
	 * Coupon id from the last availability check, used when the dialog reports coupon id 0.
	 */
	private int currentCouponId;//人脉卡id

	String toChatUsername;
	String toChatUserNickName;
	String toChatUserHeadImg;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_chat);
		ButterKnife.bind(this);
		// Saved values are read first and then overwritten whenever the intent carries extras, so
		// the intent wins. A bundle without "userId" yields null here.
		if(savedInstanceState != null){
			toChatUsername = savedInstanceState.getString("toChatUsername");
			toChatUserNickName = savedInstanceState.getString("toChatUserNickName");
			toChatUserHeadImg = savedInstanceState.getString("toChatUserHeadImg");
		}
		// Cleared again in onDestroy, so it is non-null only while a chat page exists.
		activityInstance = this;
		// 聊天人或群id
		if (getIntent().getExtras() != null) {
			toChatUsername = getIntent().getExtras().getString("userId");
			toChatUserNickName = getIntent().getExtras().getString("nickName");
			toChatUserHeadImg = getIntent().getExtras().getString("headimg");
		}
		Log.i("devlog", "toChatUserNickName:" + toChatUserNickName);
		Log.i("devlog", "toChatUsername:" + toChatUsername);
		tvTiitleText.setText(toChatUserNickName);
		mIvRight.setVisibility(View.VISIBLE);
		mIvRight.setImageResource(R.mipmap.icon_w_warn);

		CommonUtil.ReadUserMsg(this, toChatUsername);
		// With an empty id no request is made, so intCanChat stays -1 and isCanSendMsg only shows
		// the failure toast.
		if(!TextUtils.isEmpty(toChatUsername)){
			getUserInfo2(toChatUsername);
		}
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mRlRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//聊天风险提示
				new ChatWarnDialog(ChatActivity.this,false).onShowDialog();
			}
		});

		// The fragment gets the intent's extras bundle as its arguments. commitAllowingStateLoss
		// lets the add proceed even if state has already been saved.
		EaseChatFragment chatFragment = new ChatFragment();
		//传入聊天参数
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
		//监听发送的消息并上报互动记录
		chatFragment.setOnUploadMsgListener(new EaseChatFragment.UploadMsgToServiceListener() {
			@Override
			public void onMsg(String msg) {
				// Each message the fragment reports is recorded as an interaction of type 2 with
				// the current peer.
				CommonUtil.SetInteractiveRecord(ChatActivity.this, toChatUsername,2, msg);
			}
		});
		//聊天风险提示
		if(SpUtil.getBoolean(this, "SHOW_CHAT_WARN",true)){
			new ChatWarnDialog(this,true).onShowDialog();
		}
		// initData runs after getUserInfo2 has already been started. The presenter that the
		// request's success path uses is created there.
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		useCouponPresenter = new UseCouponPresenter(this);
		// The listener is registered right after the presenter is built, so results from
		// isUseCouponse and UseCouponse update intCanChat.
		userCouponChatListener();
	}

	@Override
	protected void onStop() {
		super.onStop();
		KeyBoardUtils.hideKeyboard(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KeyBoardUtils.hideKeyboard(this);
		// If a newer chat screen has already replaced the static reference, it is left in place.
		if (activityInstance == this) {
			activityInstance = null;
		}
		ButterKnife.unbind(this);
		if (null != userCancelable && !userCancelable.isCancelled()) {
			userCancelable.cancel();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// 保证只有一个聊天页面
		String username = intent.getStringExtra("userId");
		// TextUtils.equals treats two nulls as equal. For a different peer, this screen finishes
		// and the intent is started again, so one chat page stays open.
		if (TextUtils.equals(toChatUsername, username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	public String getToChatUsername(){
		return toChatUsername;
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The keys match those read back in onCreate when no intent extras override them.
		outState.putString("toChatUsername", toChatUsername);
		outState.putString("toChatUserNickName",toChatUserNickName);
		outState.putString("toChatUserHeadImg",toChatUserHeadImg);
	}

    /**
     *  获取用户姓名，有备注则显示备注
     */
	public void getUserInfo2(String usreId) {
		// On success, the response sets the title, evaluates chat permission and refreshes the
		// cached contact. Both failure callbacks show the same retry toast.
		userCancelable = UserRequest.getUserInfoFalse(this,usreId, new HttpTaskListener() {
					@Override
					public void dataSucceed(String result) {
						// 解析数据
						Gson gson=new Gson();
						GetUserInfo_Bean userInfo=gson.fromJson(result,GetUserInfo_Bean.class);
						if (userInfo.getRs() != null) {
							GetUserInfo_Bean.RsBean rs = userInfo.getRs();
							// A non-empty userName is preferred over nickName. For example,
							// userName "" with nickName "Lee" shows "Lee".
							if(rs.getUserName()!=null&&!rs.getUserName().equals("")){
								tvTiitleText.setText(rs.getUserName());
							}else{
								tvTiitleText.setText(rs.getNickName());
							}
							//是否为国外服务人或星签服务人
							isForeign = rs.getIsForeign();
							isSign = rs.isSign();
							// This either sets intCanChat directly or starts the asynchronous
							// coupon check that sets it later.
							isCanContactDesigner(isForeign,isSign);
							//刷新本地会话界面及导航栏的数据
							EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
							UserDao userDao = new UserDao(SampleApplicationLike.getInstance());
							if(easeUser != null){
								easeUser.setNickname(rs.getNickName());
								easeUser.setAvatar(rs.getHeaderImg());
							}
							userDao.saveContact(easeUser);
							DemoHelper.getInstance().saveContact(easeUser);
						}
					}

					@Override
					public void dataError(String result) {
						ToastUtils.showBottomToast("获取聊天对象信息失败，请重试");
					}

					@Override
					public void dataSucceedFlag0(String result) {
						ToastUtils.showBottomToast("获取聊天对象信息失败，请重试");
					}
				});
	}
	/**
	 * 是否能给设计师发消息
     */
	public boolean isCanSendMsg() {
        // Each call may show a prompt dialog or toast as a side effect. The result is true only
        // when intCanChat is 0.
        checkCanContact();
        return intCanChat == 0;
    }
	/**
	 * 限制联系设计师
	 */
	private void checkCanContact() {
		// -1 means the profile has not been evaluated, so a retry toast is shown instead of a
		// dialog.
		if(intCanChat != -1){//所有判断是否能联系设计师的地方都需要加intCanChat == -1的判断
			switch (intCanChat) {
				case 0://能联系
					break;
				case 1://咨询非会员提示
					CommonUtil.showDialogIsForeignNoVip(ChatActivity.this);
					break;
				case 2://咨询会员提示
					CommonUtil.showDialogIsForeignVip(ChatActivity.this);
					break;
				case 3://非会员权益提示
					NonVipContactDesignerDialog dialog = new NonVipContactDesignerDialog(this, !isHaveCoupon,couponType,1);
					dialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
						@Override
						public void onContactListener(int type,int couponId) {
							if (type == 0) {
								// Dialog type 0 spends a coupon. An id of 0 falls back to the one
								// from the availability check; for example, couponId 0 with
								// currentCouponId 57 uses 57.
								int useCouponId = couponId == 0 ? currentCouponId : couponId;
								useCouponPresenter.UseCouponse(UserInfoManager.getInstance(ChatActivity.this).getUserId(), toChatUsername, 1,useCouponId,"");
							} else if (type == 1) {//开通会员
								CommonUtil.openMember(ChatActivity.this);
							}
						}
					});
					// The dialog is not shown once the activity is finishing.
					if (!isFinishing()) {
						dialog.show();
					}
					break;
				case 4://星签咨询非会员提示
					CommonUtil.showDialogIsStarSignNoVip(this);
					break;
				default:
					break;
			}
		}else {
			ToastUtils.showBottomToast("获取聊天对象信息失败，请重试");
		}
	}

	/**
	 * 是否能联系设计师
	 */
	private void isCanContactDesigner(int isForeign,boolean isSign) {
		// Non-VIP users get 1 for a foreign peer and 4 for a signed peer. Otherwise the coupon
		// check decides between 0 and 3.
		if (!CommonUtil.isVip()) {
			if (isForeign == 1) {
				intCanChat = 1;
			} else {
				if (isSign) {
					intCanChat = 4;
				} else {
					//请求了接口，如果可以联系设计师在其他回调里面也需要加星签判断
					useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(ChatActivity.this).getUserId(), "", toChatUsername, 1);
				}
			}
		} else {
			// For VIP users, result 2 allows chat, 0 maps to prompt 2, and 1 goes through the sign
			// check or the coupon check. Any other value leaves intCanChat unchanged.
			switch (CommonUtil.isCanAddDesigner(ChatActivity.this,isForeign == 1)) {
				case 1://联系已达上限
					if (isSign) {
						intCanChat = 4;
					} else {
						//请求了接口，如果可以联系设计师在其他回调里面也需要加星签判断
						useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(ChatActivity.this).getUserId(), "", toChatUsername, 1);
					}
					break;
				case 2://能联系设计师
					intCanChat = 0;
					break;
				case 0:
					intCanChat = 2;
					break;
				default:
					break;
			}
		}
	}
    /**
     * 使用人脉卡进行聊天
     */
	private void userCouponChatListener() {
		useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
			@Override
			public void getIsUseCouponsSuccess(IsUseCouponsBean bean) {
				// IsUse 0 allows chat. Any other value selects prompt 3 and records the coupon
				// details. A null bean or rs changes nothing.
				if (bean != null && bean.getRs() != null) {
					if (bean.getRs().getIsUse() == 0) {
						intCanChat = 0;
					} else {
						intCanChat = 3;
						// The flag is true when the returned user coupon id is 0. The dialog
						// receives its negation.
						isHaveCoupon = bean.getRs().getUserCouponId() == 0;
						couponType = bean.getRs().getCouponType();
						currentCouponId=bean.getRs().getUserCouponId();//拿到的人脉卡id
					}
				}
			}
			@Override
			public void getIsUseCouponsFail() {

			}
			@Override
			public void useCouponsSuccess(CommonBean bean) {
				// After a coupon is used, the next isCanSendMsg call returns true.
				intCanChat = 0;
			}
			@Override
			public void useCouponsFail(String rs) {
				ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
			}
		});
	}
	/**
	 * 是否需要麦克风权限
	 */
	public boolean setNeedVoicePermission() {

		// The return value is the flag as it stands once requestRuntimePermission returns. Only
		// onGranted sets it, and nothing here resets it to false.
		requestRuntimePermission(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionListener() {
			@Override
			public void onGranted() {
				voicePermission = true;
			}

			@Override
			public void onDenied(final Activity activity, List<String> deniedPermission) {
				for (String permission : deniedPermission) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
						BaseDialog.showDialg(activity, "语音功能需要麦克风权限，否则无法使用", "确定", "取消", new BaseDialog.SubmitClickListner() {
							@Override
							public void click() {
								// Confirming the rationale dialog repeats the whole request.
								setNeedVoicePermission();
							}

							@Override
							public void cancel() {

							}
						});
					} else {
						BaseDialog.showDialg(ChatActivity.this, "您已经禁止授予麦克风权限，请在权限管理中手动开启", "确定", "取消", new BaseDialog.SubmitClickListner() {
							@Override
							public void click() {
								// The settings screen is opened because the system will no longer
								// show the permission prompt.
								CommonUtil.showInstalledAppDetails(activity);
							}

							@Override
							public void cancel() {

							}
						});
					}
				}
			}
		});

		return voicePermission;
	}

	/**
	 * 是否需要相机权限
	 */
	public boolean setNeedCameraPermission() {

		requestRuntimePermission(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
			@Override
			public void onGranted() {
				cameraPermission = true;
				// The camera grant chains into the storage request, and the storage result is
				// stored as well.
				SaveSDPermission = setNeedSaveSDPermission();
			}

			@Override
			public void onDenied(final Activity activity, List<String> deniedPermission) {
				for (String permission : deniedPermission) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
						BaseDialog.showDialg(activity, "拍照需要相机权限，否则无法使用拍照功能。", "确定", "取消", new BaseDialog.SubmitClickListner() {
							@Override
							public void click() {
								setNeedCameraPermission();
							}

							@Override
							public void cancel() {

							}
						});
					} else {
						BaseDialog.showDialg(ChatActivity.this, "您已经禁止授予相机权限，请在权限管理中手动开启", "确定", "取消", new BaseDialog.SubmitClickListner() {
							@Override
							public void click() {
								CommonUtil.showInstalledAppDetails(activity);
							}

							@Override
							public void cancel() {

							}
						});
					}
				}
			}
		});

		// True only when both the camera flag and the storage flag are already set.
		return cameraPermission && SaveSDPermission;
	}

	/**
	 * 是否需要存储权限
	 */
	public boolean setNeedSaveSDPermission() {

		requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
			@Override
			public void onGranted() {
				SaveSDPermission = true;
			}

			@Override
			public void onDenied(final Activity activity, List<String> deniedPermission) {
				// Only the first denied permission decides which dialog is shown, and a single
				// dialog is shown for the pair.
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission.get(0))) {
					BaseDialog.showDialg(activity, "访问图库需要存储权限，否则无法使用。", "确定", "取消", new BaseDialog.SubmitClickListner() {
						@Override
						public void click() {
							setNeedSaveSDPermission();
						}

						@Override
						public void cancel() {

						}
					});
				} else {
					BaseDialog.showDialg(ChatActivity.this, "您已经禁止授予存储权限，请在权限管理中手动开启", "确定", "取消", new BaseDialog.SubmitClickListner() {
						@Override
						public void click() {
							CommonUtil.showInstalledAppDetails(activity);
						}

						@Override
						public void cancel() {

						}
					});
				}
			}
		});

		// Like the other helpers, this returns the current flag rather than waiting for the
		// listener.
		return SaveSDPermission;
	}
}
