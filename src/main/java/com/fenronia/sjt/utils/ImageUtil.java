/*
 * Groups image helpers. There is a singleton in-memory LruCache of bitmaps keyed by address, a
 * two-pass file decode that shrinks by a power of two toward a requested width, a scale factor
 * that fits a file's width to the screen, and a Glide load shown as a circle. Only the cache needs
 * getInstance; the other methods are static.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片工具：内存缓存、按宽度采样解码、长图初始缩放、Glide 圆形头像
 */
public class ImageUtil {
    private static ImageUtil instance;
    /**
     * 以图片地址为 key 的内存缓存，占最大可用内存的 1/8
     */
    private LruCache<String, Bitmap> memoryCache;

    private ImageUtil() {
        // The budget is one eighth of the heap ceiling in bytes; for example, 256 MB gives 32 MB.
        // It is measured in bytes because sizeOf below returns byte counts.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each entry is weighed by its pixel byte count, so eviction follows memory use
                // rather than entry count.
                return bitmap.getByteCount();
            }
        };
    }

    public static synchronized ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Null keys or bitmaps are ignored, and an existing entry is never replaced.
        if (key != null && bitmap != null && getBitmapFromMemoryCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemoryCache(String key) {
        if (key == null) {
            return null;
        }
        return memoryCache.get(key);
    }

    /**
     * 解码本地图片，按 reqWidth 计算采样率（宽度不小于 reqWidth 的最小 2 的幂缩小）
     */
    public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int inSampleSize = 1;
        if (reqWidth > 0) {
            // The loop keeps doubling while the halved width still reaches reqWidth. For outWidth
            // 1000 and reqWidth 200: 500 gives 2, 250 gives 4, and 125 stops the loop, so the
            // image decodes at 250 px wide. A reqWidth of 0 or less keeps full size.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 图片铺满屏幕宽度时的缩放比例（屏幕宽 / 图片宽），读不到尺寸时为 1
     */
    public static float getInitImageScale(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // A file whose size cannot be read leaves outWidth at 0 or below, so the scale falls back
        // to 1.
        if (options.outWidth <= 0) {
            return 1.0f;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px screen and a 540 px image give 2.0.
        return (float) screenWidth / options.outWidth;
    }

    /**
     * Glide 加载圆形图片
     */
    public static void loadGlideCircleImage(final ImageView imageView, String url) {
        // setResource is overridden so the centre-cropped bitmap is wrapped in a circular drawable
        // instead of being set directly.
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
