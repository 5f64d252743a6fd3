/*
 * Holds two image strings for one item, referImgs and thumbnailImg, with no setters.
 */
package com.fenronia.sjt.bean;

public class ImgsBean {

    private String referImgs;
    private String thumbnailImg;

    public String getReferImgs() {
        return referImgs;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }
}
