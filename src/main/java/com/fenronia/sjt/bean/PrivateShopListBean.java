/*
 * Holds an allowCount next to a list of shop summaries, where each RsBean gives ids, counts, text
 * fields and two booleans. There are only getters, so nothing here assigns a field, and a missing
 * list reads as null.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class PrivateShopListBean {

    /**
     * allowCount sits at the top level beside the list, not inside any entry, so it is one value
     * for the whole response.
     */
    private int allowCount;
    private List<RsBean> rs;

    public int getAllowCount() {
        return allowCount;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int creationsNum;
        private String logo;
        private String mostFields;
        private int shopId;
        private int shopType;
        private String slogan;
        private String title;
        private boolean flag;
        private boolean hasPermission;

        public int getCreationsNum() {
            return creationsNum;
        }

        public String getLogo() {
            return logo;
        }

        public String getMostFields() {
            return mostFields;
        }

        public int getShopId() {
            return shopId;
        }

        public int getShopType() {
            return shopType;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFlag() {
            return flag;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }
    }
}
