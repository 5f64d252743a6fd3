/*
 * Holds a list of user entries read through getRs. Each RsBean gives a header image, a user name,
 * an int userId and two int codes, isFree and type, whose values the class gives no meaning to.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class FindsList_Bean {

    /**
     * Nothing in this class assigns rs, so it stays null until filled from outside; check it
     * before iterating.
     */
    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String headerImg;
        private int isFree;
        private int type;
        private int userId;
        private String userName;

        public String getHeaderImg() {
            return headerImg;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
