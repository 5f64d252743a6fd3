/*
 * Holds a message string and an int rs, both read-only through getters.
 */
package com.fenronia.sjt.bean;

public class Recruit_result_Bean {

    private String msg;
    private int rs;

    public String getMsg() {
        return msg;
    }

    public int getRs() {
        return rs;
    }
}
