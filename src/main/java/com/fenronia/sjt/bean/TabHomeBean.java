/*
 * Read-only list model: rs holds entries with text fields such as title, content, city, budget,
 * hits, time and userName, the image fields bigImg, headImage and listImg, the ints type and
 * dataID, and two booleans.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class TabHomeBean {

    /**
     * Null, not an empty list, when nothing fills it.
     */
    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String bigImg;
        private String budget;
        private String cateName;
        private String city;
        private String content;
        private int dataID;
        private String headImage;
        /**
         * hits and budget are text, not numbers, so counting or sorting needs parsing.
         */
        private String hits;
        /**
         * May be null or empty independently of bigImg.
         */
        private List<String> listImg;
        private String mostFields;
        private String priceUnit;
        private String time;
        private String title;
        /**
         * type and dataID default to 0, so a missing value reads the same as 0.
         */
        private int type;
        private String url;
        private String userName;
        /**
         * Both booleans default to false when absent, and their getters use the is prefix.
         */
        private boolean accessible;
        private boolean sign;

        public String getBigImg() {
            return bigImg;
        }

        public String getBudget() {
            return budget;
        }

        public String getCateName() {
            return cateName;
        }

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public int getDataID() {
            return dataID;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getHits() {
            return hits;
        }

        public List<String> getListImg() {
            return listImg;
        }

        public String getMostFields() {
            return mostFields;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isAccessible() {
            return accessible;
        }

        public boolean isSign() {
            return sign;
        }
    }
}
