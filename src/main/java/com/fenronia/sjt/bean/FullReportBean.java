/*
 * Wraps a list of image pairs, each RsBean carrying an imgUrl and a bigImgUrl; rs stays null
 * unless something outside the class fills it.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class FullReportBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String bigImgUrl;
        private String imgUrl;

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
