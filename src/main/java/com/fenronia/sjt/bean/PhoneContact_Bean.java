package com.fenronia.sjt.bean;

import java.util.List;

/**
 * Carries a list of phone contacts under rs, where each RsBean pairs a contact name and phone
 * number with user fields such as userID and isAppUser. Every field except userName has a setter,
 * so a contact can be changed in place after it is built, and each change lands in that same
 * shared object.
 */
public class PhoneContact_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String contactName;
        private String gender;
        private String img_url;
        /**
         * isAppUser and status are ints with no range check and no named constants here, so any
         * int is accepted.
         */
        private int isAppUser;
        private String phone;
        private int status;
        private int userID;
        private String userName;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        /**
         * userName has a getter but no setter, so unlike the other fields it cannot be changed
         * through this class.
         */
        public String getUserName() {
            return userName;
        }
    }
}
