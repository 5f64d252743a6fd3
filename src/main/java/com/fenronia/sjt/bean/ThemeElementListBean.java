/*
 * Read-only page of entries, each with an int id, title, introduce and coverImg, plus a separate
 * totalCount.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ThemeElementListBean {

    private List<RsBean> rs;
    /**
     * Read independently of rs, so it can differ from rs.size().
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String coverImg;
        /**
         * Defaults to 0 when absent.
         */
        private int id;
        private String introduce;
        private String title;

        public String getCoverImg() {
            return coverImg;
        }

        public int getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTitle() {
            return title;
        }
    }
}
