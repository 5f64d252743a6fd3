/*
 * Holds a list of records, each with a category name, hit count, numeric newsID, picture URL and
 * title; none can be set from outside.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CollectionDesignerBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String cateName;
        private int hits;
        /**
         * newsID is an int and reads 0 when never assigned.
         */
        private int newsID;
        private String picUrl;
        private String title;

        public String getCateName() {
            return cateName;
        }

        public int getHits() {
            return hits;
        }

        public int getNewsID() {
            return newsID;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
