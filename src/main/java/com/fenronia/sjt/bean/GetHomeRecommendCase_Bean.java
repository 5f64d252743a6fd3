/*
 * The outer class has no fields and only scopes the nested RsBean. RsBean is one recommended item
 * with images, a title, a user name, an int price, a prize flag and a view count.
 */
package com.fenronia.sjt.bean;

public class GetHomeRecommendCase_Bean {

    public static class RsBean {

        private String bigImg;
        /**
         * buyPrice is an int, so it cannot hold fractional amounts.
         */
        private int buyPrice;
        private String headImg;
        private int prizeFlag;
        private String title;
        private String userName;
        private int viewTimes;

        public String getBigImg() {
            return bigImg;
        }

        public int getBuyPrice() {
            return buyPrice;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getPrizeFlag() {
            return prizeFlag;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public int getViewTimes() {
            return viewTimes;
        }
    }
}
