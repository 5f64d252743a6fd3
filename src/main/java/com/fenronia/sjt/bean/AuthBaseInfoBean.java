/*
 * Wraps certification details: a business image URL, the certification time as a long and the
 * company name, readable only.
 */
package com.fenronia.sjt.bean;

public class AuthBaseInfoBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String businessImg;
        private long certifyTime;
        private String company;

        public String getBusinessImg() {
            return businessImg;
        }

        public long getCertifyTime() {
            return certifyTime;
        }

        public String getCompany() {
            return company;
        }
    }
}
