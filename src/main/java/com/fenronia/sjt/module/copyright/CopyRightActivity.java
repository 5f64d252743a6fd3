package com.fenronia.sjt.module.copyright;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.prirara.cube.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class CopyRightActivity extends BaseActivity implements CopyRightContract.View {
    /**
     * Request code for the picture picker, matched again in onActivityResult.
     */
    private static final int IMAGE = 0x01;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_designerName)
    TextView mTvDesignerName;
    @Bind(R.id.tv_designerName2)
    TextView mTvDesignerName2;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_mobie)
    EditText mEtMobile;
    @Bind(R.id.et_eamil)
    EditText mEtEmail;
    /**
     * Intent extra keys written by newInstance and read back in initView.
     */
    private static String DESIGNERNAME = "DESIGNERNAME";
    private static String NAME = "NAME";
    private static String ARTID = "ARTID";
    String designerName = "";
    String name = "";
    /**
     * Stays 0 when the ARTID extra is missing.
     */
    int artID = 0;
    CopyRightContract.Presenter mPresenter;
    LoadingDialog loadingDialog;
    DragGalleryAdapter mDragAdapter;

    /**
     * Launch helper; the extras it writes are the ones initView reads.
     */
    public static void newInstance(Context context, int artID, String designerName, String name) {
        Intent intent = new Intent(context, CopyRightActivity.class);
        intent.putExtra(ARTID, artID);
        intent.putExtra(DESIGNERNAME, designerName);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_copy_right;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("版权申诉");
        designerName = getIntent().getStringExtra(DESIGNERNAME);
        name = getIntent().getStringExtra(NAME);
        artID = getIntent().getIntExtra(ARTID, 0);
        // A null or empty name leaves the layout's default text in both designer views.
        if (!TextUtils.isEmpty(designerName)) {
            mTvDesignerName.setText(designerName);
            mTvDesignerName2.setText(designerName);
        }
        if (!TextUtils.isEmpty(name)) {
            mTvName.setText(name);
        }
        // Concatenating with an empty string turns the int into display text; a missing extra
        // shows 0.
        mTvCode.setText(artID + "");
        mPresenter = new CopyRightPresenter(this);

    }

    @OnClick({R.id.btn_t})
    public void onClickView(View view) {
        // Checks run in field order and stop at the first failure with a toast: evidence, name,
        // phone, then email. The email may be empty but otherwise must pass StringUtil.isEmail.
        switch (view.getId()) {
            case R.id.btn_t:
                final String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showBottomToast("证据不能为空");
                    return;
                }
                final String content_name = mEtName.getText().toString();
                if (TextUtils.isEmpty(content_name)) {
                    ToastUtils.showBottomToast("姓名不能为空");
                    return;
                }
                final String mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showBottomToast("电话不能为空");
                    return;
                }
                final String eamil = mEtEmail.getText().toString();
                if (!TextUtils.isEmpty(eamil) && !StringUtil.isEmail(eamil)) {
                    ToastUtils.showBottomToast("您输入的邮箱格式有误");
                    return;
                }
                // The gallery's picked images decide the path. With none, the complaint is sent at
                // once with an empty URL list and hasData true, and no dialog is shown. With one
                // or more, an upload runs first.
                final ArrayList<String> parcelData = mDragAdapter.getParcelData();
                if (parcelData == null || parcelData.size() == 0) {
                    mPresenter.addComplain(artID, content, content_name, mobile, eamil, new ArrayList<String>(), true);
                    return;
                }
                // The dialog is created on first use and reused for later submits.
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(CopyRightActivity.this);
                loadingDialog.showDialog();
                mPresenter.uploadFile(parcelData);

                break;
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Four-column grid for the picked images; setHasFixedSize lets the RecyclerView skip
        // re-measuring itself when its items change.
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(gridLayoutManager);
        mRvGallery.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> pictruePath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    if (pictruePath != null && pictruePath.size() >= 1) {
                        mDragAdapter.addItems(pictruePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the multi-image picker in multi mode with the camera shown and at most count
     * selections, but only once storage permission is granted. A refusal does nothing. The
     * selection returns through onActivityResult under IMAGE.
     */
    public void choosePictures(final int count) {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                //打开多图选择器
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // max select image amount
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
                // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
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
    public void addComplainSuccess() {
        if (loadingDialog != null)
            loadingDialog.hideDialog();
        ToastUtils.showBottomToast("申诉成功,感谢您的反馈");
        finish();
    }

    @Override
    public void addComplainFail() {
        if (loadingDialog != null)
            loadingDialog.hideDialog();
    }

    @Override
    public void uploadFile(List<String> fileUrls) {
        final String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showBottomToast("证据不能为空");
            return;
        }
        final String content_name = mEtName.getText().toString();
        if (TextUtils.isEmpty(content_name)) {
            ToastUtils.showBottomToast("姓名不能为空");
            return;
        }
        final String mobile = mEtMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showBottomToast("电话不能为空");
            return;
        }
        final String eamil = mEtEmail.getText().toString();
        if (!TextUtils.isEmpty(eamil) && !StringUtil.isEmail(eamil)) {
            ToastUtils.showBottomToast("您输入的邮箱格式有误");
            return;
        }

        // hasData is false on this path, unlike the no-picture submit in onClickView.
        mPresenter.addComplain(artID, content, content_name, mobile, eamil, fileUrls, false);
    }

    @Override
    public void uploadFileFail() {
        if (loadingDialog != null)
            loadingDialog.hideDialog();
    }
}
