/*
 * Holds one lesson's playback page under rs. It carries lesson and teacher details, the playback
 * fields vid, playAuth and lvid, like and study state, and two lists: videoList with one entry per
 * video and fileList with attached files. Callers read getRs first and then the lists. Both lists
 * and every String read null when unfilled and numbers read 0, so each step needs a check.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CurriPlayDeatil_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String cover;
        private String headImg;
        /**
         * isFree and isLike are ints, not booleans, while buy and shared further down are
         * booleans; the class does not say which int values mean yes.
         */
        private int isFree;
        private int isLike;
        private String lessonIntro;
        private String lessonTitle;
        private int likeNum;
        /**
         * lvid, vid and studyStatus appear both here and in each VideoListBean; nothing in these
         * classes keeps the top-level copy in step with any list entry.
         */
        private int lvid;
        /**
         * playAuth is kept as an opaque String; nothing here checks or parses it.
         */
        private String playAuth;
        private int studyStatus;
        private String studyTime;
        private String teacherArea;
        private String teacherId;
        private String teacherInfo;
        private String teacherName;
        private String vid;
        private List<VideoListBean> videoList;
        private List<FileListBean> fileList;
        private boolean buy;
        private boolean shared;

        public String getCover() {
            return cover;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getLessonIntro() {
            return lessonIntro;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getLvid() {
            return lvid;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public String getTeacherArea() {
            return teacherArea;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherInfo() {
            return teacherInfo;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVid() {
            return vid;
        }

        /**
         * Returns the list itself, not a copy, so a caller's changes to it are seen by later
         * calls; the same holds for getFileList.
         */
        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public boolean isBuy() {
            return buy;
        }

        public boolean isShared() {
            return shared;
        }

        public static class VideoListBean {

            /**
             * duration is an int with no unit given in the class, and it reads 0 when unfilled.
             */
            private int duration;
            private int lvid;
            private int studyStatus;
            private String vid;
            private String videoTitle;

            public int getDuration() {
                return duration;
            }

            public int getLvid() {
                return lvid;
            }

            public int getStudyStatus() {
                return studyStatus;
            }

            public String getVid() {
                return vid;
            }

            public String getVideoTitle() {
                return videoTitle;
            }
        }

        /**
         * 课时附带的文件
         */
        public static class FileListBean {

            private String fileName;
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
