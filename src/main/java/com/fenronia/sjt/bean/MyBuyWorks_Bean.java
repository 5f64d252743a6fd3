/*
 * Wraps a list of bought works, each with an artId, an int buyout price, a thumbnail and a title.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class MyBuyWorks_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * artId is a boxed Integer and may be null when absent, unlike buyoutPrice, which defaults
         * to 0.
         */
        private Integer artId;
        private int buyoutPrice;
        private String thumbnailImg;
        private String title;

        public Integer getArtId() {
            return artId;
        }

        public int getBuyoutPrice() {
            return buyoutPrice;
        }

        public String getThumbnailImg() {
            return thumbnailImg;
        }

        public String getTitle() {
            return title;
        }
    }
}
