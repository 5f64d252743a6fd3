/*
 * Renders designer reference entries as cards. Each card shows the designer's avatar, name, area,
 * badge icons, service label and opinion text, plus a nested vertical list of reference images.
 * convert fills one card. When the entry has images, it also builds a fresh ImageAdapter and a URL
 * list in the same order. ImageAdapter downloads each image with Glide into a zoomable
 * SubsamplingScaleImageView and reports taps by position. The outer adapter's listener then opens
 * PictureReference_Activity with the URLs, the tapped index and the designer's avatar, name and
 * id.
 */
package com.fenronia.sjt.module.theme.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.ReferenceImageBean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.StringUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设计参考图列表
 */

public class ReferenceImageAdapter extends BaseQuickAdapter<ReferenceImageBean.RsBean.DesignerImage, CustomerViewHold> {

    /**
     * Shadows the context field inherited from BaseQuickAdapter within this class. It is used to
     * start activities from the card clicks.
     */
    private Context mContext;

    public ReferenceImageAdapter(Context context, List<ReferenceImageBean.RsBean.DesignerImage> data) {
        super(R.layout.item_reference_image, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final CustomerViewHold helper, final ReferenceImageBean.RsBean.DesignerImage item) {

        ImageView imvDesignerAvatar = helper.getView(R.id.iv_avatar);
        String headimg = item.getHeadimg();
        if (TextUtils.isEmpty(headimg)) {
            // An empty avatar URL falls back to a fixed drawable URI, loaded with the same rounded
            // options as a real avatar.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942", imvDesignerAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headimg, imvDesignerAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }
        helper.getView(R.id.ll_designer_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String duserId = item.getDuserId();
                // The designer's home page opens only for an id that is neither blank nor "0"; any
                // other id makes the tap do nothing.
                if (!StringUtils.isNullOrBlank(duserId)) {
                    if (!"0".equals(duserId)) {
                        DesignerHomePageActivity.newInstance(mContext, item.getDuserId());
                    }
                }
            }
        });

        helper.setText(R.id.tv_designer_name, item.getDuserName());
        // The area line is hidden when the area is blank and shown with its text otherwise.
        if (StringUtils.isNullOrBlank(item.getArea())) {
            helper.setVisiable(R.id.tv_address, false);
        } else {
            helper.setVisiable(R.id.tv_address, true);
            helper.setText(R.id.tv_address, item.getArea());
        }
        if (item.isSign()) {
            // The sign icon and its circle background are always shown or hidden together.
            helper.setVisiable(R.id.imv_is_sign, true);
            helper.setVisiable(R.id.iv_circle_bg, true);
        } else {
            helper.setVisiable(R.id.imv_is_sign, false);
            helper.setVisiable(R.id.iv_circle_bg, false);
        }
        //是否担保
        if (item.isEnsure()) {
            helper.setVisiable(R.id.imv_service_ensure, true);
        } else {
            helper.setVisiable(R.id.imv_service_ensure, false);
        }
        //是否是总监
        if (item.isMaster()) {
            helper.setVisiable(R.id.imv_director, true);
        } else {
            helper.setVisiable(R.id.imv_director, false);
        }
        //是否为海外
        if (item.isForeign()) {
            helper.setVisiable(R.id.imv_foreign, true);
        } else {
            helper.setVisiable(R.id.imv_foreign, false);
        }
        //设计师服务类型
        String serviceTitle = item.getServiceTitle();
        // A non-empty serviceTitle shows a fixed label together with the separator line; the
        // title's own text is never displayed.
        if (TextUtils.isEmpty(serviceTitle)) {
            helper.setVisiable(R.id.tv_service, false);
            helper.setVisiable(R.id.view_line, false);
        } else {
            helper.setVisiable(R.id.tv_service, true);
            helper.setVisiable(R.id.view_line, true);
            helper.setText(R.id.tv_service, "找Ta设计");
        }
        //设计参考点评
        String remark = item.getOpinion();
        if (TextUtils.isEmpty(remark)) {
            helper.setVisiable(R.id.tv_refer_opinion, false);
        } else {
            helper.setVisiable(R.id.tv_refer_opinion, true);
            helper.setText(R.id.tv_refer_opinion, remark);
        }

        RecyclerView rvReferImg = helper.getView(R.id.rv_refer_img);
        final List<ReferenceImageBean.RsBean.DesignerImage.ImgInfoBean> imgInfos = item.getImgInfos();
        if (imgInfos == null || imgInfos.size() == 0) {
            // Only hidden, not emptied: any adapter left on this recycled view from an earlier
            // card stays attached but is not seen.
            rvReferImg.setVisibility(View.GONE);
        } else {
            rvReferImg.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind because recycled cards
            // show a different image list each time.
            rvReferImg.setLayoutManager(new LinearLayoutManager(mContext));
            rvReferImg.setHasFixedSize(true);
            // Nested scrolling is off so the inner list moves with the outer list instead of
            // scrolling on its own.
            rvReferImg.setNestedScrollingEnabled(false);
            ImageAdapter adapter = new ImageAdapter(imgInfos);
            rvReferImg.setAdapter(adapter);
            // The URLs follow the order of imgInfos, so the tapped position indexes straight into
            // them. For example, tapping the third image gives position 2, which is urls.get(2).
            final ArrayList<String> urls = new ArrayList<>();
            for (ReferenceImageBean.RsBean.DesignerImage.ImgInfoBean imgInfo : imgInfos) {
                urls.add(imgInfo.getImgUrl());
            }
            adapter.setOnImageClickListener(new ImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).
                            putExtra("position", position).
                            putStringArrayListExtra("pictureReference", urls).
                            putExtra("picture_image_url", item.getHeadimg()).
                            putExtra("picture_title_name", item.getDuserName()).
                            putExtra("picture_title_id", item.getDuserId()));


                }
            });
            // Keeps the nested list from taking focus.
            rvReferImg.setFocusableInTouchMode(false);
            rvReferImg.setFocusable(false);
        }
    }

    /**
     * Created only by the outer convert, because the constructor and listener setter are private.
     * It has one row per image, with an optional remark above a zoomable image.
     */
    static class ImageAdapter extends BaseQuickAdapter<ReferenceImageBean.RsBean.DesignerImage.ImgInfoBean, CustomerViewHold> {

        private ImageAdapter(List<ReferenceImageBean.RsBean.DesignerImage.ImgInfoBean> data) {
            super(R.layout.item_image, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, ReferenceImageBean.RsBean.DesignerImage.ImgInfoBean
                item) {
            if (TextUtils.isEmpty(item.getRemark())) {
                // The remark text is hidden when empty.
                helper.setVisiable(R.id.tv_img_remark, false);
            } else {
                helper.setVisiable(R.id.tv_img_remark, true);
                helper.setText(R.id.tv_img_remark, item.getRemark());
            }

            //支持touch放大的控件
            final SubsamplingScaleImageView imvRefer = helper.getView(R.id.imv_refer);

            // Fits the whole image inside the view at 1x and allows zooming up to 5x.
            imvRefer.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            imvRefer.setMinScale(1.0f);
            imvRefer.setMaxScale(5.0f);

            //使用Glide下载图片
            Glide.with(mContext).load(item.getImgUrl()).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    // Sets the image with an initial state of scale 1.0, center point (0,0) and
                    // orientation 0.
                    imvRefer.setImage(ImageSource.uri(Uri.fromFile(resource)),
                            new ImageViewState(1.0f, new PointF(0, 0), 0));
                }
            });

            imvRefer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting the header count turns the layout position into an index into
                    // the image list. For example, with one header, layout position 3 becomes
                    // index 2.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(position);
                    }
                }
            });
        }

        /**
         * Holds a single listener. The outer convert sets it on each new ImageAdapter, and a tap
         * with no listener set is ignored.
         */
        private OnImageClickListener onImageClickListener;

        private void setOnImageClickListener(OnImageClickListener onImageClickListener) {
            this.onImageClickListener = onImageClickListener;
        }

        public interface OnImageClickListener {
            void onImageClick(int position);
        }
    }
}
