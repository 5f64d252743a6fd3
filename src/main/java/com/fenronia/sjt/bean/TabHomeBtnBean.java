/*
 * Immutable button entry: the constructor sets an id, an image resource id and a title once, and
 * the getters return the last two.
 */
package com.fenronia.sjt.bean;

public class TabHomeBtnBean {

    private int imgResId;
    private String title;
    private int id;

    public TabHomeBtnBean(int id, int imgResId, String title) {
        this.id = id;
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }
}
