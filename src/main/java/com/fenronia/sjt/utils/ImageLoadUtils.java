package com.fenronia.sjt.utils;

/**
 * ImageLoader 显示方式
 */
public class ImageLoadUtils {

    /**
     * 圆形显示（UIL 自带的圆形 displayer）
     */
    public static class CircleBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
    }
}
