/*
 * Holds a list of designers under rs, each entry with an image, an id and a name, all as strings.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ContributeDesignerBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    /**
     * Unlike most beans beside it, these entries have setters, and because getRs hands back the
     * list itself, edits made through them stay in the bean for later readers.
     */
    public static class RsBean {

        private String headImg;
        private String userId;
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
