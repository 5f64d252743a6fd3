/*
 * Full-screen image viewer that pages through a list of image URLs passed in the intent, starting
 * at a given index. initView reads the extras, fills the optional header with an avatar and a
 * name, and places a position counter. initListerner keeps that counter in step with the pager and
 * hooks the adapter's tap and long-press. onSaveInstanceState and onCreate carry the current index
 * across recreation. A tap closes the viewer, a confirmed long-press downloads the image, and
 * tapping the header opens the designer's home page when an id was given.
 */
package com.fenronia.sjt.activity.project;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.Pictureference_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.FilesUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 参考图片的展示
 */
public class PictureReference_Activity extends BaseActivity {


    @Bind(R.id.vp_picture)
    ViewPager vpPicture;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    Pictureference_Adapter pictureference_adapter;
    ArrayList<String> imags;
    int position;
    @Bind(R.id.tv_table)
    TextView tvTable;

    /**
     * Overwritten by initView from the intent, so it may become null when that extra is not sent.
     */
    private String titleId = "";

    /**
     * Intent extra keys read in initView; the image list and the start index use the literal keys
     * pictureReference and position instead.
     */
    public static final String PICTURE_IMAGE_URL = "picture_image_url";  //展示的图片的头像

    public static final String PICTURE_TITLE_NAME = "picture_title_name";  //展示图片的名字

    public static final String PICTURE_TITLE_ID = "picture_title_id";  //展示图片的设计师id

    @Override
    protected int getView() {
        return R.layout.activity_picture_reference_;
    }

    @Override
    protected void initData() {

    }

    @Override

    protected void initView() {
        // position is zero-based and defaults to 0 when the extra is missing.
        imags = getIntent().getStringArrayListExtra("pictureReference");
        position = getIntent().getIntExtra("position", 0);
        String title_avatar = getIntent().getStringExtra(PICTURE_IMAGE_URL);
        String titlte_name = getIntent().getStringExtra(PICTURE_TITLE_NAME);
        titleId = getIntent().getStringExtra(PICTURE_TITLE_ID);

        // The avatar is shown only for a non-blank URL, and the application's shared image loader
        // draws it with rounded corners.
        if (!StringUtils.isNullOrBlank(title_avatar)) {
            ivAvatar.setVisibility(View.VISIBLE);
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(title_avatar, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            ivAvatar.setVisibility(View.GONE);
        }
        // With a name, the counter appears in tvCount beside the title; without one, it moves to
        // tvTable. Example: position 2 of 5 images reads 3/5.
        if (!StringUtils.isNullOrBlank(titlte_name)) {
            tvTitle.setText(titlte_name);
            tvTitle.setVisibility(View.VISIBLE);
            tvCount.setText(String.format("%s/%s", position + 1, imags.size()));
            tvCount.setVisibility(View.VISIBLE);
            tvTable.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvTable.setText(String.format("%s/%s", position + 1, imags.size()));
            tvTable.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);

        }
        pictureference_adapter = new Pictureference_Adapter(context, imags);
        vpPicture.setAdapter(pictureference_adapter);
        // Setting the current item after the adapter is attached opens the pager on the requested
        // image.
        vpPicture.setCurrentItem(position);
    }

    @Override
    protected void initListerner() {
        // Both counters are updated so whichever one initView left visible stays correct; position
        // is also kept for onSaveInstanceState.
        vpPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                tvTable.setText(String.format("%s/%s", i + 1, imags.size()));
                tvCount.setText(String.format("%s/%s", i + 1, imags.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // A tap on any page closes the viewer and then runs the base class's exit animation.
        pictureference_adapter.setClickListener(new Pictureference_Adapter.ClickListener() {
            @Override
            public void click() {
                finish();
                outAnimation();
            }
        });

        // A long-press asks for confirmation; only the confirming button downloads, and cancel
        // does nothing.
        pictureference_adapter.setOnLongClickListener(new Pictureference_Adapter.OnLongClickListener() {
            @Override
            public void onLongClick(final String imgUrl) {
                BaseDialog.showDialg(context, "\u662f\u5426\u4fdd\u5b58\u8be5\u56fe\u7247\uff1f", "\u4fdd\u5b58", "\u53d6\u6d88", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        saveImageToLocal(imgUrl);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });

        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home page only for a real id: null, blank and the literal 0 are
                // ignored.
                if (!StringUtils.isNullOrBlank(titleId) && !"0".equals(titleId)) {
                    DesignerHomePageActivity.newInstance(PictureReference_Activity.this, titleId);
                }
            }
        });
    }


    /**
     * 保存图片到本地
     *
     * @param imgUrl 图片地址
     */
    private void saveImageToLocal(final String imgUrl) {
        // The current time in milliseconds is the file name, so each save gets a distinct name
        // unless two happen in the same millisecond. The string from FilesUtil.isExist() is
        // prefixed as the directory path.
        String imgName = System.currentTimeMillis() + ".jpg";
        CommonUtil.downLoadImage(imgUrl, FilesUtil.isExist() + imgName, imgName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and requestWindowFeature must be applied before content is set, so they
        // come before super.onCreate.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // After recreation the saved index wins over the one from the intent, and the pager is
        // moved back to it.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            vpPicture.setCurrentItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity has been torn down.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page last selected so that onCreate can reopen on it.
        outState.putInt("position", position);
    }
}
