/*
 * Holds a list of banner entries under rs, each carrying only an image URL string.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class FindBanner_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
