/*
 * Shows one album's photos in a two-column grid, titled with the album name and photo count.
 * newInstance puts the album id in the intent. initView reads the id, sets up the grid and its
 * adapter over photoList, and requests the album unless the id is "0". A successful response is
 * parsed with Gson and handed to setPhotoDetail, which adds the photos to that same list, notifies
 * the adapter and sets the title. initData only adjusts status bar styling. The adapter is created
 * before the request is sent, so a response always finds it in place.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.DividerGridItemDecoration;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.module.trade.company.adapter.PhotoLookDetailAdapter;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.SystemUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoLookDetailActivity extends BaseActivity {
    /**
     * Extra key shared by newInstance and initView; the id only arrives if both use it.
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
    @Bind(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;


    /**
     * Given to the adapter at construction; setPhotoDetail adds into this same list before calling
     * notifyDataSetChanged.
     */
    private List<PhotoDetailBean.RsBean.PhotoBean> photoList = new ArrayList<>();

    private PhotoLookDetailAdapter photoLookDetailAdapter;
    /**
     * Starts as "0", the value that skips the request, until initView overwrites it with the
     * intent extra.
     */
    private String photoAlbumId = "0";


    /**
     * The album id travels as a string extra under PHOTO_ALBUM_ID.
     */
    public static void newInstance(Context context, String photoAlbumId) {
        Intent intent = new Intent(context, PhotoLookDetailActivity.class);
        intent.putExtra(PHOTO_ALBUM_ID, photoAlbumId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_photo_look_detail;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("企业相册");
        photoAlbumId = getIntent().getStringExtra(PHOTO_ALBUM_ID);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2); //第二个参数是列数
        mRvPhoto.setLayoutManager(gridLayoutManager);
        // Gaps of 10dp, converted to pixels, are drawn in white between grid cells.
        mRvPhoto.addItemDecoration(new DividerGridItemDecoration(context, DimenUtil.dip2px(10f), getResources().getColor(R.color.white)));
        photoLookDetailAdapter = new PhotoLookDetailAdapter(PhotoLookDetailActivity.this, photoList);
        mRvPhoto.setAdapter(photoLookDetailAdapter);
        // An id of "0" means there is nothing to fetch, so the grid stays empty and the album
        // title is never set.
        if(!TextUtils.equals(photoAlbumId,"0")){
            getPhotoDetail(photoAlbumId);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // From KITKAT on, the status bar is made translucent, tinted and switched to light mode;
        // older versions get the non-translucent setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(PhotoLookDetailActivity.this);
        } else {
            setTranslucentStatus(false);
        }

        // For the one brand string checked here, on M and later, the window draws its own white
        // status bar background and asks for dark status icons through the light-status-bar flag.
        if (TextUtils.equals(SystemUtil.getDeviceBrand(), "Meizu")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Flyme
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.white));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    private void getPhotoDetail(String photoAlbumId) {
        // The request is keyed by the current user's id plus the album id; the result comes back
        // on one of the three listener callbacks.
        UserRequest.GetEnterpriseAlbum(PhotoLookDetailActivity.this, UserInfoManager.getInstance(PhotoLookDetailActivity.this).getUserId(), photoAlbumId, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String bodyStr) {
                Gson gson = new Gson();
                PhotoDetailBean photoDetailBean = gson.fromJson(bodyStr, PhotoDetailBean.class);
                // An unparsable body or a missing rs leaves the screen unchanged and shows no
                // message.
                if (photoDetailBean == null || photoDetailBean.getRs() == null) {
                    return;
                }
                setPhotoDetail(photoDetailBean.getRs());

            }

            @Override
            public void dataError(String bodyStr) {
                ToastUtils.showBottomToast("获取失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String bodyStr) {
                // This callback shows the same failure toast as dataError.
                ToastUtils.showBottomToast("获取失败，请重试");
            }
        });
    }


    private void setPhotoDetail(PhotoDetailBean.RsBean rs) {
        int photoCount = 0;

        List<PhotoDetailBean.RsBean.PhotoBean> photoList = rs.getPhotoList();
        // A null or empty list leaves photoCount at 0 and skips the adapter refresh.
        if (photoList != null && photoList.size() > 0) {
            this.photoList.addAll(photoList);
            photoCount = photoList.size();
            photoLookDetailAdapter.notifyDataSetChanged();
        }
        //显示的相册名
        if (photoCount == 0) {
            tvPhotoTitle.setText(rs.getAlbumTitle());
        } else {
            tvPhotoTitle.setText(String.format("%s（%s张）",rs.getAlbumTitle(),photoCount));
        }
    }

}
