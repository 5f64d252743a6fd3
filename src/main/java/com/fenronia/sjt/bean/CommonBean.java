/*
 * Carries only a numeric flag and a message, both read-only.
 */
package com.fenronia.sjt.bean;

public class CommonBean {

    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
