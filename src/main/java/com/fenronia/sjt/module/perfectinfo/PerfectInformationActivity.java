/*
 * Runs the post-login screen where the user sets a user name, an optional invite code and an
 * avatar before sign-in completes. initView reads the Login_Bean and phone passed through
 * newInstance, pre-fills the avatar and invite code, and enables the submit button only while a
 * name is typed. An avatar goes through Crop picking, a square crop into the cache directory and
 * an upload whose returned URL replaces headImg. Submit validates the name and hands it to
 * PerfectInformationPresenter, which calls back submitSuccess, while the skip view calls
 * submitSuccess(false) directly. submitSuccess stores the login and announces it, then
 * getBasicInfo fetches basic info and closes the screen on every outcome.
 */
package com.fenronia.sjt.module.perfectinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ShapedImageView;
import com.fenronia.sjt.widget.StateButton;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PerfectInformationActivity extends BaseActivity implements PerfectInformationContract.View {
    @Bind(R.id.tv_warn)
    TextView mTvWarn;
    @Bind(R.id.btn_t)
    StateButton mBtn;
    @Bind(R.id.et_recommond)
    EditText mEtVcode;
    @Bind(R.id.et_userName)
    EditText mEtUserName;
    @Bind(R.id.iv_pic)
    ShapedImageView mIvAvatar;
    @Bind(R.id.layout_recommand)
    LinearLayout mLayoutRecommand;
    /**
     * Created in initView and used only by the submit button.
     */
    PerfectInformationContract.Presenter mPresenter;
    /**
     * Can be null if the extra was missing; every use checks it and its rs first.
     */
    Login_Bean loginBean;
    /**
     * Extra keys shared by newInstance, which writes them, and initView, which reads them.
     */
    private static String BEAN = "bean";
    private static String PHONE = "phone";
    /**
     * Stays empty until the login bean carries an avatar or an upload succeeds, and is sent to the
     * server exactly as held.
     */
    private String headImg = "";
    private String phone = "";

    /**
     * The bean travels as an extra and is read back with getParcelableExtra, so Login_Bean has to
     * stay Parcelable.
     */
    public static void newInstance(Context context, Login_Bean loginBean, String phone) {
        Intent intent = new Intent(context, PerfectInformationActivity.class);
        intent.putExtra(BEAN, loginBean);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }


    /**
     * The order matters. The login is saved first, and the user id read back from UserInfoManager
     * for getBasicInfo relies on that save. Next, phone is stored as "currentUser", then the
     * "LoginSuccessReceiver" broadcast and the LOGINSUCCESS event go out. Callers only reach this
     * with a non-null loginBean.
     */
    @Override
    public void submitSuccess(boolean showTost) {
        if(showTost) {
            ToastUtils.showBottomToast("保存成功");
        }
        UserInfoManager.getInstance(context).savaUserInfo(loginBean);
        SpUtil.setString(context, "currentUser", phone);
        sendBroadcast(new Intent("LoginSuccessReceiver"));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
        getBasicInfo(UserInfoManager.getInstance(context).getUserId());


    }

    /**
     * Does nothing, so a failed save leaves the screen open for another try; the presenter handles
     * any toast.
     */
    @Override
    public void submitFail() {
    }

    @Override
    protected int getView() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initView() {
        // Both extras can be null; phone then goes to "currentUser" as null on success.
        loginBean = getIntent().getParcelableExtra(BEAN);
        phone = getIntent().getStringExtra(PHONE);
        mPresenter = new PerfectInformationPresenter(this);
        // With no bean or no rs, the avatar and invite-code setup is skipped entirely.
        if (loginBean != null && loginBean.getRs() != null) {
            if(!TextUtils.isEmpty(loginBean.getRs().getHeaderImg())){
                headImg= loginBean.getRs().getHeaderImg();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(loginBean.getRs().getHeaderImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
            }

            // Both branches show the invite-code layout; only an IsInviteCode of 1 clears the
            // field first. A stored "instaill" value fills the field and locks it, and without one
            // the field stays editable.
            if (loginBean.getRs().getIsInviteCode()==1) {
                mEtVcode.setText("");
                mLayoutRecommand.setVisibility(View.VISIBLE);
                String instaill= SpUtil.getString(context,"instaill");
                if(TextUtils.isEmpty(instaill)){
                    mEtVcode.setEnabled(true);
                }else{
                    mEtVcode.setText(instaill);
                    mEtVcode.setEnabled(false);
                }
            } else {
                mLayoutRecommand.setVisibility(View.VISIBLE);
                String instaill= SpUtil.getString(context,"instaill");
                if(TextUtils.isEmpty(instaill)){
                    mEtVcode.setEnabled(true);
                }else{
                    mEtVcode.setText(instaill);
                    mEtVcode.setEnabled(false);
                }
            }

        }
        // Colours the last four characters of the warning text hold_red, e.g. a 10-character text
        // gets a span from 6 to 10. Texts of four characters or fewer are left as they are.
        String text = mTvWarn.getText().toString();
        if (!TextUtils.isEmpty(text) && text.length() > 4) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hold_red)), text.length() - 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvWarn.setText(spannableString);
            mTvWarn.setMovementMethod(LinkMovementMethod.getInstance());
            mTvWarn.setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        // On KitKat and later the status bar is made translucent, tinted through the inherited
        // tintManager and switched to light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows whether the name is empty; until the first edit its state
                // comes from the layout.
                if (s.toString().length() > 0) {
                    mBtn.setEnabled(true);
                } else {
                    mBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.layout_finish, R.id.btn_t, R.id.tv_jump, R.id.iv_pic})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_finish:
                // Leaving without a name asks for confirmation first; confirming finishes the
                // screen, and cancelling keeps the user here.
                BaseDialog.showDialg(view.getContext(), "您还未设置用户名，确定退出登录吗？", "退出", "继续设置", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.btn_t:
                // Nothing happens without a login bean, so the button cannot submit for an unknown
                // user.
                if (loginBean != null && loginBean.getRs() != null) {
                    String userName = mEtUserName.getText().toString();
                    if(TextUtils.isEmpty(userName)) {
                        ToastUtils.showBottomToast("请输入用户名");
                        return;
                    }
                    // Names shorter than three characters are rejected, counted by String.length,
                    // e.g. "ab" gets a toast and no request is sent.
                    if(userName.length()<3){
                        ToastUtils.showBottomToast("用户名至少需要3个字");
                        return;
                    }
                    // The invite code may be empty and is sent as is.
                    String vcode = mEtVcode.getText().toString();
                    mPresenter.submit(loginBean.getRs().getUserId(), userName, headImg, vcode, true);
                }
                break;
            case R.id.tv_jump:
                if (loginBean != null && loginBean.getRs() != null) {
                    // Skipping runs the whole success path without a toast and without submitting
                    // a name or avatar.
                    submitSuccess(false);
                }

                break;
            case R.id.iv_pic:
                // Opens the picker, whose result comes back through onActivityResult.
                Crop.pickImage(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick or crop does nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // A successful result with request code 9162 starts the crop on the picked image's URI; a
        // crop result is handled whatever its status.
        if (requestCode == 9162 && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // The timestamp in the file name keeps each crop from overwriting the last; the file is
        // deleted only after an upload succeeds.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        // asSquare fixes the crop to a 1:1 ratio.
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The cropped image is shown right away, but headImg changes only when the upload
            // succeeds, so a failed upload leaves the old headImg behind a new-looking avatar.
            mIvAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> list = new ArrayList<>();
            list.add(Crop.getOutput(result).getPath());
            upLoadImag(list);

        } else if (resultCode == Crop.RESULT_ERROR) {
            // A crop error shows the error's own message.
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }

    public void upLoadImag(final ArrayList<String> path) {
        // Uses the bean's user id while a bean is present, otherwise the id UserInfoManager holds.
        String userId = loginBean != null && loginBean.getRs() != null
                ? String.valueOf(loginBean.getRs().getUserId())
                : UserInfoManager.getInstance(context).getUserId();
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String data) {
                UpLoadImag_Bean bean = new Gson().fromJson(data, UpLoadImag_Bean.class);
                // Success needs flag 1 and a non-empty rs. The first entry becomes headImg and the
                // local crop file is deleted; every other outcome shows a failure toast and keeps
                // the file.
                if (bean != null && bean.getFlag() == 1) {
                    List<String> list = bean.getRs();
                    if (list != null && list.size() > 0) {
                        MyBitmapUtils.delFile(path.get(0));
                        headImg = list.get(0).toString();
                    } else {
                        ToastUtils.showBottomToast("提交失败");
                    }
                } else {
                    ToastUtils.showBottomToast("提交失败");
                }
            }

            @Override
            public void dataError(String data) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }


        });
    }
    public void getBasicInfo(String user_ID){
        // Every outcome posts FINISH_LOGIN_ACTIVITY and closes the screen. Basic info is stored
        // only when the response has a non-null rs.
        UserRequest.getBasicInfo(context, user_ID, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                BasicInfo_Bean bean=new Gson().fromJson(data,BasicInfo_Bean.class);
                if(bean.getRs()!=null){
                    // Stores the raw response string, not the parsed bean.
                    AppUtils.setBasicInfo(context,data);
                }
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                finish();
            }

            @Override
            public void dataError(String data) {
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                finish();

            }

            @Override
            public void dataSucceedFlag0(String data) {
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                finish();
            }
        });
    }
}
