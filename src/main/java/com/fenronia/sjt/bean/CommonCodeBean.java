/*
 * Carries a numeric code and flag alongside a message, none of which can be set here.
 */
package com.fenronia.sjt.bean;

public class CommonCodeBean {

    private int code;
    private int flag;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
