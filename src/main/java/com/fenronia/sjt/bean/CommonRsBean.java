/*
 * Carries a flag, a message and a plain string rs instead of a nested object.
 */
package com.fenronia.sjt.bean;

public class CommonRsBean {

    private int flag;
    private String msg;
    private String rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getRs() {
        return rs;
    }
}
