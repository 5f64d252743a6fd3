/*
 * Read-only response with an int flag and a msg string around rs. rs is one record with cover,
 * title, intro, the text fields industry, market, trend and refIndustry, updateTime and views, a
 * designerList, referSources and three booleans.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ThemeElementIntroBean {

    /**
     * 0 when absent, so a missing flag looks the same as an explicit 0.
     */
    private int flag;
    private String msg;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String cover;
        /**
         * Each DesignerBean carries headImg, userName and userId, all Strings.
         */
        private List<DesignerBean> designerList;
        private String industry;
        private String intro;
        private String market;
        private String refIndustry;
        /**
         * Each entry is an array whose length is not fixed here, so check the length before
         * indexing. The list itself may be null.
         */
        private List<String[]> referSources;
        private String title;
        private String trend;
        private String updateTime;
        /**
         * views is text, not a number.
         */
        private String views;
        /**
         * canView, showAll and subscribe default to false when absent.
         */
        private boolean canView;
        private boolean showAll;
        private boolean subscribe;

        public String getCover() {
            return cover;
        }

        public List<DesignerBean> getDesignerList() {
            return designerList;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIntro() {
            return intro;
        }

        public String getMarket() {
            return market;
        }

        public String getRefIndustry() {
            return refIndustry;
        }

        public List<String[]> getReferSources() {
            return referSources;
        }

        public String getTitle() {
            return title;
        }

        public String getTrend() {
            return trend;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getViews() {
            return views;
        }

        public boolean isCanView() {
            return canView;
        }

        public boolean isShowAll() {
            return showAll;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        public static class DesignerBean {

            private String headImg;
            /**
             * userId is a String here, so compare it with equals, not ==.
             */
            private String userId;
            private String userName;

            public String getHeadImg() {
                return headImg;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
