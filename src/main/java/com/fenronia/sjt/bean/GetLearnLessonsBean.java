/*
 * Wraps a list of lessons, each with an int lessonId, an image, a title and an int studyStatus
 * code.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class GetLearnLessonsBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int lessonId;
        private String lessonImg;
        private String lessonTitle;
        /**
         * The class defines no named values for studyStatus, and it reads 0 if never set.
         */
        private int studyStatus;

        public int getLessonId() {
            return lessonId;
        }

        public String getLessonImg() {
            return lessonImg;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getStudyStatus() {
            return studyStatus;
        }
    }
}
