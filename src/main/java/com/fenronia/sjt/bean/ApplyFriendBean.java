/*
 * Holds a list of user-to-user interaction records together with a numeric flag and a message. The
 * outer object wraps an RsBean, which carries a total count and the list of
 * UserInteractiveListBean entries, each with sender, receiver, text, type, time and state.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ApplyFriendBean {
    /**
     * A plain int, so if it is never set it reads as 0.
     */
    private int flag;
    private String msg;
    /**
     * Null until setRs is called, so callers must check it before reaching into
     * getRs().getUserInteractiveList().
     */
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public static class RsBean {
        /**
         * Stored apart from the list and never compared with it, so it need not equal the list's
         * size, e.g. totalCount 25 alongside 10 entries.
         */
        private int totalCount;
        private List<UserInteractiveListBean> userInteractiveList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up here; it is
         * null if never set.
         */
        public List<UserInteractiveListBean> getUserInteractiveList() {
            return userInteractiveList;
        }

        public void setUserInteractiveList(List<UserInteractiveListBean> userInteractiveList) {
            this.userInteractiveList = userInteractiveList;
        }

        /**
         * Field names keep their exact spelling and case, such as UIRID and reciveUserID, and the
         * getters and setters mirror them; renaming a field means renaming its accessors and every
         * use.
         */
        public static class UserInteractiveListBean {
            private String sendHeaderImg;
            private int UIRID;
            private int sendUserID;
            private String sendUserName;
            private int reciveUserID;
            private String reciveUserName;
            private String interactiveMsg;
            private int interactiveType;
            /**
             * Held as a 32-bit int, so it cannot hold values above 2147483647.
             */
            private int addTime;
            /**
             * interactiveType and curstate are bare ints whose setters accept any value without
             * range checks.
             */
            private int curstate;

            public String getSendHeaderImg() {
                return sendHeaderImg;
            }

            public void setSendHeaderImg(String sendHeaderImg) {
                this.sendHeaderImg = sendHeaderImg;
            }

            public int getUIRID() {
                return UIRID;
            }

            public void setUIRID(int UIRID) {
                this.UIRID = UIRID;
            }

            public int getSendUserID() {
                return sendUserID;
            }

            public void setSendUserID(int sendUserID) {
                this.sendUserID = sendUserID;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public int getReciveUserID() {
                return reciveUserID;
            }

            public void setReciveUserID(int reciveUserID) {
                this.reciveUserID = reciveUserID;
            }

            public String getReciveUserName() {
                return reciveUserName;
            }

            public void setReciveUserName(String reciveUserName) {
                this.reciveUserName = reciveUserName;
            }

            public String getInteractiveMsg() {
                return interactiveMsg;
            }

            public void setInteractiveMsg(String interactiveMsg) {
                this.interactiveMsg = interactiveMsg;
            }

            public int getInteractiveType() {
                return interactiveType;
            }

            public void setInteractiveType(int interactiveType) {
                this.interactiveType = interactiveType;
            }

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            public int getCurstate() {
                return curstate;
            }

            public void setCurstate(int curstate) {
                this.curstate = curstate;
            }
        }
    }
}
