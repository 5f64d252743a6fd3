/*
 * Holds one designer's profile under rs: identity, area and industry text, counters for cases and
 * orders, rate and income strings, and several boolean flags. All members are private fields with
 * getters only. Callers read it after getRs and must handle rs being null and each String or flag
 * reading its default.
 */
package com.fenronia.sjt.bean;

public class DesignerInfoBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * adoptionRate, allSuccess, earnOrder, income, success and workAge are Strings, so any
         * arithmetic or ranking on them needs parsing by the caller.
         */
        private String adoptionRate;
        private String allSuccess;
        private String area;
        private String businessStateName;
        /**
         * caseNum, inSaleNum, joinOrderNum, saleEndNum and totalCount are ints stored
         * independently; nothing here keeps them consistent with each other.
         */
        private int caseNum;
        private int designerId;
        private String designerLabel;
        private String designerUserName;
        private String earnOrder;
        private String headImg;
        private int inSaleNum;
        private String income;
        private String industry;
        /**
         * jobState is an int whose values the class does not define, while businessStateName is a
         * separate String; neither is derived from the other.
         */
        private int jobState;
        private int joinOrderNum;
        private String mostFields;
        private String provideService;
        private int saleEndNum;
        private int shopId;
        private String success;
        private int totalCount;
        private String workAge;
        /**
         * Six boolean flags follow; each reads false when unfilled, so a missing flag looks the
         * same as one set to false.
         */
        private boolean care;
        private boolean ensure;
        private boolean foreign;
        private boolean hasPermission;
        private boolean isMaster;
        private boolean sign;

        public String getAdoptionRate() {
            return adoptionRate;
        }

        public String getAllSuccess() {
            return allSuccess;
        }

        public String getArea() {
            return area;
        }

        public String getBusinessStateName() {
            return businessStateName;
        }

        public int getCaseNum() {
            return caseNum;
        }

        public int getDesignerId() {
            return designerId;
        }

        public String getDesignerLabel() {
            return designerLabel;
        }

        public String getDesignerUserName() {
            return designerUserName;
        }

        public String getEarnOrder() {
            return earnOrder;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getInSaleNum() {
            return inSaleNum;
        }

        public String getIncome() {
            return income;
        }

        public String getIndustry() {
            return industry;
        }

        public int getJobState() {
            return jobState;
        }

        public int getJoinOrderNum() {
            return joinOrderNum;
        }

        public String getMostFields() {
            return mostFields;
        }

        public String getProvideService() {
            return provideService;
        }

        public int getSaleEndNum() {
            return saleEndNum;
        }

        public int getShopId() {
            return shopId;
        }

        public String getSuccess() {
            return success;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getWorkAge() {
            return workAge;
        }

        public boolean isCare() {
            return care;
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

        /**
         * Returns the field isMaster, so the getter name carries the prefix twice.
         */
        public boolean isIsMaster() {
            return isMaster;
        }

        public boolean isSign() {
            return sign;
        }
    }
}
