/*
 * Wraps one RsBean with a single int relaction code, which is 0 when not set.
 */
package com.fenronia.sjt.bean;

public class GetUserRelactionBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int relaction;

        public int getRelaction() {
            return relaction;
        }
    }
}
