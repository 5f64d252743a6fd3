/*
 * Prepares images for upload in three steps. getSmallBitmap decodes a local file at reduced size.
 * saveBitmap writes a bitmap as a JPEG under a fixed directory on external storage and returns the
 * file's path. delFile takes that path and removes the file afterwards.
 */
package com.prirara.cube.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前的图片压缩：缩小解码、存为临时 jpg、用完删除
 */
public class MyBitmapUtils {
    /**
     * 压缩图片的保存目录
     */
    private static final String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cube/temp/";

    /**
     * 按 480x800 计算采样率解码本地图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height into options, so the full image is not
        // allocated before the sample size is known.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // Taking the smaller of the two rounded ratios keeps at least one side near its
            // target. A 3000x4000 image gives round(6.25)=6 and round(5.0)=5, so the size is 5,
            // about 600x800. Small overshoots round to 1, as 500x820 does.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    /**
     * 以 jpg（质量 80）保存到临时目录，返回文件路径
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(SAVE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // A file that already has the same name is overwritten.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 删除文件
     */
    public static void delFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Only plain files are deleted; a missing path or a directory is left alone.
        if (file.isFile()) {
            file.delete();
        }
    }
}
