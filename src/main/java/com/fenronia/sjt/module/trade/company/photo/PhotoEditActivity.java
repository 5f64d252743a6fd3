/*
 * Edits one enterprise photo album. When the id is not "0", it loads the album's title and photos
 * from the server. The user can add pictures through a picker screen and change photos through a
 * full-size viewer. Save sends the whole album back in one request. The adapter holds the working
 * photo list, while originalTitleStr and initPhotoList keep the loaded copy so checkIsChange can
 * decide whether leaving needs a save prompt. Picker and viewer results return through
 * onActivityResult by request code, and a server flag of 1 on save or delete posts EventBus events
 * and finishes.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.DividerGridItemDecoration;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.module.trade.company.adapter.PhotoEditAdapter;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.SystemUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 企业相册编辑
 */
public class PhotoEditActivity extends BaseActivity {
    /**
     * Intent extra key for the album id; newInstance writes it and initView reads it.
     */
    public static final String PHOTO_ALBUM_ID = "photo_album_id";
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right_txt)
    TextView tvRightTxt;
    @Bind(R.id.et_photo_title)
    EditText etPhotoTitle;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @Bind(R.id.tv_delete_album)
    TextView tvDeleteAlbum;
    @Bind(R.id.tv_save_album)
    TextView tvSaveAlbum;
    /**
     * "0" marks an album with no server copy: no detail is fetched, delete stays disabled, and
     * saving sends "0" as albumId.
     */
    private String photoAlbumId = "0";
    private PhotoEditAdapter photoEditAdapter;
    /**
     * Backing list handed to the adapter at construction; the activity changes photos only through
     * adapter methods after that.
     */
    private List<PhotoDetailBean.RsBean.PhotoBean> PhotoList = new ArrayList<>();
    /**
     * Photo list as loaded from the server, kept as the baseline for checkIsChange; it stays empty
     * for an album with id "0".
     */
    private List<PhotoDetailBean.RsBean.PhotoBean> initPhotoList = new ArrayList<>();
    /**
     * Request code used by choosePictures and by the picker branch of onActivityResult; the
     * full-size viewer uses the literal 2 instead.
     */
    private final static int IMAGE = 1;
    LoadingDialog loadingDialog;
    /**
     * Title baseline for checkIsChange; it is empty until details arrive, so any title typed into
     * a new album counts as a change.
     */
    private String originalTitleStr = "";
    /**
     * Paths consumed by UploadImageTask; local entries are removed from this list as they are
     * picked out for compression.
     */
    private ArrayList<String> uploadUrls = new ArrayList<>();

    /**
     * Opens the editor for the given album id; pass "0" for an album that has no server copy yet.
     */
    public static void newInstance(Context context, String photoAlbumId) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra(PHOTO_ALBUM_ID, photoAlbumId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_photo_edit;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("企业相册");
        photoAlbumId = getIntent().getStringExtra(PHOTO_ALBUM_ID);
        loadingDialog = new LoadingDialog(this);
        // Two-column grid with 10dp white gaps between cells.
        GridLayoutManager manger = new GridLayoutManager(this, 2);
        mRvPhoto.setLayoutManager(manger);
        mRvPhoto.addItemDecoration(new DividerGridItemDecoration(context, DimenUtil.dip2px(10), getResources().getColor(R.color.white)));
        // initListerner registers callbacks on photoEditAdapter, so it needs this assignment to
        // have run first.
        photoEditAdapter = new PhotoEditAdapter(this, PhotoList);
        mRvPhoto.setAdapter(photoEditAdapter);
        // Only a real id starts the detail request; its reply fills the title, the baselines and
        // the adapter later, on its own callback.
        if (!TextUtils.equals(photoAlbumId, "0")) {
            //获取相册详情
            getPhotoDetail(photoAlbumId);
            tvDeleteAlbum.setEnabled(true);
        } else {
            tvDeleteAlbum.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        //设置顶部状态
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        // Meizu devices on Android 6.0 or later also get a solid white status bar with
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status icons.
        if (TextUtils.equals(SystemUtil.getDeviceBrand(), "Meizu") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = getResources().getColor(android.R.color.white);
            window.setStatusBarColor(option);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    protected void initListerner() {
        photoEditAdapter.setOnAddPhotoClickListener(new PhotoEditAdapter.OnAddPhotoClickListener() {
            @Override
            public void onAddPhotoListener(int size) {
                // Caps the picker's selection limit at 9: a size of 12 becomes 9, while a size of
                // 4 stays 4.
                if (size >= 9) {
                    PhotoEditActivity.this.choosePictures(9);
                } else {
                    PhotoEditActivity.this.choosePictures(size);
                }
            }

            @Override
            public void onLookBigPhotoListener(int position) {
                //查看大图
                ArrayList<PhotoDetailBean.RsBean.PhotoBean> photoList = photoEditAdapter.getParcelData();
                // Opens the viewer at the tapped position with the current photos; request code 2
                // makes onActivityResult replace the adapter's list with what the viewer returns.
                startActivityForResult(new Intent(context, LookBigImageDetailActivity.class).putExtra("position", position).putExtra("isPreview", false).putParcelableArrayListExtra("photoList", photoList), 2);
            }
        });
    }

    /**
     * @描述 选择图片
     */
    public void choosePictures(int size) {
        // The picker opens only after storage permission is granted; a denial or a trip to
        // settings does nothing here, so the user must tap add again.
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(PhotoEditActivity.this.context, PhotoAddDescribeActivity.class);
                intent.putExtra("show_camera", true);
                // size becomes the picker's maximum selection count; show_camera and
                // select_count_mode are fixed values.
                intent.putExtra("max_select_count", size);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, 1);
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
        if (requestCode == IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // Picker result: if the adapter has no cover yet, only the first returned photo is
                // marked main, then all of them are appended. Example: no cover and three photos
                // picked gives main on the first only; with a cover already set, none are changed.
                ArrayList<PhotoDetailBean.RsBean.PhotoBean> photoList = data.getParcelableArrayListExtra("photoList");
                for (int i = 0; i < photoList.size(); i++) {
                    if (!photoEditAdapter.isHasCover()) {
                        if (i == 0) {
                            photoList.get(i).setMain(true);
                            break;
                        }
                    }
                }
                if (photoEditAdapter != null) {
                    photoEditAdapter.addItems(photoList);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Viewer result: the returned list replaces the adapter's items wholesale and
                // becomes the working list.
                ArrayList<PhotoDetailBean.RsBean.PhotoBean> photoList = data.getParcelableArrayListExtra("photoList");
                if (photoEditAdapter != null) {
                    photoEditAdapter.setItems(photoList);
                }
            }
        }
    }

    //上传图片到服务器
    private class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {
        /**
         * Shows the loading dialog on the UI thread before the background work begins.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.showDialog();
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            //如果不是服务器的地址就表示是本地图片要压缩上传
            ArrayList<String> urlList = new ArrayList<>();//可以保存的图片Url
            ArrayList<String> smallUrlList = new ArrayList<>();
            // Splits uploadUrls: any entry without "http" counts as a local file, is copied to
            // smallUrlList and removed through the iterator, which avoids a
            // ConcurrentModificationException. Remote entries stay in uploadUrls.
            Iterator<String> it = uploadUrls.iterator();
            while (it.hasNext()) {
                String url = it.next();
                if (!url.contains("http")) {//如果不包含，表示是本地路径
                    smallUrlList.add(url);//将本地的原图复制到新list里
                    it.remove();
                }
            }
            if (smallUrlList.size() > 0) {
                for (String url : smallUrlList) {
                    try {
                        // Each local image is shrunk and saved under a name built from the current
                        // millisecond. A file that throws IOException is skipped, so the result
                        // can be shorter than smallUrlList.
                        Bitmap bitmap = MyBitmapUtils.getSmallBitmap(url);
                        urlList.add(MyBitmapUtils.saveBitmap(bitmap, "" + System.currentTimeMillis()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadingDialog.hideDialog();
                    }
                }
            }
            // Returns only the new compressed paths; remote URLs are not part of it.
            return urlList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> urlList) {
            super.onPostExecute(urlList);
            loadingDialog.hideDialog();
            // Nothing is uploaded when there were no local images or every compression failed.
            if (urlList != null && urlList.size() > 0) {
                upLoadImage(UserInfoManager.getInstance(PhotoEditActivity.this).getUserId(), urlList);
            }
        }
    }

    @OnClick({R.id.tv_delete_album, R.id.tv_save_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_album: //删除相册
                //提示删除的dalog
                BaseDialog.showDialg(PhotoEditActivity.this, "确定删除相册？", "删除相册后，相册里面的图片将同步被删除", "删除", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        //删除
                        deletePhotoAlbum();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.tv_save_album:
                //保存相册
                if (checkInput()) {
                    KeyBoardUtils.closeKeybord(context, etPhotoTitle);
                    if (TextUtils.equals(photoAlbumId, "0")) {
                        editPhotoAlbum("0");
                    } else {
                        editPhotoAlbum(photoAlbumId);
                    }
                }

                break;
        }
    }

    /**
     * @描述 编辑相册
     */
    private void editPhotoAlbum(String photoAlbum) {
        // Every callback of the request below hides this dialog.
        loadingDialog.showDialog();
        String userId = UserInfoManager.getInstance(this).getUserId();
        JSONObject object = new JSONObject();
        try {
            // The user id is sent encrypted with MyRsaUtils' public key; the other fields go as
            // plain values.
            object.put("userId", MyRsaUtils.encryptByPublic(userId));
            object.put("albumId", photoAlbum);
            object.put("albumTitle", etPhotoTitle.getText().toString());
            // The request carries the full current list rather than a diff. Each photo sends its
            // id ("0" for new uploads), URL, cover flag and remark.
            List<PhotoDetailBean.RsBean.PhotoBean> parcelData = photoEditAdapter.getParcelData();
            JSONArray photoList = new JSONArray();
            for (PhotoDetailBean.RsBean.PhotoBean photoBean : parcelData) {
                JSONObject subObject = new JSONObject();
                // A photo whose fields fail to serialize is still appended, possibly with fewer
                // keys.
                try {
                    subObject.put("photoId", photoBean.getPhotoId());
                    subObject.put("imgUrl", photoBean.getImgUrl());
                    subObject.put("isMain", photoBean.isMain());
                    subObject.put("remark", photoBean.getRemark());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                photoList.put(subObject);
            }
            object.put("photoList", photoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserRequest.EditEnterpriseAlbum(context, object, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                PhotoEditActivity.this.hideDialog();
                // A null parse result, such as from an empty body, falls through to the generic
                // error toast.
                CommonRsBean bean = new Gson().fromJson(data, CommonRsBean.class);
                if (bean != null) {
                    // Only flag 1 counts as saved. The screen then posts EDIT_PHOTO_ALBUM_SUCCESS
                    // and FINISH_COMPANY_HOME_PAGE_DETAIL_ACTIVITY and closes. Any other flag
                    // shows the server message and keeps the editor open.
                    if (bean.getFlag() == 1) {
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EDIT_PHOTO_ALBUM_SUCCESS, null));
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_COMPANY_HOME_PAGE_DETAIL_ACTIVITY, null));
                        finish();
                    } else {
                        ToastUtils.showBottomToast(bean.getMsg());
                    }
                } else {
                    ToastUtils.showBottomToast("请求错误");
                }
            }

            @Override
            public void dataError(String data) {
                ToastUtils.showBottomToast("请求错误");
                PhotoEditActivity.this.hideDialog();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ToastUtils.showBottomToast("请求错误");
                PhotoEditActivity.this.hideDialog();
            }
        });
    }

    /**
     * @描述 删除相册
     */
    private void deletePhotoAlbum() {
        UserRequest.DeleteEnterpriseAlbum(this, UserInfoManager.getInstance(this).getUserId(), photoAlbumId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Flag 1 shows the server's message, notifies listeners and closes the screen.
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null) {
                    // On success only EDIT_PHOTO_ALBUM_SUCCESS is posted, unlike a save, which
                    // also posts FINISH_COMPANY_HOME_PAGE_DETAIL_ACTIVITY. A non-1 flag here shows
                    // nothing.
                    if (bean.getFlag() == 1) {
                        ToastUtils.showBottomToast(bean.getMsg());
                        //通知相册列表界面，删除了相册
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EDIT_PHOTO_ALBUM_SUCCESS, null));
                        finish();
                    }
                }
            }

            @Override
            public void dataError(String data) {
                ToastUtils.showBottomToast("删除失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                // Flag 0 shows the server's own message when the body parses, and a generic retry
                // hint otherwise.
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null) {
                    ToastUtils.showBottomToast(bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("删除失败，请重试");
                }
            }
        });
    }

    /**
     * @描述 上传图片到服务器
     */
    public void upLoadImage(final String userId, final ArrayList<String> paths) {
        // Receives the compressed copies from UploadImageTask; upload progress callbacks are
        // ignored.
        UserRequest.upLoadImag(context, userId, paths, new UpLoadListener() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void dataSucceed(String data) {
                hideDialog();
                // The compressed temporary files are deleted after both success and failure.
                delPathAll(paths);
                UpLoadImag_Bean upLoadIml_bean = new Gson().fromJson(data, UpLoadImag_Bean.class);
                if (upLoadIml_bean != null) {
                    if (upLoadIml_bean.getFlag() == 1) {
                        List<String> files = upLoadIml_bean.getRs();
                        if (files != null && files.size() > 0) {
                            List<PhotoDetailBean.RsBean.PhotoBean> photoList = new ArrayList<>();
                            for (int i = 0; i < files.size(); i++) {
                                // Each returned URL becomes a photo with id "0", which
                                // checkIsChange reads as new, and the URL fills both the full and
                                // thumbnail fields. Example: no cover and three URLs gives main on
                                // the first one only.
                                PhotoDetailBean.RsBean.PhotoBean photoBean = new PhotoDetailBean.RsBean.PhotoBean();
                                if (!photoEditAdapter.isHasCover()) {
                                    if (i == 0) {
                                        //如果没有封面默认第一张为封面
                                        photoBean.setMain(true);
                                    } else {
                                        photoBean.setMain(false);
                                    }
                                } else {
                                    photoBean.setMain(false);
                                }
                                photoBean.setPhotoId("0");
                                photoBean.setImgUrl(files.get(i));
                                photoBean.setThumbnailImgUrl(files.get(i));

                                photoList.add(photoBean);
                            }
                            photoEditAdapter.addItems(photoList);
                        }else{
                            ToastUtils.showBottomToast("上传图片失败");
                        }
                    }else{
                        ToastUtils.showBottomToast("上传图片失败");
                    }
                } else {
                    ToastUtils.showBottomToast("上传图片失败");
                }

            }

            @Override
            public void dataError(String data) {
                hideDialog();
                delPathAll(paths);
                ToastUtils.showBottomToast("上传图片失败");
            }
        });
    }

    /**
     * @描述 删除指定的图片本地
     */
    public void delPathAll(ArrayList<String> paths) {
        // Deletes each path with MyBitmapUtils.delFile; an empty list does nothing.
        for (String str : paths) {
            MyBitmapUtils.delFile(str);
        }
    }

    /**
     * Checks for null because loadingDialog is only created in initView.
     */
    private void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * @描述 获取相册详情
     */
    private void getPhotoDetail(String photoAlbumId) {
        // Failures only show a toast; the editor stays open with a blank title and no photos.
        UserRequest.GetEnterpriseAlbum(this, UserInfoManager.getInstance(this).getUserId(), photoAlbumId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                PhotoDetailBean photoDetailBean = new Gson().fromJson(data, PhotoDetailBean.class);
                if (photoDetailBean != null) {
                    PhotoDetailBean.RsBean rsBean = photoDetailBean.getRs();
                    if (rsBean != null) {
                        setPhotoDetail(rsBean);
                    }
                }
            }

            @Override
            public void dataError(String data) {
                ToastUtils.showBottomToast("获取失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ToastUtils.showBottomToast("获取失败，请重试");
            }
        });
    }

    /**
     * @描述 填充相册详情
     */
    private void setPhotoDetail(PhotoDetailBean.RsBean rsBean) {
        // Title field and baseline get the same value, so an untouched title does not count as a
        // change.
        etPhotoTitle.setText(rsBean.getAlbumTitle());
        originalTitleStr = rsBean.getAlbumTitle();
        // initPhotoList holds the same list reference that is passed to addItems below.
        initPhotoList = rsBean.getPhotoList();
        List<PhotoDetailBean.RsBean.PhotoBean> photoList = rsBean.getPhotoList();
        // A null or empty photo list leaves the adapter unchanged.
        if (photoList != null && photoList.size() > 0) {
            photoEditAdapter.addItems(photoList);
        }
    }

    @Override
    public boolean onKeyBackClick() {
        // With unsaved changes, the back key is consumed and a save-or-discard dialog opens.
        // Saving keeps the screen open until the server confirms, and discarding finishes without
        // saving.
        if (checkIsChange()) {
            //保存提醒
            BaseDialog.showDialg(PhotoEditActivity.this, "你的相册资料修改还未保存，是否保存", "保存", "放弃", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    //保存
                    if (checkInput()) {
                        KeyBoardUtils.closeKeybord(context, etPhotoTitle);
                        if (TextUtils.equals(photoAlbumId, "0")) {
                            editPhotoAlbum("0");
                        } else {
                            editPhotoAlbum(photoAlbumId);
                        }
                    }
                }

                @Override
                public void cancel() {
                    //放弃
                    KeyBoardUtils.closeKeybord(context, etPhotoTitle);
                    finish();
                }
            });
            return true;
        } else {
            // With no changes, the base class handles the back press as usual.
            return super.onKeyBackClick();
        }
    }

    @Override
    public boolean onMyBackClick() {
        // Same prompt and flow as onKeyBackClick, for the onMyBackClick path; keep the two in step
        // when changing either.
        if (checkIsChange()) {
            //保存提醒
            BaseDialog.showDialg(PhotoEditActivity.this, "你的相册资料修改还未保存，是否保存", "保存", "放弃", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    //保存
                    if (checkInput()) {
                        KeyBoardUtils.closeKeybord(context, etPhotoTitle);
                        if (TextUtils.equals(photoAlbumId, "0")) {
                            editPhotoAlbum("0");
                        } else {
                            editPhotoAlbum(photoAlbumId);
                        }
                    }
                }

                @Override
                public void cancel() {
                    //放弃
                    KeyBoardUtils.closeKeybord(context, etPhotoTitle);
                    finish();
                }
            });
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    //保存时，判断用户输入的信息
    private boolean checkInput() {
        // Whitespace-only titles are rejected, although editPhotoAlbum sends the untrimmed text.
        if (TextUtils.isEmpty(etPhotoTitle.getText().toString().trim())) {
            ToastUtils.showBottomToast("相册标题不能为空");
            return false;
        }
        // getParcelData is the list that save sends, so an album with no photos cannot be saved.
        if (photoEditAdapter.getParcelData().size() == 0) {
            ToastUtils.showBottomToast("请上传图片至相册");
            return false;
        }
        return true;
    }

    //判断是否修改 标题 图片数量 封面 图片描述
    private boolean checkIsChange() {
        // Checks stop at the first difference, in this order: title text, photo count, cover
        // change, then new ids and edited remarks per photo.
        if (!TextUtils.equals(originalTitleStr, etPhotoTitle.getText().toString())) {
            return true;
        }
        // Example: three photos loaded and one removed in the viewer gives 2 against 3, which
        // returns true.
        if (initPhotoList.size() != photoEditAdapter.getPureCount()) {
            return true;
        }
        if (photoEditAdapter.isChangeCover()) {
            return true;
        }
        List<PhotoDetailBean.RsBean.PhotoBean> parcelData = photoEditAdapter.getParcelData();
        for (int i = 0; i < parcelData.size(); i++) {
            PhotoDetailBean.RsBean.PhotoBean photoBean = parcelData.get(i);
            // upLoadImage gives new uploads the id "0", so any such entry means the album changed.
            if (TextUtils.equals(photoBean.getPhotoId(), "0")) {
                //说明是新增的图片
                return true;
            } else {
                // Finds the loaded photo with the same id and compares remarks; ids missing from
                // initPhotoList are passed over. Example: photo "12" with its remark edited from
                // "a" to "b" returns true.
                for (int j = 0; j < initPhotoList.size(); j++) {
                    if (TextUtils.equals(photoBean.getPhotoId(), initPhotoList.get(j).getPhotoId())) {
                        if (!TextUtils.equals(photoBean.getRemark(), initPhotoList.get(j).getRemark())) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        // Reaching here means the title, count, cover and every matched remark equal the loaded
        // album.
        return false;
    }
}
