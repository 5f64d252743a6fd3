/*
 * Lets a provider sign up for a procurement demand by entering a contact name, phone and
 * description, plus optional pictures. Picked images go into a drag gallery adapter. On submit,
 * checkInput validates the three text fields, then dealWithData either sends the sign-up at once
 * or runs UploadImageTask, which compresses local images to temporary files. upLoadImag then sends
 * those files and merges the returned URLs with the already-remote ones before signUpDemand. A
 * successful sign-up stores name and phone for prefilling, posts an EventBus event and closes the
 * screen.
 */
package com.fenronia.sjt.module.procurement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 确定报名
 */
public class ConfirmSignUpDemandActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_sign_up_notice)
    LinearLayout llSignUpNotice;
    @Bind(R.id.et_provider_name)
    EditText etProviderName;
    @Bind(R.id.et_provider_phone)
    EditText etProviderPhone;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_sign_up)
    TextView tvSignUp;

    /**
     * Request code that links the selector launched in choosePictures to the result handled in
     * onActivityResult.
     */
    private static final int IMAGE = 1;
    /**
     * Holds the picked image paths; dealWithData reads them back through getParcelData.
     */
    private DragGalleryAdapter mDragAdapter;
    /**
     * Id sent with the sign-up request. initView replaces the "0" default with the intent extra,
     * which is null if the screen was started without that extra.
     */
    private String procureId = "0";
    /**
     * Working list of image addresses for one submission. dealWithData replaces it,
     * UploadImageTask trims it to remote entries, and upLoadImag extends it with newly uploaded
     * URLs.
     */
    private ArrayList<String> uploadUrls = new ArrayList<>();
    /**
     * Shown while images are compressed and while requests run; created in initView, which is why
     * hideDiolog checks for null.
     */
    private LoadingDialog loadingDialog;

    /**
     * The procureId extra put here is the only value this screen reads from its intent.
     */
    public static void newInstance(Context context,String procureId) {
        Intent intent = new Intent(context, ConfirmSignUpDemandActivity.class);
        intent.putExtra("procureId",procureId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_confirm_sign_up_demand;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("确定报名");
        procureId = getIntent().getStringExtra("procureId");
        loadingDialog = new LoadingDialog(this);
        initRecyclerView();
        // Prefills the contact fields from the values stored after the last successful sign-up in
        // signUpDemand; an empty stored value leaves the field unchanged.
        String name = SpUtil.getString(context,"save_procure_provider_name");
        if (!TextUtils.isEmpty(name)){
            etProviderName.setText(name);
        }
        String phone = SpUtil.getString(context,"save_procure_provider_phone");
        if (!TextUtils.isEmpty(phone)){
            etProviderPhone.setText(phone);
        }
    }

    @Override
    protected void initData() {
        // On API 19 and above the status bar is made translucent and tinted, with dark text; below
        // that, translucency is switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);//设置状态栏透明
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            //设置状态栏文字黑色
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {

    }

    private void initRecyclerView() {
        mDragAdapter = new DragGalleryAdapter(this);

        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);

        // Four columns, so picked images wrap into rows of four.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(manager);

        mRvGallery.setLayoutManager(manager);
    }

    /**
     * 选择图片
     * @param total_count_image 最多可选图片数
     */
    public void choosePictures(final int total_count_image) {
        // The selector opens only after storage permission is granted, and its result returns to
        // onActivityResult under request code IMAGE.
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra("show_camera", true);
                // max select image amount
                intent.putExtra("max_select_count", total_count_image);
                // select mode: multi
                intent.putExtra("select_count_mode", 1);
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
        // Cancelled selections and results for other request codes are ignored, and a missing or
        // empty list adds nothing.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> imageList = data.getStringArrayListExtra("select_result");
            if (imageList != null && imageList.size() >= 1) {
                mDragAdapter.addItems(imageList);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Hides the soft keyboard attached to the name field before the screen closes.
                KeyBoardUtils.closeKeybord(this,etProviderName);
                finish();
                break;
            case R.id.tv_sign_up:
                // checkInput shows its own toast on failure, so returning here is enough.
                if (!checkInput()){
                    return;
                }
                dealWithData();
                break;
            default:
                break;
        }
    }

    private void dealWithData(){
        // The previous list is emptied, then uploadUrls is replaced with the adapter's current
        // list.
        uploadUrls.clear();
        uploadUrls = mDragAdapter.getParcelData();
        // With no pictures the sign-up is sent at once with an empty list; otherwise local images
        // must be compressed and uploaded first.
        if (uploadUrls.size() == 0){
            signUpDemand(new ArrayList<String>());
        }else{
            new UploadImageTask().execute();
        }

    }

    /**
     * Compresses images off the main thread. The result is the list of compressed temporary file
     * paths: empty when every image is already remote, null when any image could not be processed.
     */
    private class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.showDialog();
        }

        @Override
        protected ArrayList<String> doInBackground(String... arg0) {
            ArrayList<String> paths = new ArrayList<String>(); // 上传的图片地址
            Bitmap bitmap = null;
            ArrayList<String> noNetPaths = new ArrayList<String>(); // 未处理的图片地址
            // Splits uploadUrls in place: an entry containing "http" counts as already uploaded
            // and stays, and any other entry moves to noNetPaths. For example, entries A (contains
            // http) and B (local path) leave uploadUrls as [A] and noNetPaths as [B].
            Iterator<String> iterator = uploadUrls.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                if (path.contains("http")) {  // 网络图片
                } else {  // 本地图片
                    noNetPaths.add(path);
                    iterator.remove();
                }
            }
            if (noNetPaths.size() > 0) {
                for (String path : noNetPaths) {
                    try {
                        // Each local image is scaled down and saved under a name taken from the
                        // current time in milliseconds. A null bitmap is turned into an
                        // IOException so it takes the same failure path.
                        bitmap = MyBitmapUtils.getSmallBitmap(path);
                        if (bitmap == null) {
                            throw new IOException(path);
                        }
                        String savePath = MyBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + "");
                        paths.add(savePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Deletes the files already saved in this run so a failure leaves no
                        // temporary copies; the null return signals failure to onPostExecute.
                        delPathAll(paths);
                        return null;
                    }
                }
            }
            return paths;
        }

        @Override
        protected void onPostExecute(ArrayList<String> paths) {
            super.onPostExecute(paths);
            loadingDialog.hideDialog();
            // On failure a toast is shown and nothing is submitted; the form stays open for
            // another try.
            if (null == paths) {
                ToastUtils.showBottomToast("上传图片失败");
                return;
            }
            // An empty list means nothing local was picked, so uploadUrls holds only remote
            // entries and goes straight to sign-up.
            if (null == paths || paths.size() == 0) { // 未添加图片或没有新添加的图片
               signUpDemand(uploadUrls);
            } else { // 开始上传图片
                // Uploads the compressed files under the current user's id.
                upLoadImag(UserInfoManager.getInstance(ConfirmSignUpDemandActivity.this).getUserId(),paths);
            }
        }
    }
    /**
     * Every callback that reports a result deletes the temporary files first, so they last only
     * for this request.
     */
    public void upLoadImag(String oId,final ArrayList<String> path) {
        UserRequest.upLoadImag(context, oId,path, new UpLoadListener() {
            @Override
            public void dataSucceed(String object) {
                hideDiolog();
                delPathAll(path);
                Gson gson = new Gson();
                UpLoadImag_Bean upLoadImag_bean = gson.fromJson(object, UpLoadImag_Bean.class);
                // Success needs a parsed bean with flag 1 and a non-empty rs list. The returned
                // URLs are appended after the remote entries kept by UploadImageTask, and the
                // combined list is sent; for example, uploadUrls [A] with rs [C, D] signs up with
                // [A, C, D].
                if (null != upLoadImag_bean && upLoadImag_bean.getFlag() == 1) {
                    List<String> newUrls = upLoadImag_bean.getRs();
                    if (newUrls != null && newUrls.size() > 0) {
                        uploadUrls.addAll(newUrls);
                       signUpDemand(uploadUrls);
                    } else {

                        ToastUtils.showBottomToast("上传图片失败");
                    }
                } else {

                    ToastUtils.showBottomToast("上传图片失败");
                }
            }

            @Override
            public void dataError(String object) {
                hideDiolog();
                delPathAll(path);
                ToastUtils.showBottomToast("上传图片失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 删除文件
     *
     * @param paths
     */
    public void delPathAll(ArrayList<String> paths) {
        // In this class it is called only with the compressed temporary copies, never with the
        // user's picked originals.
        for (String path : paths) {

            MyBitmapUtils.delFile(path);
        }
    }
    private void signUpDemand(List<String> urls) {
        // The dialog stays up until one of the three request callbacks calls hideDiolog.
        loadingDialog.showDialog();
        String name = etProviderName.getText().toString();
        String phone = etProviderPhone.getText().toString();
        String desc = etDesc.getText().toString();
        // Sends the user id, procureId, contact fields, description and image URLs; urls is empty
        // when no pictures were picked.
        UserRequest.ProcureApplyAdd(this, UserInfoManager.getInstance(this).getUserId(), procureId, name, phone, desc,
                urls, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String object) {
                        hideDiolog();
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(object, CommonBean.class);
                        if (null == commonBean) {
                            ToastUtils.showBottomToast("报名失败");
                            return;
                        }
                        // Only flag 1 counts as success. The name and phone stored here are read
                        // from the fields when the response arrives, and initView prefills them
                        // next time; any other flag shows the server's message.
                        if (commonBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                            SpUtil.setString(context,"save_procure_provider_name",etProviderName.getText().toString());
                            SpUtil.setString(context,"save_procure_provider_phone",etProviderPhone.getText().toString());
                            // Posts SIGN_UP_PROCURE_DEMAND_SUCCESS on the default EventBus before
                            // the screen closes.
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SIGN_UP_PROCURE_DEMAND_SUCCESS,null));
                            finish();
                        } else {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void dataError(String object) {
                        // The error body is also parsed as CommonBean; its message is shown when
                        // present, otherwise a generic failure toast.
                        hideDiolog();
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(object, CommonBean.class);
                        if (null == commonBean|| TextUtils.isEmpty(commonBean.getMsg())) {
                            ToastUtils.showBottomToast("报名失败");
                            return;
                        }
                        ToastUtils.showBottomToast(commonBean.getMsg());
                    }

                    @Override
                    public void dataSucceedFlag0(String object) {
                        hideDiolog();

                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(object, CommonBean.class);
                        if (null == commonBean) {
                            ToastUtils.showBottomToast("报名失败");
                            return;
                        }

                        if (commonBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                            SpUtil.setString(context,"save_procure_provider_name",etProviderName.getText().toString());
                            SpUtil.setString(context,"save_procure_provider_phone",etProviderPhone.getText().toString());
                            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SIGN_UP_PROCURE_DEMAND_SUCCESS,null));
                            finish();
                        } else {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Safe to call more than once; upLoadImag callbacks call it even though onPostExecute already
     * hid the dialog.
     */
    private void hideDiolog() {
        if (null != loadingDialog) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Checks name, then phone, then description, stopping at the first empty one with its own
     * toast. Only zero length fails, so a value made of spaces passes.
     */
    private boolean checkInput(){
        if (TextUtils.isEmpty(etProviderName.getText().toString())){
            ToastUtils.showBottomToast("请填写联系人称呼");
            return false;
        }
        if (TextUtils.isEmpty(etProviderPhone.getText().toString())){
            ToastUtils.showBottomToast("请填写联系人电话");
            return false;
        }
        if (TextUtils.isEmpty(etDesc.getText().toString())){
            ToastUtils.showBottomToast("请填写报名信息");
            return false;
        }
        return true;
    }
}
