/*
 * Read-only response model: an int flag plus rs, whose single value is a shortUrl string. Nothing
 * in the class assigns these fields.
 */
package com.fenronia.sjt.bean;

public class ShortUrlBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String shortUrl;

        public String getShortUrl() {
            return shortUrl;
        }
    }
}
