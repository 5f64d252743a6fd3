/*
 * Holds one list of company entries under rs, with a totalCount beside it. Each entry gives area,
 * industry and property text, a category int, a String userId and three boolean flags.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class FindCompanyListBean {

    private List<RsBean> rs;
    /**
     * totalCount is not derived from rs.size(), so the two can differ.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String areaName;
        private String industryInvolveds;
        private int memberNewCate;
        private String plantPropertys;
        /**
         * userId is a String here, unlike the int userId in several other beans, so ids cannot be
         * compared across them without conversion.
         */
        private String userId;
        private boolean certified;
        private boolean plant;
        private boolean sign;

        public String getAreaName() {
            return areaName;
        }

        public String getIndustryInvolveds() {
            return industryInvolveds;
        }

        public int getMemberNewCate() {
            return memberNewCate;
        }

        public String getPlantPropertys() {
            return plantPropertys;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isCertified() {
            return certified;
        }

        public boolean isPlant() {
            return plant;
        }

        public boolean isSign() {
            return sign;
        }
    }
}
