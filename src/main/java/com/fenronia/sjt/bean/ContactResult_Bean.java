/*
 * Pairs an integer flag with an rs object holding an email string and a mobile string; the class
 * gives flag no meaning of its own.
 */
package com.fenronia.sjt.bean;

public class ContactResult_Bean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String email;
        private String mobile;

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
