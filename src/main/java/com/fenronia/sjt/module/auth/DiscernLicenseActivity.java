/*
 * Lets the user pick one business-license photo, uploads it for recognition and, when the server
 * returns readable company data, passes that data to LicenseCertifyActivity.newInstance. The
 * picture flows from openPic through the image selector to onActivityResult, which compresses it,
 * keeps it as the only entry in paths and uploads it. uploadPic checks the reply and hands good
 * results to uploadPicSuccess. isShowNext becomes true only there, which switches the image tap
 * from picking to previewing and makes onResume show the next and re-upload controls.
 */
package com.fenronia.sjt.module.auth;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.CompanyAuthPicBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CompanySubBean;
import com.fenronia.sjt.bean.CompanyUploadInfoBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 营业执照认证
 */
public class DiscernLicenseActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.ll_next)
    LinearLayout llNext;
    @Bind(R.id.tv_again_upload)
    TextView tvAgainUpload;

    CompanySubBean jsonBean;
    /**
     * Holds at most one path, the compressed copy of the last picked image, because
     * onActivityResult clears it before adding.
     */
    ArrayList<String> paths = new ArrayList<>();

    /**
     * Stays false until uploadPicSuccess reaches newInstance; read by the image tap, initData and
     * onResume.
     */
    private boolean isShowNext = false;

    private final static int IMAGE = 1;

    @OnClick({R.id.iv_pic, R.id.ll_next, R.id.tv_again_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Before a successful recognition a tap picks a photo; afterward it previews the
                // kept picture at index 0.
                if (isShowNext) {
                    if (paths == null || paths.size() == 0) {
                        return;
                    }
                    startActivity(new Intent(this, PictureReference_Activity.class).putExtra("position", 0)
                            .putStringArrayListExtra("pictureReference", paths));
                } else {
                    openPic();
                }
                break;
            case R.id.ll_next:
                // The next button uploads the kept path again with count 1, the same call made
                // right after picking; with no path it only shows a toast asking for the license.
                if (paths.size() == 0) {
                    ToastUtils.showBottomToast("请上传营业执照");
                    return;
                }
                uploadPic(paths, 1);
                break;
            // Re-upload always opens the picker, since the image tap previews once isShowNext is
            // true.
            case R.id.tv_again_upload:
                openPic();
                break;
        }
    }

    private void openPic() {
        // The storage permission is asked for first. If permission is denied, or the user is
        // sent to the settings page, nothing happens here.
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 1);
                // 设置模式
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, IMAGE);
            }

            @Override
            public void noPermission() {
            }

            @Override
            public void toSettingPage() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the IMAGE request with RESULT_OK is handled, so a canceled pick leaves paths and
        // the shown image as they were.
        if (resultCode == RESULT_OK && requestCode == IMAGE) {
            // 获取图片路径列表
            ArrayList<String> list = data.getStringArrayListExtra("select_result");

            // No selection or an empty first path returns early and keeps the previous picture.
            if (list == null || list.size() < 1) return;

            if (TextUtils.isEmpty(list.get(0))) return;
            // The first picked file is compressed by CompressHelper, and the compressed file's
            // absolute path is what gets shown and uploaded.
            String pic = CompressHelper.getDefault(getApplicationContext()).compressToFile(new File(list
                    .get(0))).getAbsolutePath();
            paths.clear();
            paths.add(pic);
            mIvPic.setImageBitmap(BitmapFactory.decodeFile(pic));
            uploadPic(paths, 1);
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name;
     * FINISH_ONE_ACTIVITY closes this screen and other events are ignored.
     */
    public void onEventMainThread(EventObject obj) {
        if (obj.what == TagConfig.EventWhat.FINISH_ONE_ACTIVITY) {
            finish();
        }
    }

    /**
     * Sends the pictures with the user id and num. A null parse shows a fixed retry notice; a flag
     * other than 1 or an empty rs shows the server message, or that notice when the message is
     * empty. Only flag 1 with at least one rs entry goes on to uploadPicSuccess with the raw
     * reply.
     */
    private void uploadPic(final ArrayList<String> pics, int num) {
        UserRequest.upLoadImag(this, UserInfoManager.getInstance(this).getUserId(), num, pics, new
                UpLoadListener() {
                    @Override
                    public void dataSucceed(String result) {
                        CompanyAuthPicBean bean = new Gson().fromJson(result, CompanyAuthPicBean.class);
                        if (bean == null) {
                            ToastUtils.showBottomToast("识别失败,请重新上传营业执照");
                            return;
                        }
                        if (bean.getFlag() == 1) {
                            List<CompanyAuthPicBean.RsBean> rs = bean.getRs();
                            if (rs != null && rs.size() > 0) {
                                uploadPicSuccess(result);
                            } else {
                                if (!TextUtils.isEmpty(bean.getMsg())) {
                                    ToastUtils.showBottomToast(bean.getMsg());
                                } else {
                                    ToastUtils.showBottomToast("识别失败,请重新上传营业执照");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtils.showBottomToast(bean.getMsg());
                            } else {
                                ToastUtils.showBottomToast("识别失败,请重新上传营业执照");
                            }
                        }
                    }

                    @Override
                    public void dataError(String errorCode) {
                        // The error string is read as JSON with a msg field, and an empty msg
                        // falls back to the retry notice.
                        CommonBean bean = new Gson().fromJson(errorCode, CommonBean.class);
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            ToastUtils.showBottomToast(bean.getMsg());
                        } else {
                            ToastUtils.showBottomToast("识别失败,请重新上传营业执照");
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }

    /**
     * Parses the reply again and uses only rs[0]: its jsonInfo becomes a CompanySubBean field by
     * field, and its image URL goes with that bean to newInstance.
     */
    private void uploadPicSuccess(String result) {
        CompanyAuthPicBean bean = new Gson().fromJson(result, CompanyAuthPicBean.class);
        if (bean == null) return;
        if (bean.getFlag() == 1) {
            List<CompanyAuthPicBean.RsBean> rs = bean.getRs();
            if (rs != null && rs.size() > 0) {
                // Cleared first so an earlier result cannot carry over; when jsonInfo is empty the
                // method returns here and isShowNext stays as it was.
                jsonBean = null;
                if (!TextUtils.isEmpty(rs.get(0).getJsonInfo())) {
                    jsonBean = new CompanySubBean();
                    CompanyUploadInfoBean data = new Gson().fromJson(rs.get(0)
                            .getJsonInfo(), CompanyUploadInfoBean.class);
                    jsonBean.setAddress(data.getAddress());
                    jsonBean.setName(data.getName());
                    jsonBean.setPerson(data.getPerson());
                    jsonBean.setReg_num(data.getReg_num());
                    jsonBean.setValid_period(data.getValid_period());
                    jsonBean.setEstablish_date(data.getEstablish_date());
                    jsonBean.setCaptial(data.getCaptial());
                    jsonBean.setBusiness(data.getBusiness());
                }
                if (jsonBean == null) return;

                // Set before calling newInstance so the next onResume shows the next and re-upload
                // controls and later image taps preview.
                isShowNext = true;
                LicenseCertifyActivity.newInstance(this, jsonBean, rs.get(0)
                        .getImgUrl());
            }
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_discern_license;
    }

    @Override
    protected void initData() {
        // The right-hand title area is hidden, and the button visibility follows isShowNext, which
        // starts false, as in onResume.
        rlRight.setVisibility(View.GONE);
        if (isShowNext) {
            llNext.setVisibility(View.VISIBLE);
            tvAgainUpload.setVisibility(View.VISIBLE);
        } else {
            llNext.setVisibility(View.GONE);
            tvAgainUpload.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("营业执照认证");
        // Registered here and unregistered in onDestroy, so finish events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeating the check here makes the controls appear whenever the screen resumes after a
        // successful recognition.
        if (isShowNext) {
            llNext.setVisibility(View.VISIBLE);
            tvAgainUpload.setVisibility(View.VISIBLE);
        } else {
            llNext.setVisibility(View.GONE);
            tvAgainUpload.setVisibility(View.GONE);
        }
    }
}
