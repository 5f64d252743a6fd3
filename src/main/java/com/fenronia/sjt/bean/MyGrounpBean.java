/*
 * Wraps one RsBean describing a group: two int member totals and a list of members. Each member
 * has a course id and name, a department name, a head image, a user id and name, and two counts,
 * learnCount and requiredCount. The totals are separate fields, not computed from memberList here,
 * so they may differ from its size.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class MyGrounpBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * creatMember and toalMember are ints that default to 0.
         */
        private int creatMember;
        /**
         * memberList may be null when absent, so check it before reading its size.
         */
        private List<MemberListBean> memberList;
        private int toalMember;

        public int getCreatMember() {
            return creatMember;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public int getToalMember() {
            return toalMember;
        }

        public static class MemberListBean {

            private int courseId;
            private String courseName;
            private String departMentName;
            private String headImg;
            /**
             * learnCount and requiredCount are kept apart; a caller showing progress must combine
             * them itself, for example as 3 of 5.
             */
            private int learnCount;
            private int requiredCount;
            private int userId;
            private String userName;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getDepartMentName() {
                return departMentName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getLearnCount() {
                return learnCount;
            }

            public int getRequiredCount() {
                return requiredCount;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
