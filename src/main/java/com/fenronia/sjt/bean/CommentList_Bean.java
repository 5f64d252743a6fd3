/*
 * Holds a message and a list of comments, each with author, time, text, parent comment fields,
 * teacher and level markers and like state.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CommentList_Bean {

    private String msg;
    private List<RsBean> rs;

    public String getMsg() {
        return msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int commentId;
        private String content;
        private String headImg;
        /**
         * isLike is an int, not a boolean, so toggling it means writing a number back through
         * setIsLike.
         */
        private int isLike;
        private int isTeacher;
        private int level;
        private int likeNum;
        /**
         * parentContent and parentUserName stay null when never assigned, so check them before
         * use.
         */
        private String parentContent;
        private String parentUserName;
        private String userName;

        public String getAddTime() {
            return addTime;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * isLike and likeNum are the only comment fields with setters, so a caller can update an
         * entry's like state in place without rebuilding the list.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public int getLevel() {
            return level;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getParentContent() {
            return parentContent;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
