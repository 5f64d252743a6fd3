/*
 * Wraps a list of courses being studied. Each has a lesson id, image and title, comment and like
 * counts, periods, an int studyStatus, an update time string and an updateLesson flag.
 * NewCurriList_Bean has the same fields except that it carries isFree instead of updateLesson.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class MyStudyCourseBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int commentNum;
        private int lessonID;
        private String lessonImg;
        private String lessonTitle;
        private int likeNum;
        private String periods;
        private int studyStatus;
        /**
         * updTime is text, so ordering by it needs parsing.
         */
        private String updTime;
        private boolean updateLesson;

        public int getCommentNum() {
            return commentNum;
        }

        public int getLessonID() {
            return lessonID;
        }

        public String getLessonImg() {
            return lessonImg;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getPeriods() {
            return periods;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public String getUpdTime() {
            return updTime;
        }

        /**
         * The getter is named isupdateLesson with a lowercase u, and callers must use that exact
         * name.
         */
        public boolean isupdateLesson() {
            return updateLesson;
        }
    }
}
