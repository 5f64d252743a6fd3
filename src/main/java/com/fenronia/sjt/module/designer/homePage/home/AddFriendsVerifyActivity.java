/*
 * Lets the current user send a friend request, with an optional message, to a designer, and spends
 * a coupon first when the caller asks for that. newInstance packs the designer id and coupon
 * choice into the intent, and initView reads them back along with the user id. A tap on the send
 * row goes either straight to imHelpAddContact, or through UseCouponse, whose success callback
 * then calls imHelpAddContact. A reply flag of 1 posts ADDLINK_SUCCESS and closes the screen;
 * anything else leaves it open for another try.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class AddFriendsVerifyActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_send)
    LinearLayout llSend;
    @Bind(R.id.et_send_content)
    EditText etSendContent;
    /**
     * Created in initView, and its callbacks are set in initListerner, so both must run before a
     * send tap can spend a coupon.
     */
    private UseCouponPresenter useCouponPresenter;

    private String designerId;//设计师id

    /**
     * Replaced in initView by UserInfoManager's user id, which is then sent with the coupon
     * request.
     */
    private String userId="0";//用户Id

    private boolean isUserCoupon=false;//是否使用优惠券 true是 ,false 否

    /**
     * Falls back to 0 when the intent has no value; only read when isUserCoupon is true.
     */
    private int userCouponId;//优惠券id

    /**
     * The extra keys used here must match the ones initView reads, or the screen falls back to
     * defaults.
     */
    public static void newInstance(Context packageContext, int isAppUser,String designerId,boolean isUserCoupon,int userCouponId) {
        Intent intent = new Intent(packageContext, AddFriendsVerifyActivity.class);
        intent.putExtra("isAppUser", isAppUser);
        intent.putExtra("designerId", designerId);
        intent.putExtra("isUserCoupon", isUserCoupon);
        intent.putExtra("userCouponId", userCouponId);
        packageContext.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_friends_verify;
    }


    @Override
    protected void initView() {
        tvTiitleText.setText("好友验证");
        userId = UserInfoManager.getInstance(this).getUserId();
        // Missing extras fall back as follows: designerId to null, isUserCoupon to false,
        // userCouponId to 0.
        designerId = getIntent().getStringExtra("designerId");
        isUserCoupon=getIntent().getBooleanExtra("isUserCoupon",false);
        userCouponId=getIntent().getIntExtra("userCouponId",0);
        useCouponPresenter=new UseCouponPresenter(this);
    }

    @Override
    protected void initData() {
        // Hides rlRight and shows the send row, so the send row is the only way to trigger a
        // request.
        rlRight.setVisibility(View.GONE);
        llSend.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListerner() {
        // Only the two coupon-spending callbacks act; the two is-use-coupon query callbacks do
        // nothing on this screen.
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {

            }

            @Override
            public void getIsUseCouponsFail() {

            }

            // The coupon is spent: USE_COUPONS_SUCCESS is posted, then the friend request is sent.
            // A coupon failure only shows the server message and sends nothing.
            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.USE_COUPONS_SUCCESS, null));
                // Clearing the flag means a later tap, for example after the friend request itself
                // fails, sends the request again without spending the coupon a second time.
                isUserCoupon=false;
                imHelpAddContact(designerId);
            }

            @Override
            public void useCouponsFail(String message) {
                ToastUtils.showBottomToast(message);

            }
        });
    }


    @OnClick(R.id.ll_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                if (isUserCoupon){//调用使用优惠券接口
                    // Arguments are user id, designer id, 1, coupon id and an empty string; the
                    // outcome arrives through the listener set in initListerner, not here.
                    useCouponPresenter.UseCouponse(userId,designerId,1,userCouponId,"");
                }else {
                    imHelpAddContact(designerId);
                }
                break;
        }
    }
    /**
     * Sends the friend request with the edit box's text as its message; an empty box sends "".
     */
    private void imHelpAddContact(String designerId){
        String interactiveMsg="";
        String sendContent = etSendContent.getText().toString();
        if (TextUtils.isEmpty(sendContent)) {
            interactiveMsg="";
        }else {
            interactiveMsg=sendContent;
        }
        // Passes the context, the designer id, request type 1, the message and false; the reply
        // reaches one of the three callbacks below.
        UserRequest.SetInteractiveRecord(context, designerId, 1, interactiveMsg, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                // A reply counts as sent only when its parsed flag is 1. Any other flag, a
                // transport error, or the flag-0 callback all show the same retry toast and keep
                // the screen open, so the user can tap send again.
                if (commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("好友请求发送成功,请等待对方确认");
                    // ADDLINK_SUCCESS is posted before finish() so listeners learn of the sent
                    // request while this screen is still alive.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.ADDLINK_SUCCESS, null));
                    finish();
                } else {
                    ToastUtils.showBottomToast("发送失败,请重试");
                }
            }

            @Override
            public void dataError(String e) {
                ToastUtils.showBottomToast("发送失败,请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("发送失败,请重试");
            }
        });

    }

}
