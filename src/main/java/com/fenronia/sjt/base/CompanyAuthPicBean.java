/*
 * Holds a response made of a flag, a message and a list of entries that each pair an image URL
 * with a jsonInfo string kept as plain text, all readable only through getters.
 */
package com.fenronia.sjt.base;

import java.util.List;

public class CompanyAuthPicBean {

    private int flag;
    private String msg;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;
        private String jsonInfo;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJsonInfo() {
            return jsonInfo;
        }
    }
}
