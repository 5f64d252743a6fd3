/*
 * Read-only wrapper with a msg string and rs, whose single value is a key string.
 */
package com.fenronia.sjt.bean;

public class Vcode_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
