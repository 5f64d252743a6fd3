/*
 * Holds one shop's detail: an int flag and an RsBean with designer, image and text fields, a count
 * of sold creations and four booleans. There are only getters, so the class itself never changes a
 * value, and unset strings read null, the count 0 and the booleans false.
 */
package com.fenronia.sjt.bean;

public class PrivateShopDetailBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String designerId;
        private String headImg;
        private String intro;
        private String logo;
        private int soldCreations;
        private String title;
        private String userName;
        /**
         * The four flags are primitive booleans, so a missing value cannot be told apart from an
         * explicit false.
         */
        private boolean ensure;
        private boolean foreign;
        private boolean hasPermission;
        private boolean master;

        public String getDesignerId() {
            return designerId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntro() {
            return intro;
        }

        public String getLogo() {
            return logo;
        }

        public int getSoldCreations() {
            return soldCreations;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isEnsure() {
            return ensure;
        }

        public boolean isForeign() {
            return foreign;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public boolean isMaster() {
            return master;
        }
    }
}
