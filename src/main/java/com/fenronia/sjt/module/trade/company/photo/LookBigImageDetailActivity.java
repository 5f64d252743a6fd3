/*
 * Shows a swipeable full-screen pager of photos with a page counter and an editable remark for
 * each photo, then hands the edited list back to its caller. initView reads the list, the start
 * page and the preview flag from the launching intent or from saved state, and fills the pager
 * with the image URLs. onPageSelected keeps the position, the counter and the remark in step as
 * the user swipes. Remarks are edited in place on the PhotoBean objects of photoList, and each of
 * the three exit paths puts that list into the result.
 */
package com.fenronia.sjt.module.trade.company.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.PhotoDetailBean;
import com.fenronia.sjt.dialog.AddRemarkDialog;
import com.fenronia.sjt.module.trade.company.adapter.LookBigImageDetailAdapter;
import com.fenronia.sjt.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class LookBigImageDetailActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.vp_picture)
    HackyViewPager vpPicture;
    @Bind(R.id.imv_add_desc)
    ImageView imvAddDesc;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Replaced in initView by the list from the intent or from saved state; its beans are the ones
     * whose remarks get edited and returned.
     */
    private ArrayList<PhotoDetailBean.RsBean.PhotoBean> photoList = new ArrayList<>();
    private LookBigImageDetailAdapter lookBigImageDetailAdapter;
    /**
     * Index of the page on screen, set first from the intent or saved state and then by
     * onPageSelected; it picks which bean a remark edit applies to.
     */
    private int position;
    /**
     * In preview mode the add-description icon is hidden, an empty remark shows blank instead of
     * the prompt, and taps on the remark do nothing.
     */
    private boolean isPreview = false;
    /**
     * Kept from onCreate so that initView, which takes no argument, can restore the position and
     * the list after recreation.
     */
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        // Both window changes come before super.onCreate because window features have to be
        // requested before any content view is installed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current position.
        outState.putInt("position", position);
        // Saving the list as well as the position keeps the remark edits made so far across
        // recreation.
        outState.putParcelableArrayList("photoList", photoList);
    }


    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", 0);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        photoList = getIntent().getParcelableArrayListExtra("photoList");
        // Saved state wins over the intent extras, so a recreated screen reopens on the page and
        // remarks the user last had.
        if (savedState != null) {
            position = savedState.getInt("position");
            photoList = savedState.getParcelableArrayList("photoList");
        }
        ArrayList<String> imgUrls = new ArrayList<>();
        if (photoList != null && photoList.size() > 0) {
            for (PhotoDetailBean.RsBean.PhotoBean photoBean : photoList) {
                imgUrls.add(photoBean.getImgUrl());
            }
        }
        // position + 1 is added as integers before the string join, so position 2 in a five-photo
        // list shows "3/5".
        tvTiitleText.setText(position + 1 + "/" + photoList.size());
        lookBigImageDetailAdapter = new LookBigImageDetailAdapter(context, imgUrls);
        vpPicture.setAdapter(lookBigImageDetailAdapter);
        vpPicture.setCurrentItem(position);
        if (photoList != null && photoList.size() > 0) {
            PhotoDetailBean.RsBean.PhotoBean photoBean = photoList.get(position);
            if (!TextUtils.isEmpty(photoBean.getRemark())) {
                tvRemark.setText(photoBean.getRemark());
            } else {
                // With no remark, preview leaves the label blank while edit mode shows the
                // add-description prompt.
                if (isPreview) {
                    tvRemark.setText("");
                } else {
                    tvRemark.setText("添加描述");
                }
            }
        }
        if (isPreview) {
            imvAddDesc.setVisibility(View.GONE);
        } else {
            //填写描述套图 才显示，预览不显示
            imvAddDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListerner() {
        vpPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating the field here makes a later remark tap and the saved state refer to
                // the page now visible.
                LookBigImageDetailActivity.this.position = position;
                tvTiitleText.setText(position + 1 + "/" + photoList.size());
                //设置文字
                PhotoDetailBean.RsBean.PhotoBean photoBean = photoList.get(position);
                if (!TextUtils.isEmpty(photoBean.getRemark())) {
                    tvRemark.setText(photoBean.getRemark());
                } else {
                    if (isPreview) {
                        tvRemark.setText("");
                    } else {
                        tvRemark.setText("添加描述");
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When the adapter reports a click, the screen closes the same way as it does for the back
        // icon, returning the list first.
        lookBigImageDetailAdapter.setClickListner(new LookBigImageDetailAdapter.ClickListner() {
            @Override
            public void click() {
                setResultData();
                LookBigImageDetailActivity.this.finish();
                LookBigImageDetailActivity.this.outAnimation();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResultData();
                LookBigImageDetailActivity.this.finish();
                LookBigImageDetailActivity.this.outAnimation();
                break;
            case R.id.tv_remark:
                if (!isPreview) {
                    // The bean is the same object held in photoList, so setting its remark below
                    // changes the list that setResultData returns.
                    final PhotoDetailBean.RsBean.PhotoBean bean = photoList.get(position);
                    // An empty or null remark opens the dialog with an empty string rather than
                    // null.
                    String remark = "";
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        remark = bean.getRemark();
                    }
                    final AddRemarkDialog addRemarkDialog = new AddRemarkDialog(this, remark);
                    addRemarkDialog.setOnAddRemarkListener(new AddRemarkDialog.OnAddRemarkListener() {
                        @Override
                        public void onAddRemark(String text) {
                            tvRemark.setText(text);
                            bean.setRemark(text);
                        }
                    });
                    addRemarkDialog.showDialog();
                }
                break;
        }
    }


    /**
     * Called before finish on each exit path so the caller receives photoList, including any
     * remark edits, under "photoList" with RESULT_OK.
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("photoList", photoList);
        setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onKeyBackClick() {
        setResultData();
        LookBigImageDetailActivity.this.finish();
        LookBigImageDetailActivity.this.outAnimation();
        return true;
    }

    @Override
    protected int getView() {
        return R.layout.activity_look_big_image_detail;
    }
}
