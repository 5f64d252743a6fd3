/*
 * Wraps one user profile RsBean: identity and contact strings, several int codes for membership
 * and verification, and boolean flags for account features. Nothing in the class assigns a field,
 * so unset strings read null, ints 0 and booleans false.
 */
package com.fenronia.sjt.bean;

public class GetUserInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * authCode, caiHongID and hxId are opaque identifier strings, kept exactly as received.
         */
        private String authCode;
        private String caiHongID;
        private String departMent;
        private String email;
        /**
         * endTime is text; any date comparison needs parsing by the caller.
         */
        private String endTime;
        private String headerImg;
        private String hxId;
        /**
         * isForeign and isVerify are ints, not booleans, and the class maps none of their values;
         * verifyState is a separate int code.
         */
        private int isForeign;
        private int isVerify;
        /**
         * member, memberType and memberTypeName sit side by side as two int codes and a display
         * string; none is derived from the others here.
         */
        private int member;
        private int memberType;
        private String memberTypeName;
        private String mobile;
        private String nickName;
        private String realName;
        private String userName;
        private int verifyState;
        /**
         * The boolean flags from here down default to false, so an absent flag reads the same as
         * an explicit false.
         */
        private boolean canEditName;
        private boolean complete;
        private boolean hasPassword;
        private boolean hasSubscribe;
        private boolean hasTrusteeship;
        private boolean hasWechatBindding;
        private boolean sign;
        private boolean updateLesson;

        public String getAuthCode() {
            return authCode;
        }

        public String getCaiHongID() {
            return caiHongID;
        }

        public String getDepartMent() {
            return departMent;
        }

        public String getEmail() {
            return email;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getHxId() {
            return hxId;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public int getIsVerify() {
            return isVerify;
        }

        public int getMember() {
            return member;
        }

        public int getMemberType() {
            return memberType;
        }

        public String getMemberTypeName() {
            return memberTypeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserName() {
            return userName;
        }

        public int getVerifyState() {
            return verifyState;
        }

        public boolean isCanEditName() {
            return canEditName;
        }

        public boolean isComplete() {
            return complete;
        }

        public boolean isHasPassword() {
            return hasPassword;
        }

        public boolean isHasSubscribe() {
            return hasSubscribe;
        }

        public boolean isHasTrusteeship() {
            return hasTrusteeship;
        }

        public boolean isHasWechatBindding() {
            return hasWechatBindding;
        }

        public boolean isSign() {
            return sign;
        }

        public boolean isUpdateLesson() {
            return updateLesson;
        }
    }
}
