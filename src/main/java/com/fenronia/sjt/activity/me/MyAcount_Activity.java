/*
 * Runs the account screen: it shows the cached avatar and verification status, refreshes the user
 * profile from the server, and opens other screens from the tapped row. Profile data fetched in
 * getUserInfo is written into UserInfoManager and the chat contact store, and the status label is
 * recomputed from it. The avatar row starts a chain of calls: pick an image, crop it square into
 * the cache directory, show it, upload it, then delete the cropped file once the upload succeeds.
 * The verification code "1" is shown as verified and "2" as under review; any other value counts
 * as unverified.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.prirara.cube.utils.MyBitmapUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

public class MyAcount_Activity extends BaseActivity {

    private static final int IMAGE = 1;
    private static final int CROP = 2;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.rl_basicInfo)
    RelativeLayout rlBasicInfo;
    @Bind(R.id.rl_accountBound)
    RelativeLayout rlAccountBound;
    @Bind(R.id.rl_Authentication)
    RelativeLayout rlAuthentication;
    @Bind(R.id.rl_enterHomePage)
    RelativeLayout rlEnterHomePage;
    @Bind(R.id.tv_status)
    TextView tvStatus;

    private static int output_X = 1280;
    private static int output_Y = 1280;
    String savaPath;

    @Override
    protected int getView() {
        return R.layout.activity_acount;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的账号");
        String headerImg = UserInfoManager.getInstance(context).getHeaderImg();
        // A null or empty stored avatar falls back to a bundled drawable URI; both branches load
        // through the shared image loader with rounded corners of radius 10.
        if (headerImg == null || headerImg.equals("")) {

            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                    "drawable://2131624148",
                    ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        } else {

            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(),
                    ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        }
        // Comparing against the constants first means a null state just falls through to the
        // unverified text.
        String state = CommonUtil.verifyState(MyAcount_Activity.this);
        if ("1".equals(state)) {
            tvStatus.setText("已认证");
        } else if ("2".equals(state)) {
            tvStatus.setText("审核中");
        } else {
            tvStatus.setText("未认证");
        }

    }

    @Override
    protected void initData() {
        // Uses the stored user id; the response updates the cache and the status label
        // asynchronously.
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_Authentication, R.id.rl_accountBound, R.id.rl_avatar, R.id.rl_basicInfo, R.id.rl_enterHomePage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_Authentication:

                // Any other state, null included, opens the license recognition screen instead.
                String state = CommonUtil.verifyState(MyAcount_Activity.this);
                if ("1".equals(state) || "2".equals(state)) {//已认证或审核中
                    startNewActicty(new Intent(context, AuthActivity.class));

                } else {
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));


                }

                break;
            case R.id.rl_accountBound:
                startNewActicty(new Intent(context, AccountBinding_Activity.class));
                break;
            case R.id.rl_avatar:
                // The picker result comes back to onActivityResult with Crop.REQUEST_PICK.
                Crop.pickImage(this);
                break;
            case R.id.rl_basicInfo:
                startNewActicty(new Intent(context, UserInfoDetail_Activity.class));
                break;
            case R.id.rl_enterHomePage:
                // The home page screen gets the current user's id and type as the "userId" and
                // "userType" extras.
                startNewActicty(new Intent(context, CompanyMainPage.class).putExtra("userId", UserInfoManager.getInstance(context).getUserId())
                                                                          .putExtra("userType", UserInfoManager.getInstance(context).getUserType()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop stops here, so no crop or upload starts.
        if (resultCode == RESULT_CANCELED)
            return;
        // A successful pick starts the crop; for the crop request, every result other than cancel,
        // RESULT_ERROR included, is passed to handleCrop.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
    }

    private void beginCrop(Uri source) {
        // Adding the current time to the file name gives each crop its own file in the cache
        // directory; asSquare fixes a 1:1 aspect ratio.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The cropped image is shown before uploading, so the avatar on screen changes even if
            // the upload later fails.
            ivAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> list = new ArrayList<>();
            // The list holds one path, and the success callback deletes path.get(0), so the file
            // to remove must come first.
            list.add(Crop.getOutput(result).getPath());
            uploadHeadImg(UserInfoManager.getInstance(context).getUserId(), list, true);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    public void uploadHeadImg(String userId, final ArrayList<String> path, boolean isclear) {

        // UserRequest performs the upload and reports through the listener; nothing here waits for
        // it.
        UserRequest.uploadHeadImg(context, userId, path, isclear, new UpLoadListener() {

            @Override
            public void dataSucceed(String data) {
                // The "RefreshUserInfo" broadcast tells receivers elsewhere to reload the profile;
                // the cropped file is deleted only on success and stays in the cache after an
                // error.
                sendBroadcast(new Intent("RefreshUserInfo"));
                ToastUtils.showBottomToast("上传成功");
                MyBitmapUtils.delFile(path.get(0));
            }

            @Override
            public void dataError(String errorMsg) {
                ToastUtils.showBottomToast("上传失败");
            }

            @Override
            public void onLoading(long bytesWritten, long totalSize, boolean flag) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();  //在这里处理认证状态
        // The refresh is skipped while tvStatus is null; otherwise the label is recomputed each
        // time the screen returns to the foreground.
        if (tvStatus != null) {
            String state = CommonUtil.verifyState(MyAcount_Activity.this);
            if ("1".equals(state)) {
                tvStatus.setText("已认证");
            } else if ("2".equals(state)) {
                tvStatus.setText("审核中");
            } else {
                tvStatus.setText("未认证");
            }
        }
    }

    public void getUserInfo(String userId) {

        // The response is handled on the listener callback; only dataSucceed changes any state.
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                GetUserInfo_Bean getUserInfo_bean = gson.fromJson(data, GetUserInfo_Bean.class);
                // A response with no rs object leaves the cache and the label untouched.
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = getUserInfo_bean.getRs();

                    //保存数据进入Manager
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);


                    userInfoManager.setHeaderImg(rs.getHeaderImg());
                    userInfoManager.setUserName(rs.getUserName());
                    userInfoManager.setRealName(rs.getRealName());
                    userInfoManager.setNickname(rs.getNickName());
                    userInfoManager.setMobile(rs.getMobile());
                    // Numeric fields are stored as strings by appending an empty string.
                    userInfoManager.setIsVerify(rs.getIsVerify() + "");
                    userInfoManager.setVerifyState(rs.getVerifyState() + "");
                    userInfoManager.setMemberType(rs.getMemberType() + "");
                    userInfoManager.setMember(rs.getMember() + "");
                    userInfoManager.setIsUpdateLesson(rs.isUpdateLesson());
                    userInfoManager.setEndTime(rs.getEndTime());
                    userInfoManager.setDepartMent(rs.getDepartMent());
                    userInfoManager.setHasPassword(rs.isHasPassword());
                    userInfoManager.setIsComplete(rs.isComplete());
                    userInfoManager.setHasWeChatBinding(rs.isHasWechatBindding());
                    userInfoManager.setHasSubscribe(rs.isHasSubscribe());
                    userInfoManager.setMemberTypeName(rs.getMemberTypeName());
                    userInfoManager.setAuthCode(rs.getAuthCode());


                    // Copies the new avatar and nickname into the chat library's record for the
                    // logged-in chat user and saves it through UserDao, so chat views show them
                    // too.
                    EaseUser user = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    user.setAvatar(userInfoManager.getHeaderImg());
                    user.setNickname(userInfoManager.getNickname());
                    UserDao dao = new UserDao(context);
                    dao.saveContact(user);

                    // The status is recomputed only after the fresh profile values have been
                    // stored.
                    String state = CommonUtil.verifyState(MyAcount_Activity.this);
                    if ("1".equals(state)) {
                        tvStatus.setText("已认证");
                    } else if ("2".equals(state)) {
                        tvStatus.setText("审核中");
                    } else {
                        tvStatus.setText("未认证");
                    }
                }


            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String errorMsg) {


            }
        });
    }
}
