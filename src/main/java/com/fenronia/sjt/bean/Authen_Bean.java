/*
 * Wraps an authentication state made of a business image URL and an int status code, readable
 * only.
 */
package com.fenronia.sjt.bean;

public class Authen_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String businessImg;
        private int status;

        public String getBusinessImg() {
            return businessImg;
        }

        public int getStatus() {
            return status;
        }
    }
}
