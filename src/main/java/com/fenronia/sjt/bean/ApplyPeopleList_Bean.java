/*
 * Holds the list of applicants, each with profile text, counters and four boolean flags, all
 * readable only through getters.
 */
package com.fenronia.sjt.bean;

import java.util.ArrayList;

public class ApplyPeopleList_Bean {

    /**
     * Declared as ArrayList rather than List, so callers receive the concrete type.
     */
    private ArrayList<RsBean> rs;

    public ArrayList<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String area;
        private int caseCount;
        private int creationCount;
        private String headImg;
        private String mobile;
        private int strengthNum;
        /**
         * upid, urid and userId are strings, while the counters above are ints.
         */
        private String upid;
        private String urid;
        private String userId;
        private String userName;
        /**
         * The flags use is-style getters and stay false unless the input sets them.
         */
        private boolean foreign;
        private boolean friend;
        private boolean master;
        private boolean permission;

        public String getArea() {
            return area;
        }

        public int getCaseCount() {
            return caseCount;
        }

        public int getCreationCount() {
            return creationCount;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStrengthNum() {
            return strengthNum;
        }

        public String getUpid() {
            return upid;
        }

        public String getUrid() {
            return urid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isForeign() {
            return foreign;
        }

        public boolean isFriend() {
            return friend;
        }

        public boolean isMaster() {
            return master;
        }

        public boolean isPermission() {
            return permission;
        }
    }
}
