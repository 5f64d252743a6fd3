/*
 * Holds a list of theme entries under rs, each with an id, a title, an image and an int devNum.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class FindPlans_Bean {

    private List<RsBean> rs;

    /**
     * Returns the list itself, not a copy; it is null when unfilled.
     */
    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int devNum;
        private int themeId;
        private String themeImg;
        private String themeTitle;

        public int getDevNum() {
            return devNum;
        }

        public int getThemeId() {
            return themeId;
        }

        public String getThemeImg() {
            return themeImg;
        }

        public String getThemeTitle() {
            return themeTitle;
        }
    }
}
