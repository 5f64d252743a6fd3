/*
 * A form screen that either adds a student account or edits an existing one, chosen by the update
 * flag in the launching Intent. In edit mode it fetches the account and fills the form from it.
 * Picking an image starts a square crop, and the cropped file is uploaded at once; the returned
 * URL is kept in headImage. Submitting validates the form and sends editType 1 (add) or 2 (edit)
 * with the current department and reset choice. headImage, departMent and isReset are changed by
 * callbacks and read at submit, and submit is refused until headImage has been set by an upload or
 * by the fetched account.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GroupChildAccountBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.StateButton;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**集团赋权--添加学员
 */

public class GroupStudentsAddActivity extends BaseActivity {
    /**
     * These fields are assigned by the generated ViewBinder and are null again after unbind.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView mTvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mLayoutRight;
    @Bind(R.id.layout_reset)
    LinearLayout mLayoutReset;
    @Bind(R.id.tv_warn)
    TextView mTvWarn;
    @Bind(R.id.btn_t)
    StateButton mStateButton;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_pass)
    EditText mEtPass;
    @Bind(R.id.et_real_name)
    EditText mEtRealName;
    @Bind(R.id.rg_deoart)
    RadioGroup mRgDepart;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_reset)
    TextView mTvReset;
    /**
     * These are the Intent extra keys written by newInstance and read by initView, so both sides
     * must use the same strings.
     */
    private static String STUDENTID = "studentid";
    private static String UPDATE = "update";
    /**
     * initView overwrites this with the extra; if the caller left the extra out, getStringExtra
     * returns null and replaces the "0" default.
     */
    private String mStudentId = "0";   //学员id：添加时为0
    private boolean isUpdate;           //是添加还是修改
    /**
     * Sent with every submit. It is switched by the tv_save / tv_reset options, and the reset
     * option only changes it after the user confirms.
     */
    private boolean isReset = false;    //是否重置
    /**
     * The radio listener keeps this in step with the checked button, and that includes checks made
     * by GetChildAccountInfo.
     */
    private int departMent = 1;         //学员部门  1设计，2市场
    /**
     * Stays empty until an upload succeeds or the fetched account has a head image; submit stops
     * with a toast while it is empty.
     */
    private String headImage = "";

    /**
     * Starts the screen rather than returning an instance. update=true opens edit mode for the
     * account identified by studentid.
     */
    public static void newInstance(Context context, String studentid, boolean update) {

        Intent intent = new Intent(context, GroupStudentsAddActivity.class);
        intent.putExtra(STUDENTID, studentid);
        intent.putExtra(UPDATE, update);
        context.startActivity(intent);

    }

    @Override
    protected int getView() {
        return R.layout.activity_group_students_add;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mStudentId = getIntent().getStringExtra(STUDENTID);
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        // Edit mode shows the reset options and the warning, and locks the user name. It also
        // shows only a placeholder password, and the submit path accepts an empty password in this
        // mode.
        if (isUpdate) {
            mTvTiitleText.setText("修改资料");
            mLayoutReset.setVisibility(View.VISIBLE);
            mTvWarn.setVisibility(View.VISIBLE);
            mStateButton.setText("确定修改");
            mLayoutRight.setVisibility(View.VISIBLE);
            mEtPass.setHint("******");
            // The fetch is asynchronous, so the form is filled only when the response arrives.
            // Text typed before that can be overwritten.
            GetChildAccountInfo(mStudentId);
            mEtName.setEnabled(false);
        } else {
            mTvTiitleText.setText("添加学员");
            mLayoutReset.setVisibility(View.GONE);
            mTvWarn.setVisibility(View.GONE);
            mStateButton.setText("添加");
            mLayoutRight.setVisibility(View.GONE);
            mEtName.setEnabled(true);
        }
    }

    @OnClick({R.id.rl_right, R.id.tv_save, R.id.tv_reset, R.id.iv_pic, R.id.btn_t})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rl_right:
                break;
            case R.id.tv_save:
                // Selecting the keep option clears isReset and moves the blue check to tv_save.
                isReset = false;
                setTextDrawable(isReset);
                break;
            case R.id.tv_reset:
                // Reset is set only from the dialog's confirm callback; cancel leaves the previous
                // choice untouched.
                BaseDialog.showDialg(v.getContext(), "重置学习后,该账号下的学习记录将被清空，是否确定修改？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        isReset = true;
                        setTextDrawable(isReset);
                    }

                    @Override
                    public void cancel() { }
                });
                break;
            case R.id.iv_pic:
                // Launches the image picker with Crop.REQUEST_PICK; the result comes back through
                // onActivityResult.
                Crop.pickImage(GroupStudentsAddActivity.this);
                break;
            case R.id.btn_t:
                String account = mEtName.getText().toString();
                String realname = mEtRealName.getText().toString();
                String pass = mEtPass.getText().toString();
                // Checks run in order: head image, then user name, then real name. The first
                // failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(headImage)) {
                    ToastUtils.showBottomToast("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showBottomToast("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(realname)) {
                    ToastUtils.showBottomToast("请输入真实姓名");
                    return;
                }
                if (isUpdate) {//编辑
                    // editType 2 marks an edit. No password check is made on this path.
                    ChildAccountEdit(2, account, pass, headImage, realname, departMent, isReset);

                } else {//添加
                    if (TextUtils.isEmpty(pass)) {
                        ToastUtils.showBottomToast("请输入密码");
                        return;
                    }
                    // Only adds enforce a minimum length: "12345" (5 characters) is rejected,
                    // "123456" passes.
                    if (pass.length() < 6) {
                        ToastUtils.showBottomToast("请输入6位以上密码");
                        return;
                    }
                    ChildAccountEdit(1, account, pass, headImage, realname, departMent, isReset);
                }

                break;
        }

    }


    @Override
    protected void initListerner() {
        // Maps radio ids to department codes: rb_market gives 2 and rb_develop gives 1. Any other
        // id leaves departMent unchanged.
        mRgDepart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_market:
                        departMent = 2;
                        break;
                    case R.id.rb_develop:
                        departMent = 1;
                        break;
                }
            }
        });
    }

    /**
     * 获取子账号信息
     *
     * @param subId 子账号ID
     */
    public void GetChildAccountInfo(String subId) {
        UserRequest.GetChildAccountInfo(context, subId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Gson returns null for empty input, which the null checks below guard against.
                GroupChildAccountBean childAccountBean = new Gson().fromJson(data, GroupChildAccountBean.class);
                // Name, real name and department are filled whenever account data arrives. The
                // head image is only taken when the account has one.
                if (childAccountBean != null && childAccountBean.getRs() != null) {
                    if (!TextUtils.isEmpty(childAccountBean.getRs().getHeadImg())) {
                        // The value kept for submission comes from getHeadImgUrl, while the
                        // picture is loaded from getHeadImg and drawn rounded with a radius of 90.
                        headImage = childAccountBean.getRs().getHeadImgUrl();
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(childAccountBean.getRs().getHeadImg(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                    }
                    if (!TextUtils.isEmpty(childAccountBean.getRs().getRealName())) {
                        mEtRealName.setText(childAccountBean.getRs().getRealName());
                    }
                    if (!TextUtils.isEmpty(childAccountBean.getRs().getUserName())) {
                        mEtName.setText(childAccountBean.getRs().getUserName());
                    }
                    // Checking a button fires the group's change listener, which updates
                    // departMent. Codes other than 1 or 2 leave the radio group as it was.
                    if (childAccountBean.getRs().getDepartment() == 1) {
                        mRgDepart.check(R.id.rb_develop);
                    } else if (childAccountBean.getRs().getDepartment() == 2) {
                        mRgDepart.check(R.id.rb_market);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String data) {

            }
        });

    }

    /**
     * 编辑子账号
     * account :用户名
     * password:密码
     * headImage:头像URL
     * realname：真实姓名
     * apartname：部门
     **/
    public void ChildAccountEdit(final int editType, String account, String password, String headImage, String realname, int apartname, boolean isReset) {
        // Sends the logged-in user's id together with mStudentId, the id from the launching
        // Intent, plus all the form values.
        UserRequest.ChildAccountEdit(context, UserInfoManager.getInstance(this).getUserId(), mStudentId, editType, account, password, headImage, realname, apartname, isReset, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // finish() does not return early, so the broadcast below is still sent after
                // either toast.
                if (editType == 1) {
                    ToastUtils.showBottomToast("添加成功");
                    finish();
                } else {
                    ToastUtils.showBottomToast("修改成功");
                    finish();
                }
                // A broadcast with action "RefreshMyGroupReceiver" goes out only on success.
                Intent intentReceiver = new Intent("RefreshMyGroupReceiver");
                sendBroadcast(intentReceiver);
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String data) {
                // On failure the screen also closes, so the entered data is discarded and no
                // broadcast is sent.
                if (editType == 1) {
                    ToastUtils.showBottomToast("添加失败");
                    finish();
                } else {
                    ToastUtils.showBottomToast("修改失败");
                    finish();
                }
            }
        });

    }

    /**
     * 设置重置与保留选项的勾选图标
     *
     * @param isReset
     */
    public void setTextDrawable(boolean isReset) {
        // true puts the blue check on tv_reset and the normal check on tv_save; false does the
        // reverse. setBounds is required because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        if (isReset) {
            Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_blue_check);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvReset.setCompoundDrawables(drawable1, null, null, null);
            Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_normarl_check);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvSave.setCompoundDrawables(drawable2, null, null, null);
        } else {
            Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_normarl_check);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvReset.setCompoundDrawables(drawable1, null, null, null);
            Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_blue_check);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvSave.setCompoundDrawables(drawable2, null, null, null);
        }
    }

    /**
     * 图片处理
     *
     * @param requestCode
     * @param resultCode
     * @param result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Returning here skips result.getData(), since a cancelled pick may
        // return no Intent.
        if (resultCode == RESULT_CANCELED){
            return;
        }
        // A successful pick starts the crop. Every non-cancelled crop result, including an error,
        // goes to handleCrop.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // The timestamp gives each crop its own file in the cache directory; upLoadImag deletes it
        // after a successful upload.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        // asSquare forces a 1:1 crop; the result returns with Crop.REQUEST_CROP.
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The preview comes from the local file before the upload finishes. If the upload then
            // fails, the preview stays but headImage keeps its old value.
            mIvPic.setImageURI(Crop.getOutput(result));
            ArrayList<String> path = new ArrayList<>();
            path.add(Crop.getOutput(result).getPath());
            // The upload call takes a list, so the single cropped path is wrapped in one.
            upLoadImag(path);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }
    /**
     * 图片批量上传接口
     * @param path
     */
    public void upLoadImag(final ArrayList<String> path) {
        UserRequest.upLoadImag(context, UserInfoManager.getInstance(context).getUserId(), path, new UpLoadListener() {
            @Override
            public void dataSucceed(String data) {
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(data, UpLoadImag_Bean.class);
                // Only a parsed response with flag 1 and at least one URL counts as success; any
                // other response shows the failure toast.
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> images = upLoadImag_bean.getRs();
                    if (images != null && images.size() > 0) {
                        // path.get(0) is the cropped cache file, deleted only once its upload has
                        // succeeded. The first returned URL becomes the head image sent at submit.
                        MyBitmapUtils.delFile(path.get(0));
                        headImage = images.get(0).toString();
                    } else {
                        ToastUtils.showBottomToast("提交失败");
                    }
                } else {
                    ToastUtils.showBottomToast("提交失败");
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void dataError(String data) {
                ToastUtils.showBottomToast("提交失败");
            }
        });

    }


}
