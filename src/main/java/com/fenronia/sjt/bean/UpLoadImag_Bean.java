/*
 * Read-only result: an int flag and rs, a list of strings that stays null when absent.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class UpLoadImag_Bean {

    private int flag;
    private List<String> rs;

    public int getFlag() {
        return flag;
    }

    public List<String> getRs() {
        return rs;
    }
}
