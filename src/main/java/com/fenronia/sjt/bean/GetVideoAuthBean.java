/*
 * Wraps one RsBean pairing an int lvid with a playAuth string; neither is assigned anywhere in
 * this class.
 */
package com.fenronia.sjt.bean;

public class GetVideoAuthBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int lvid;
        private String playAuth;

        public int getLvid() {
            return lvid;
        }

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
