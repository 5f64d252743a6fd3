/*
 * Read-only profile record under rs: company, intro, enterprise contact strings, the int codes
 * albumnum, companyScale, companyType and designTime, and a perfect flag.
 */
package com.fenronia.sjt.bean;

public class UserInfoDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * albumnum, companyScale, companyType and designTime are plain ints whose codes are not
         * defined here. Each reads 0 when absent.
         */
        private int albumnum;
        private String company;
        private int companyScale;
        private int companyType;
        private int designTime;
        private String enterpriseAddress;
        /**
         * Contact fields are free text with no format check and may be null.
         */
        private String enterpriseFax;
        private String enterpriseTel;
        private String enterpriseUrl;
        private String enterpriseWeibo;
        private String enterpriseWetchat;
        private String intro;
        /**
         * false when absent, the same as an explicit false.
         */
        private boolean perfect;

        public int getAlbumnum() {
            return albumnum;
        }

        public String getCompany() {
            return company;
        }

        public int getCompanyScale() {
            return companyScale;
        }

        public int getCompanyType() {
            return companyType;
        }

        public int getDesignTime() {
            return designTime;
        }

        public String getEnterpriseAddress() {
            return enterpriseAddress;
        }

        public String getEnterpriseFax() {
            return enterpriseFax;
        }

        public String getEnterpriseTel() {
            return enterpriseTel;
        }

        public String getEnterpriseUrl() {
            return enterpriseUrl;
        }

        public String getEnterpriseWeibo() {
            return enterpriseWeibo;
        }

        public String getEnterpriseWetchat() {
            return enterpriseWetchat;
        }

        public String getIntro() {
            return intro;
        }

        public boolean isPerfect() {
            return perfect;
        }
    }
}
