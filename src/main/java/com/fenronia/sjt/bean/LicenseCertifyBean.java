/*
 * Carries an int flag, a message and one RsBean whose only field is an int curstate status code.
 */
package com.fenronia.sjt.bean;

public class LicenseCertifyBean {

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

        private int curstate;

        public int getCurstate() {
            return curstate;
        }
    }
}
