/*
 * Shows a QR code for either the contact passed in the Intent or the current user. When the Intent
 * carries a non-empty userId, the title, avatar and name come from the Intent extras. Otherwise
 * they come from UserInfoManager, which also supplies the id and type. In both cases the id and
 * type are joined with "-" and encoded as a QR bitmap in the image view. The four detail fields
 * are saved to and restored from the instance state bundle.
 */
package com.fenronia.sjt.activity.contact;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.zxing.WriterException;
import com.zxing.encoding.EncodingHandler;

public class MyQrcode_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;

    String userId;
    String userType;
    String nickName;
    String userAvatar;

    @Override
    protected int getView() {
        return R.layout.activity_my_qrcode_;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        userType = getIntent().getStringExtra("userType");
        userAvatar = getIntent().getStringExtra("userAvatar");

        // A missing or empty id falls back to the current user's own code.
        if (userId != null && !userId.equals("")) {
            tvTiitleText.setText(nickName + "的二维码");
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage(userAvatar, ivAvatar, SampleApplicationLike.getApplicationLike()
                            .getOptions());
            tvUserName.setText(nickName);
        } else {
            tvTiitleText.setText("我的二维码");
            UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
            String headerImg = UserInfoManager.getInstance(context).getHeaderImg();
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headerImg,
                    ivAvatar, SampleApplicationLike
                            .getApplicationLike().getOptions());
            tvUserName.setText(userInfoManager.getUserName());
            // These fields are overwritten so that the QR payload below uses the current user's id
            // and type.
            userId = UserInfoManager.getInstance(context).getUserId();
            userType = UserInfoManager.getInstance(context).getUserType();
        }
        try {
            // For example, id 123 with type 1 is encoded as "123-1", and 800 is passed as the
            // requested size.
            Bitmap bitmap = EncodingHandler.createQRCode(userId + "-" + userType, 800);
            ivQrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // On recreation, the values are restored under the same keys used in onSaveInstanceState.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            nickName = savedInstanceState.getString("nickName");
            userType = savedInstanceState.getString("userType");
            userAvatar = savedInstanceState.getString("userAvatar");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
        outState.putString("nickName", nickName);
        outState.putString("userType", userType);
        outState.putString("userAvatar", userAvatar);

    }

}
