/*
 * Read-only tree: rs is a list of groups, each with a title, an int count and a creationList of
 * entries carrying artID, bigImg and title.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class SubMsgDetBean {

    /**
     * The lists stay null rather than empty when not filled, so check before iterating.
     */
    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * count is a separate value, not computed from creationList, so the two may differ.
         */
        private int count;
        private List<CreationListBean> creationList;
        private String title;

        public int getCount() {
            return count;
        }

        public List<CreationListBean> getCreationList() {
            return creationList;
        }

        public String getTitle() {
            return title;
        }

        public static class CreationListBean {

            private int artID;
            private String bigImg;
            private String title;

            public int getArtID() {
                return artID;
            }

            public String getBigImg() {
                return bigImg;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
