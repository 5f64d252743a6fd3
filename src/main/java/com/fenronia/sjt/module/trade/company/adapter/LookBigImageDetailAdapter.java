/*
 * Pages through full-size, zoomable images, one page per string in `imags`. Each string is either
 * a web URL or a local file path. For each page it inflates a layout and configures a subsampling
 * zoom view. It then has Glide fetch the image into a file, computes a starting scale from the
 * file's pixel size against the screen size, and hands the file to the view. Taps on an image are
 * forwarded to an optional `ClickListner`. The context must be an `Activity`, since
 * `getInitImageScale` casts it to read window metrics.
 */
package com.fenronia.sjt.module.trade.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenronia.sjt.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;

public class LookBigImageDetailAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> imags;

    public interface ClickListner{
        void click();
    }
    /**
     * Optional; while it is null, taps on an image do nothing.
     */
    private ClickListner clickListner;

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    public LookBigImageDetailAdapter(Context context, ArrayList<String> imags) {
        this.context = context;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because `instantiateItem` returns the inflated page view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_look_big_image_detail, null);
        final SubsamplingScaleImageView mIvPic = (SubsamplingScaleImageView) view.findViewById(R.id.image_view);
        // Zoom is limited to between 1x and 5x of the view's own scale.
        mIvPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        mIvPic.setMinScale(1.0f);
        mIvPic.setMaxScale(5.0f);
        String url ;
        if(imags.get(position).substring(0,4).equals("http")){
            url =imags.get(position);
        }else{
            url ="file://"+imags.get(position);
        }
        // `downloadOnly` yields the cached file rather than a decoded bitmap, so the zoom view can
        // decode it in tiles itself. The load is asynchronous, so the page stays blank until
        // `onResourceReady` runs.
        Glide.with(context)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        float initImageScale =getInitImageScale(resource.getAbsolutePath());
                        // Starts at the computed scale, anchored at the image's top-left point (0,
                        // 0), with rotation taken from the file's EXIF data.
                        mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(initImageScale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_USE_EXIF));
                    }
                });

        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListner!=null){
                    clickListner.click();
                }
            }
        });
        // The page must be attached to the container here; `destroyItem` later removes the same
        // view object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * 获取适合屏幕显示的初始化缩放
     */
    public float getInitImageScale(String pathName) {
        // Starts at 1 and then applies exactly one of four mutually exclusive cases, comparing the
        // image's bounds with the default display's width and height.
        float initImageScale = 1.0f;
        int picWidth = 0;
        int picHeight = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(pathName, options);
        WindowManager wm = ((Activity)context).getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        picWidth = options.outWidth;
        picHeight = options.outHeight;
        // Only the width overflows: fit to width. Example on a 1080x1920 screen: a 2160x1000 image
        // gives 1080/2160 = 0.5.
        if (picWidth > screenWidth && picHeight <= screenHeight) {
            initImageScale = (screenWidth * 1.0f) / picWidth;
        }
        // Only the height overflows: fit to height. Example: a 800x3840 image gives 1920/3840 =
        // 0.5.
        if(picWidth <= screenWidth && picHeight > screenHeight){
            initImageScale = (screenHeight * 1.0f) / picHeight;
        }
        // The image fits as it is. This also covers a file that could not be decoded, since
        // `BitmapFactory` then reports bounds of -1.
        if(picWidth <= screenWidth && picHeight <= screenHeight){
            initImageScale = 1f;
        }
        // Both sides overflow, so the smaller ratio is taken to fit the whole image. Example:
        // 2160x5760 gives 0.5 for width and 0.333 for height, so 0.333 is used.
        if (picWidth > screenWidth && picHeight > screenHeight) {
            float tempWidthScale = (screenWidth * 1.0f) / picWidth;
            float tempHeightScale =(screenHeight * 1.0f) / picHeight;
            if(tempWidthScale > tempHeightScale){
                initImageScale = tempHeightScale;
            }else{
                initImageScale = tempWidthScale;
            }
        }
        return initImageScale;
    }


}
