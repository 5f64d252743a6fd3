/*
 * Lets the user pick photos, compresses and uploads them, and returns the uploaded photos as a
 * list to the caller. initData opens the multi-image picker at once, and its result arrives in
 * onActivityResult, which copies the picked paths into uploadUrls and starts UploadImageTask. The
 * task compresses each local file into a new file off the main thread. upLoadImage then sends
 * those files and, on success, appends one PhotoBean per returned URL to the adapter. The
 * compressed files are deleted after the upload whatever its outcome, and the save label returns
 * the adapter's data as "photoList".
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.bean.UpLoadImag_Bean;
import com.fenronia.sjt.dialog.LoadingDialog;
import com.fenronia.sjt.module.trade.company.adapter.PhotoAddDescribeAdapter;
import com.fenronia.sjt.net.UpLoadListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PhotoAddDescribeActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @Bind(R.id.tv_save)
    TextView tvSave;
    private List<PhotoDetailBean.RsBean.PhotoBean> photoList = new ArrayList<>();
    private PhotoAddDescribeAdapter photoAddDescribeAdapter;
    LoadingDialog loadingDialog;
    /**
     * Upper limit passed to the picker; it defaults to 9 unless the launching intent supplies
     * max_select_count.
     */
    private int chooseCount = 9;
    //选择图片的请求码
    private static final int IMAGE = 1;
    /**
     * Paths from the latest pick; the task takes the local entries out of this list.
     */
    private ArrayList<String> uploadUrls = new ArrayList<>();

    @Override
    protected void initView() {
        tvTiitleText.setText("相册图片");
        // Created here because UploadImageTask and the upload callbacks show and hide it.
        loadingDialog = new LoadingDialog(this);
        //配置相册允许选择的数量
        chooseCount = getIntent().getIntExtra("max_select_count", 9);

        mRvPhoto.setLayoutManager(new LinearLayoutManager(this));
        mRvPhoto.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        photoAddDescribeAdapter = new PhotoAddDescribeAdapter(context, photoList);
        mRvPhoto.setAdapter(photoAddDescribeAdapter);
    }

    @Override
    protected void initData() {
        // Opening the picker from initData makes the screen start on image selection, and
        // cancelling the picker closes this screen too.
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", chooseCount);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, IMAGE);
    }

    @Override
    protected void initListerner() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        //跳转刚才的界面
        if (photoAddDescribeAdapter != null) {
            // Nothing is returned while the adapter holds no photos, so a tap on save then has no
            // effect.
            if (photoAddDescribeAdapter.getParcelData().size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("photoList", photoAddDescribeAdapter.getParcelData());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // A missing or empty selection leaves the screen open and keeps the previous
                // uploadUrls.
                if (path == null || path.size() < 1) {
                    return;
                }
                // Clearing first makes each pick replace, rather than add to, the paths the task
                // will process.
                uploadUrls.clear();
                uploadUrls.addAll(path);
                new UploadImageTask(this).execute();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    /**
     * Static and holding the activity only through a WeakReference, so a pending task does not
     * keep a closed activity alive; each callback checks that the activity is still there.
     */
    private static class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {
        private WeakReference<PhotoAddDescribeActivity> weakReference;

        private UploadImageTask(PhotoAddDescribeActivity banner) {
            weakReference = new WeakReference<>(banner);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().loadingDialog.showDialog();
            }
        }

        @Override
        protected ArrayList<String> doInBackground(String... strings) {
            ArrayList<String> tempBitmaPath = new ArrayList<>();
            if (weakReference != null && weakReference.get() != null) {
                ArrayList<String> mSelectPath = new ArrayList<>();
                // Entries without "http" count as local files: they move into mSelectPath and are
                // removed from uploadUrls, so only remote addresses stay there.
                for (Iterator<String> iterator = weakReference.get().uploadUrls.iterator(); iterator.hasNext(); ) {
                    String s = iterator.next();
                    if (!s.contains("http")) {
                        mSelectPath.add(s);
                        iterator.remove();
                    }
                }

                if (mSelectPath.size() > 0) {
                    for (String s : mSelectPath) {
                        try {
                            // Each picked file is scaled down and written to a new file named from
                            // the current time in milliseconds. The saved path, not the original,
                            // is what gets uploaded and later deleted, so a pick of two local
                            // images yields two saved paths.
                            Bitmap b = MyBitmapUtils.getSmallBitmap(s);
                            s = MyBitmapUtils.saveBitmap(b, "" + System.currentTimeMillis());
                            tempBitmaPath.add(s);
                        } catch (IOException e) {
                            e.printStackTrace();
                            weakReference.get().loadingDialog.hideDialog();
                        }
                    }
                }

            }
            return tempBitmaPath;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            if (weakReference != null && weakReference.get() != null) {
                // The dialog is hidden once compression ends, and nothing is uploaded if no file
                // could be compressed.
                weakReference.get().loadingDialog.hideDialog();
                //压缩好图片之后再开始上传
                if (result != null && result.size() > 0) {
                    // The user id from UserInfoManager is passed as upLoadImage's first argument.
                    weakReference.get().upLoadImage(UserInfoManager.getInstance(weakReference.get().context).getUserId(), result);
                }
            }
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_photo_add_describe;
    }

    /**
     * path holds the compressed copies, which both callbacks delete once the server has answered.
     */
    public void upLoadImage(String longitude, final ArrayList<String> path) {
        UserRequest.upLoadImag(context, longitude, path, new UpLoadListener() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void dataSucceed(String result) {
                hideDialog();
                delPathAll(path);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                // Only flag 1 with a non-empty rs list counts as success; any other reply shows
                // the upload-failed toast.
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {

                    List<String> urls = upLoadImag_bean.getRs();
                    if (urls != null && urls.size() > 0) {
                        List<PhotoDetailBean.RsBean.PhotoBean> photoBeans = new ArrayList<>();

                        for (int i = 0; i < urls.size(); i++) {
                            // Each returned URL becomes a non-main photo with id "0", using the
                            // same URL for the full image and the thumbnail, and the batch is then
                            // appended to the adapter.
                            PhotoDetailBean.RsBean.PhotoBean b = new PhotoDetailBean.RsBean.PhotoBean();
                            b.setMain(false);
                            b.setPhotoId("0");
                            b.setImgUrl(urls.get(i));
                            b.setThumbnailImgUrl(urls.get(i));
                            photoBeans.add(b);
                        }
                        if (photoAddDescribeAdapter != null) {
                            photoAddDescribeAdapter.addItems(photoBeans);
                        }

                    } else {
                        ToastUtils.showBottomToast("上传图片失败");
                    }
                } else {
                    ToastUtils.showBottomToast("上传图片失败");
                }
            }

            @Override
            public void dataError(String errorInfo) {
                hideDialog();
                delPathAll(path);
                ToastUtils.showBottomToast("上传图片失败");
            }
        });
    }

    /**
     * 删除压缩时保存的所有图片
     */
    public void delPathAll(ArrayList<String> list) {
        // Deleting the compressed copies keeps them from piling up; the user's original images are
        // not in this list.
        for (String s : list) {
            MyBitmapUtils.delFile(s);
        }
    }

    private void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }
}
