/*
 * Holds an int flag and a list of reference types, each with an activityID, a categoryTID, an
 * imgCount and a title. There are only getters, so a missing list reads as null and a missing
 * count as 0.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ReferenceTypeBean {

    private int flag;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int activityID;
        private int categoryTID;
        private int imgCount;
        private String title;

        public int getActivityID() {
            return activityID;
        }

        public int getCategoryTID() {
            return categoryTID;
        }

        public int getImgCount() {
            return imgCount;
        }

        public String getTitle() {
            return title;
        }
    }
}
