/*
 * Lets the user bind or unbind a service account. It shows one of two panels, chosen from the
 * stored binding flag, and has three buttons. The save button works in order: it asks for storage
 * permission, fetches the QR code content from the server, then EncodeQRCodeTask renders the code
 * off the main thread and saves it to the gallery. The other two buttons first show a confirm
 * dialog: one opens an external app, the other sends the unbind request. loadingDialog is created
 * in initData and is shown and hidden only by the task.
 */
package com.fenronia.sjt.module.wx_service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.FilesUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.zxing.encoding.EncodingHandler;

public class OpenWxServiceActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    @Bind(R.id.tv_open_wx)
    TextView tvOpenWx;
    @Bind(R.id.tv_unbind_wx_service)
    TextView tvUnbindWxService;
    @Bind(R.id.rl_no_open_service)
    RelativeLayout rlNoOpenService;
    @Bind(R.id.rl_has_open_service)
    RelativeLayout rlHasOpenService;

    LoadingDialog loadingDialog;

    /**
     * Read once in initView from UserInfoManager and used only to choose which panel is shown.
     */
    private boolean isHasOPenWxService = false;
    /**
     * Last QR code content returned by the server; each successful fetch overwrites it.
     */
    private String qrCodeUrl = "";


    public static void newInstance(Context context) {
        Intent intent = new Intent(context, OpenWxServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_open_wx_service;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("开通微信服务");
        // The save button starts green and enabled on every setup; only a successful save turns it
        // gray and disables it.
        tvSaveQrCode.setBackgroundResource(R.drawable.shape_round_green1);
        tvSaveQrCode.setEnabled(true);
        isHasOPenWxService = UserInfoManager.getInstance(this).isHasWeChatBinding();
        // Exactly one of the two panels is visible after this branch.
        if (isHasOPenWxService) {
            rlHasOpenService.setVisibility(View.VISIBLE);
            rlNoOpenService.setVisibility(View.GONE);
        } else {
            rlHasOpenService.setVisibility(View.GONE);
            rlNoOpenService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // The right-hand slot of the title bar is hidden on this screen.
        rlRight.setVisibility(View.GONE);
        // Created here for the task, which checks it for null before showing or hiding it.
        loadingDialog = new LoadingDialog(this);
    }


    /**
     * Each branch matches one of the three ids whose clicks the binder routes here.
     */
    @OnClick({R.id.tv_save_qr_code, R.id.tv_open_wx, R.id.tv_unbind_wx_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_qr_code:
                // The fetch starts only when permission is granted; denial, or being sent to the
                // settings page, does nothing further here.
                PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        getQrCodeUrl();
                    }

                    @Override
                    public void noPermission() {

                    }

                    @Override
                    public void toSettingPage() {

                    }
                });

                break;
            case R.id.tv_open_wx:
                // Leaving for the external app needs confirmation; cancelling keeps the user on
                // this screen.
                BaseDialog.showDialg(OpenWxServiceActivity.this, "是否离开此页面，前往微信", "前往", "再想想", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        toWeChatApp();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_unbind_wx_service:
                // The unbind request is sent only from the confirm button of this dialog.
                BaseDialog.showDialg(context, "解除绑定可能会错过重要消息通知商机，是否确定进行解绑？", "解绑", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        unbindWxService();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void getQrCodeUrl() {
        UserRequest.GetQrCodeUrl(this, UserInfoManager.getInstance(this).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String bodyStr) {
                Gson gson = new Gson();
                CommonRsBean commonRsBean = gson.fromJson(bodyStr, CommonRsBean.class);
                // A response is usable only when it parses, its flag equals 1 and rs is not empty;
                // anything else shows the retry toast.
                if (commonRsBean == null || commonRsBean.getFlag() != 1 || TextUtils.isEmpty(commonRsBean.getRs())) {
                    ToastUtils.showBottomToast("获取二维码失败，请重试");
                } else {
                    //生成二维码
                    qrCodeUrl = commonRsBean.getRs();
                    new EncodeQRCodeTask().execute(qrCodeUrl);
                }
            }

            @Override
            public void dataError(String bodyStr) {
                ToastUtils.showBottomToast("获取二维码失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String bodyStr) {
                // This callback applies the same check, so a body with flag 1 and content still
                // produces and saves the QR code here.
                Gson gson = new Gson();
                CommonRsBean commonRsBean = gson.fromJson(bodyStr, CommonRsBean.class);
                if (commonRsBean == null || commonRsBean.getFlag() != 1 || TextUtils.isEmpty(commonRsBean.getRs())) {
                    ToastUtils.showBottomToast("获取二维码失败，请重试");
                } else {
                    qrCodeUrl = commonRsBean.getRs();
                    //生成二维码
                    new EncodeQRCodeTask().execute(qrCodeUrl);
                }
            }
        });

    }

    /**
     * 打开微信
     */
    private void toWeChatApp() {
        try {
            // A launcher intent aimed at a fixed package and activity; NEW_TASK starts it in its
            // own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // If that package is not installed, startActivity throws ActivityNotFoundException and
            // a toast asks the user to install it.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showBottomToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    private void unbindWxService() {
        UserRequest.UntieWechatBinding(this, UserInfoManager.getInstance(this).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String bodyStr) {
                Gson gson = new Gson();
                CommonBean commonRsBean = gson.fromJson(bodyStr, CommonBean.class);
                // Any flag other than 1, or a body that fails to parse, counts as a failed unbind.
                if (commonRsBean == null || commonRsBean.getFlag() != 1) {
                    ToastUtils.showBottomToast("解绑失败，请重试");
                } else {
                    ToastUtils.showBottomToast("解除绑定成功");
                    // Closing the screen is the only follow-up to success; the panels are not
                    // switched.
                    finish();
                }
            }

            @Override
            public void dataError(String bodyStr) {
                ToastUtils.showBottomToast("解绑失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String bodyStr) {
                // Uses the same flag check as dataSucceed, but on success it only shows the toast
                // and leaves the screen open.
                Gson gson = new Gson();
                CommonBean commonRsBean = gson.fromJson(bodyStr, CommonBean.class);
                if (commonRsBean == null || commonRsBean.getFlag() != 1) {
                    ToastUtils.showBottomToast("解绑失败，请重试");
                } else {
                    ToastUtils.showBottomToast("解除绑定成功");
                }
            }
        });

    }

    /**
     * Renders the QR code and saves it off the main thread, with the loading dialog shown around
     * the work; the Boolean result says whether the image was saved.
     */
    private class EncodeQRCodeTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (loadingDialog != null) {
                loadingDialog.showDialog();
            }
        }

        @Override
        protected Boolean doInBackground(String... iconUrl) {
            // 第一个参数：生成二维码的字符串
            // 第二个参数：生成的二维码图片的宽度和高度
            // 第三个参数：logo位图
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qrcode_logo);
            // Only the first argument is read; both call sites pass qrCodeUrl, and 1000 is used as
            // the image size in pixels.
            Bitmap resultBitmap = EncodingHandler.createQRCodeWithLogo(iconUrl[0], 1000, logoBitmap);

            boolean result = false;
            // A null bitmap skips the save and returns false, which leads to the failure toast.
            if (resultBitmap != null) {
                // 保存图片到相册
                result = FilesUtil.saveImage(OpenWxServiceActivity.this, resultBitmap);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            if (loadingDialog != null) {
                loadingDialog.hideDialog();
            }

            // After a successful save the button turns gray and is disabled, so this screen cannot
            // save the code twice; initView enables it again when the screen is set up anew.
            if (s) {
                ToastUtils.showBottomToast("保存成功");
                tvSaveQrCode.setBackgroundResource(R.drawable.shape_round_gray2);
                tvSaveQrCode.setEnabled(false);
            } else {
                ToastUtils.showBottomToast("保存二维码失败，请重试");
            }

        }

    }
}
