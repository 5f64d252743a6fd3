/*
 * Read-only list of entries, each with an int id, title, coverImg, newTime text and a hasNew flag.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ThemeSubscribeListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String coverImg;
        private int id;
        private String newTime;
        private String title;
        /**
         * Defaults to false when absent. The field keeps its has prefix, so the getter is
         * isHasNew().
         */
        private boolean hasNew;

        public String getCoverImg() {
            return coverImg;
        }

        public int getId() {
            return id;
        }

        public String getNewTime() {
            return newTime;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasNew() {
            return hasNew;
        }
    }
}
