/*
 * Holds a list of contacts under rs, each entry carrying an image, hxId, a nickname and a numeric
 * userId.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ContactList_Bean {

    private List<RsBean> rs;

    /**
     * Returns the list itself, not a copy; it is null when unfilled.
     */
    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String headerImg;
        private String hxId;
        private String nickName;
        private int userId;

        public String getHeaderImg() {
            return headerImg;
        }

        public String getHxId() {
            return hxId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUserId() {
            return userId;
        }
    }
}
