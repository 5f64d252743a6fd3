/*
 * Shows a child account's profile screen where the real name can be edited and saved and the
 * avatar replaced through an image pick and a square crop. The base activity's hooks set the
 * layout and title texts, then initData fetches the current user's info and fills the username,
 * real name and rounded avatar from the JSON reply. Clicks arrive in onClickView: saving sends a
 * non-empty real name to the server, while the avatar row starts an image pick whose result flows
 * through onActivityResult, beginCrop, handleCrop and finally uploadHeadImg. Both successful
 * writes broadcast a "RefreshUserInfo" intent.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

public class ChildAccountInfoActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_userName)
    TextView mTvUserName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.et_real_name)
    EditText mEtRealName;
    @Bind(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Override
    protected int getView() {
        return R.layout.activity_child_account_info;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的资料");
        mTvRight.setText("保存");
    }

    @Override
    protected void initData() {
        getUserInfo(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initListerner() {

    }

    /**
     * Both ids reach this method through the binder's debounced listeners, and view.getId picks
     * the action.
     */
    @OnClick({R.id.rl_right, R.id.rl_avatar})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // The text is checked only for being empty, so a name made of spaces passes and is
                // sent unchanged.
                String realName = mEtRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showMidToast("请输入真实姓名");
                    return;
                }
                UpdateChildRealName(realName);
                break;
            case R.id.rl_avatar:
                Crop.pickImage(this);
                break;
        }
    }

    /**
     * Gson parses the reply into GetUserInfo_Bean; the username, real name and avatar URL are each
     * applied only when non-empty, so blank server fields leave the layout's existing content in
     * place. dataSucceedFlag0 and dataError do nothing.
     */
    public void getUserInfo(String userId) {
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                GetUserInfo_Bean getUserInfoBean = gson.fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfoBean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = getUserInfoBean.getRs();
                    if (!TextUtils.isEmpty(rs.getUserName())) {
                        mTvUserName.setText(rs.getUserName());
                    }
                    if (!TextUtils.isEmpty(rs.getRealName())) {
                        mEtRealName.setText(rs.getRealName());
                    }
                    if (!TextUtils.isEmpty(rs.getHeaderImg())) {
                        // The application's image loader displays the avatar with options built
                        // around RoundedBitmapDisplayer(90), giving a corner radius of 90 pixels.
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getHeaderImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                    }
                }

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }

    /**
     * A cancelled result returns before any branch, so backing out of the picker or the cropper
     * changes nothing; otherwise a successful pick starts the crop and a crop result is handled by
     * its result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // result.getData() is the Uri of the chosen image, which becomes the crop source.
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // The current time in milliseconds in the name gives each crop its own file in the app
        // cache, named cropped followed by that number and .jpg.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        // asSquare fixes a 1:1 aspect, and start launches the cropper whose result returns here
        // with Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }


    /**
     * On success the preview is updated locally before the upload, and the cropped file's path is
     * wrapped in a one-element list because uploadHeadImg takes a list; an error result shows the
     * crop error's message as a toast.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            mIvAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> imagePath = new ArrayList<>();
            imagePath.add(Crop.getOutput(result).getPath());
            uploadHeadImg(UserInfoManager.getInstance(context).getUserId(), imagePath, true);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    /**
     * imagePath is final so the success callback can read its first entry; isShowViewLoadings is
     * passed straight through to the request, and upload progress in onLoading is ignored.
     */
    public void uploadHeadImg(String userId, final ArrayList<String> imagePath, boolean isShowViewLoadings) {
        UserRequest.uploadHeadImg(context, userId, imagePath, isShowViewLoadings, new UpLoadListener() {
            @Override
            public void onLoading(long count, long current, boolean done) {

            }

            @Override
            public void dataSucceed(String result) {
                sendBroadcast(new Intent("RefreshUserInfo"));
                ToastUtils.showBottomToast("上传成功");
                // the cropped temp file is no longer needed once uploaded
                MyBitmapUtils.delFile(imagePath.get(0));
            }

            @Override
            public void dataError(String errMsg) {
                ToastUtils.showBottomToast("上传失败");
            }
        });
    }

    /**
     * Sends the current user's id together with the new name; on success it broadcasts the same
     * RefreshUserInfo intent as the avatar upload and shows a toast, while the other outcomes show
     * nothing.
     */
    public void UpdateChildRealName(String realName) {
        UserRequest.UpdateChildRealName(this, UserInfoManager.getInstance(this).getUserId(), realName, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                sendBroadcast(new Intent("RefreshUserInfo"));
                ToastUtils.showBottomToast("保存成功");
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String errMsg) {

            }
        });
    }
}
