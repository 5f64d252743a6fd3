/*
 * Wraps the data for a top section under a single RsBean: one advertisement, two banner lists and
 * a news list. The nested classes model the element types. bannerList and newBannerList share
 * BannerListBean, so code that renders one banner list can take either. No field is assigned here,
 * so any list may be null.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class HomeInfoTop_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * advertisings holds one AdvertisingListBean object, not a list.
         */
        private AdvertisingListBean advertisings;
        private List<BannerListBean> bannerList;
        /**
         * newBannerList is independent of bannerList; neither is filled from the other.
         */
        private List<BannerListBean> newBannerList;
        private List<NewsListBean> newsList;

        public AdvertisingListBean getAdvertisings() {
            return advertisings;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<BannerListBean> getNewBannerList() {
            return newBannerList;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * Same shape as BannerListBean, with an int bannerId added.
         */
        public static class AdvertisingListBean {

            private int bannerId;
            private String bannerName;
            private String imgUrl;
            private String linkUrl;

            public int getBannerId() {
                return bannerId;
            }

            public String getBannerName() {
                return bannerName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class BannerListBean {

            private String bannerName;
            private String imgUrl;
            private String linkUrl;

            public String getBannerName() {
                return bannerName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class DesignerListBean {

            private String headImg;
            private String userName;

            public String getHeadImg() {
                return headImg;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * Each news entry is a single string.
         */
        public static class NewsListBean {

            private String news;

            public String getNews() {
                return news;
            }
        }
    }
}
