/*
 * Lets the user submit an image for enterprise certification and shows the state of an earlier
 * request. initData asks the server for the certification record of type "1", and getUserCertify
 * maps its status onto the status text, the stored image and which pick controls stay visible.
 * Tapping the picker or the reselect button opens a one-image selector, and onActivityResult saves
 * a reduced copy and keeps its path in upLoadPath. Save uploads that copy through upLoadImag,
 * which on success deletes the copy, clears the path and passes the returned image address to
 * subUserCertify.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.Authen_Bean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 企业认证
 */
public class EnterpriseAuthen_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_uploadIamg)
    ImageView ivUploadIamg;

    @Bind(R.id.iv_selectPhoto)
    ImageView ivSelectPhoto;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tipTitle)
    TextView tvTipTitle;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.btn_reSelect)
    Button btnReSelect;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    /**
     * Path of the reduced local copy waiting to be uploaded. Empty means nothing is pending, which
     * is what the save button checks before uploading.
     */
    String upLoadPath="";
    /**
     * Request code that ties the selector's result back to onActivityResult.
     */
    private static final int IMAGE=1;

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Certification type "1" here matches the certifyType passed to subUserCertify after an
        // upload. true asks the request to show its loading dialog.
        getUserCertify(UserInfoManager.getInstance(context).getUserId(),"1",true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call returns, so nothing may touch them before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("企业认证");
        // The title bar's right-hand text is reused as the save button, made visible and drawn in
        // white.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
    }



    @Override
    protected int getView() {
        return R.layout.activity_enterprise_authen_;
    }

    @OnClick({R.id.btn_reSelect, R.id.iv_selectPhoto, R.id.tv_right})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The picker image and the reselect button open the same selector: camera allowed and
            // at most one image, so select_result holds a single path.
            case R.id.iv_selectPhoto:
                 intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, IMAGE);
                break;
            case R.id.btn_reSelect:
                intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, IMAGE);

                break;
            case R.id.tv_right:
                // Without a saved reduced copy there is nothing to send, so the user is told to
                // choose a file and no request is made.
                if(upLoadPath==null||upLoadPath.equals("")){
                    ToastUtils.showBottomToast("请选择上传文件");
                    return;
                }
                // upLoadImag takes a list, so the single path is wrapped in one.
                ArrayList<String> strings=new ArrayList<>();
                strings.add(upLoadPath);
                upLoadImag(UserInfoManager.getInstance(context).getUserId(),strings);

                break;
        }
    }

    public void upLoadImag(final String UserId, ArrayList<String> strings){
        UserRequest.upLoadImag(context, UserId, strings, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                // The reply counts as a success only when flag equals 1 and rs holds at least one
                // address. Any other reply, a null parse or a transport error shows the same
                // submit-failed toast and leaves upLoadPath set, so save can be tapped again.
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                if(upLoadImag_bean!=null&&upLoadImag_bean.getFlag()==1){
                        List<String> upLoadResult=upLoadImag_bean.getRs();
                    if(upLoadResult!=null&&upLoadResult.size()>0){
                        // The reduced copy is deleted and the path cleared before submitting, so a
                        // second tap on save asks for a new file instead of uploading again. Only
                        // the first returned address is used, with certifyType "1".
                        MyBitmapUtils.delFile(upLoadPath);
                        upLoadPath="";
                        subUserCertify(UserId,upLoadResult.get(0),"","","1");
                    }else {
                        ToastUtils.showBottomToast("提交失败");

                    }
                }else {
                    ToastUtils.showBottomToast("提交失败");
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("提交失败");

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only selector results with RESULT_OK are handled, so a cancelled pick leaves the
        // previous choice in place.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {

            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            if (select != null && select.size() >= 1) {
                try {

                    Bitmap map = null;
                    // The first selected file is shrunk and saved under the current time in
                    // milliseconds plus ".jpg", which gives a new name on each pick.
                    map = MyBitmapUtils.getSmallBitmap(select.get(0));
                    String pathString = MyBitmapUtils.saveBitmap(map, System.currentTimeMillis() + ".jpg");
                    upLoadPath=pathString;
                    // Once the reduced copy is saved, the preview shows the original file, while
                    // the upload uses the reduced copy.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + select.get(0), ivUploadIamg, SampleApplicationLike.getApplicationLike().getOptions());
                    ivSelectPhoto.setVisibility(View.GONE);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * 获取用户认证信息
     * @param userId 用户id
     * @param type 认证类型
     */
    public void getUserCertify(final String userId, String type,boolean isShowDialog){
        // Status is translated in two steps: the server status picks a screen state, then the
        // screen state sets the texts and views. For example, status 0 with an empty businessImg
        // becomes -1 (not certified), while status 0 with an image becomes 1 (under review).
        UserRequest.getUserCertify(context, userId, type,isShowDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Authen_Bean authen_bean = new Gson().fromJson(result, Authen_Bean.class);

                // A null body or a missing rs leaves the screen unchanged.
                if(authen_bean!=null&&authen_bean.getRs()!=null) {
                     Authen_Bean.RsBean rsBean= authen_bean.getRs();
                      int status=   rsBean.getStatus();
                      int currentType;
                      switch (status){
                          case -1:
                              // 审核失败
                              currentType=0;
                              break;
                          case 0:
                              // 请求中
                              if(rsBean.getBusinessImg()==null||rsBean.getBusinessImg().equals("")) {
                                  // 未认证
                                  currentType=-1;
                              }else {
                                  currentType=1;
                              }

                              break;
                          case 1:
                              // 已通过
                              currentType=2;
                              break;
                          // Any status other than -1, 0 or 1 is shown as not certified.
                          default:
                              currentType=-1;
                              break;
                      }

                      switch (currentType){
                          case -1:
                              //未认证
                              tvStatus.setText("未认证");
                              // In the not-certified state the picker stays visible and the
                              // reselect button is hidden, so the picker is how an image is
                              // chosen.
                              btnReSelect.setVisibility(View.GONE);
                              break;
                          case 0:
                              // 认证失败
                              tvStatus.setText("审核失败");
                              // The failed, under-review and passed states all show the stored
                              // image from the server and hide the picker. The reselect button is
                              // not hidden in these states.
                              SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBusinessImg(), ivUploadIamg, SampleApplicationLike.getApplicationLike().getOptions());

                              ivSelectPhoto.setVisibility(View.GONE);
                              break;
                          case 1:
                              //审核中
                              tvStatus.setText("审核中");
                              SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBusinessImg(), ivUploadIamg, SampleApplicationLike.getApplicationLike().getOptions());

                              ivSelectPhoto.setVisibility(View.GONE);
                              break;
                          case 2:
                              // 认证成功

                              tvStatus.setText("审核通过");
                              SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBusinessImg(), ivUploadIamg, SampleApplicationLike.getApplicationLike().getOptions());

                                 ivSelectPhoto.setVisibility(View.GONE);
                              break;
                      }
                }


            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    /**
     * 申请用户认证
     * @param userId 用户id
     * @param businessImg 营业执照
     * @param certifyType 认证类型
     */
    public void subUserCertify(String userId, String businessImg, String cardImg, String oneselfName, String certifyType){

    }
}
