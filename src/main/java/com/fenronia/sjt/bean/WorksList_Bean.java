/*
 * Read-only page of works: rs lists entries and totalCount is a separate int. Each entry has
 * titles, names, image strings, int prices, ids and counters, and two booleans.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class WorksList_Bean {

    private List<RsBean> rs;
    /**
     * Independent of rs.size(), so it may differ from the list length.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String addTime;
        /**
         * Integer, not int, so it is null when absent, and unboxing it to int then throws
         * NullPointerException.
         */
        private Integer artId;
        private String bigImg;
        /**
         * buyPrice is an int, so fractional prices cannot be held.
         */
        private int buyPrice;
        private String caseType;
        private String headImg;
        private String imgSrc;
        /**
         * isBuyout and prizeFlag are int codes, not booleans, and both read 0 when absent.
         */
        private int isBuyout;
        private int prizeFlag;
        private int shopId;
        private int themeId;
        private String themesTitle;
        private String title;
        private String typeName;
        private String userName;
        private int viewTimes;
        private boolean hasPermission;
        /**
         * The field keeps its is prefix, so the getter is isPublic(). Both booleans default to
         * false.
         */
        private boolean isPublic;

        public String getAddTime() {
            return addTime;
        }

        public Integer getArtId() {
            return artId;
        }

        public String getBigImg() {
            return bigImg;
        }

        public int getBuyPrice() {
            return buyPrice;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public int getIsBuyout() {
            return isBuyout;
        }

        public int getPrizeFlag() {
            return prizeFlag;
        }

        public int getShopId() {
            return shopId;
        }

        public int getThemeId() {
            return themeId;
        }

        public String getThemesTitle() {
            return themesTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUserName() {
            return userName;
        }

        public int getViewTimes() {
            return viewTimes;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public boolean isPublic() {
            return isPublic;
        }
    }
}
