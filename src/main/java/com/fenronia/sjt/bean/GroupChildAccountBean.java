/*
 * Wraps one account RsBean with an int department code, a real name and user name, and two head
 * image fields.
 */
package com.fenronia.sjt.bean;

public class GroupChildAccountBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int department;
        /**
         * headImg and headImgUrl are separate fields with their own getters and neither is derived
         * from the other, so callers must choose which one to read.
         */
        private String headImg;
        private String headImgUrl;
        private String realName;
        private String userName;

        public int getDepartment() {
            return department;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
