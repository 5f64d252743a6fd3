/*
 * Holds a company's main-page data as one RsBean under rs. That RsBean carries profile fields, a
 * list of comments and a list of evaluation tags, and each list entry is its own nested bean.
 * Every class here has only private fields and getters, so a caller reads from the top down,
 * calling getRs first and then the lists. Each step needs a null check, because references that
 * were never filled stay null.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CompanyMainPage_Bean {

    /**
     * Null until filled, in which case the page has no data to read.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String area;
        /**
         * commentCount is stored apart from comments, so nothing makes it equal comments.size();
         * an unfilled count reads as 0.
         */
        private int commentCount;
        private List<CommentsBean> comments;
        private String companyName;
        private List<EvaluateTagsBean> evaluateTags;
        private int projectCount;
        private int starNum;
        private int userId;
        private String userImg;

        public String getArea() {
            return area;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * Returns the bean's own list, not a copy, so changes a caller makes to it show up in
         * later calls; getEvaluateTags behaves the same.
         */
        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<EvaluateTagsBean> getEvaluateTags() {
            return evaluateTags;
        }

        public int getProjectCount() {
            return projectCount;
        }

        public int getStarNum() {
            return starNum;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public static class CommentsBean {

            private String commentMsg;
            /**
             * commentScore is an int but totalAmount below is a String, so a caller doing
             * arithmetic on the amount must parse it first.
             */
            private int commentScore;
            private String commentTime;
            private String commentUserImg;
            private String commentUserName;
            private String projectNo;
            private String totalAmount;

            public String getCommentMsg() {
                return commentMsg;
            }

            public int getCommentScore() {
                return commentScore;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getCommentUserImg() {
                return commentUserImg;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }

        public static class EvaluateTagsBean {

            private String title;
            /**
             * total reads 0 when unfilled, which a caller cannot tell apart from a real count of
             * zero.
             */
            private int total;

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
