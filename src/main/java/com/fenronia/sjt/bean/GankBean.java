/*
 * Wraps a list of news items; each RsBean gives a category name, an image, a title, a view time
 * and a link URL, all as strings.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class GankBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String cateName;
        private String newsImg;
        private String newsTitle;
        /**
         * viewTime is text, not a number, so counting or sorting by it needs parsing.
         */
        private String viewTime;
        private String linkUrl;

        public String getCateName() {
            return cateName;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getViewTime() {
            return viewTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
