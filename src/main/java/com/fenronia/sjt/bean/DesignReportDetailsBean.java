/*
 * Holds the detail page of one design report under rs, with an integer flag beside it. The rs
 * object carries report text, exhibition text and status, and image data with separate counts. It
 * also holds a reportDesigner list whose ReportDesignerBean entries have profile strings and four
 * boolean badges. Callers go through getRs, then read the fields or the list, null-checking each
 * reference.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class DesignReportDetailsBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * showApply and soonOnline are plain booleans that read false when unfilled, so a missing
         * value looks the same as an explicit false.
         */
        private boolean showApply;
        private String title;
        private String cover;
        private String lightSpot;
        private boolean soonOnline;
        private String content;
        private String exhibitionIntro;
        private String exhibitionDetails;
        /**
         * applyStatus and exhibitionStatus are ints whose values the class does not define; both
         * read 0 when unfilled.
         */
        private int applyStatus;
        private int exhibitionStatus;
        /**
         * fullReport is stored separately from fullReportImgCount, and realPics from
         * realPicsCount; nothing here checks that a count matches its string.
         */
        private String fullReport;
        private int fullReportImgCount;
        private String realPics;
        private int realPicsCount;
        private String exhibitionName;
        /**
         * startTime and endTime are Strings, so ordering or comparing them needs parsing by the
         * caller.
         */
        private String startTime;
        private String endTime;
        private List<ReportDesignerBean> reportDesigner;

        public boolean isShowApply() {
            return showApply;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getLightSpot() {
            return lightSpot;
        }

        public boolean isSoonOnline() {
            return soonOnline;
        }

        public String getContent() {
            return content;
        }

        public String getExhibitionIntro() {
            return exhibitionIntro;
        }

        public String getExhibitionDetails() {
            return exhibitionDetails;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getExhibitionStatus() {
            return exhibitionStatus;
        }

        public String getFullReport() {
            return fullReport;
        }

        public int getFullReportImgCount() {
            return fullReportImgCount;
        }

        public String getRealPics() {
            return realPics;
        }

        public int getRealPicsCount() {
            return realPicsCount;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns the list itself, not a copy; it is null when unfilled, and an empty list is a
         * separate case a caller may also need to handle.
         */
        public List<ReportDesignerBean> getReportDesigner() {
            return reportDesigner;
        }

        public static class ReportDesignerBean {

            private String areaName;
            private String headImg;
            private String intro;
            private int userId;
            private String userName;
            /**
             * ensure, foreign, master and sign are independent booleans, so any combination of
             * them can occur.
             */
            private boolean ensure;
            private boolean foreign;
            private boolean master;
            private boolean sign;

            public String getAreaName() {
                return areaName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIntro() {
                return intro;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public boolean isEnsure() {
                return ensure;
            }

            public boolean isForeign() {
                return foreign;
            }

            public boolean isMaster() {
                return master;
            }

            public boolean isSign() {
                return sign;
            }
        }
    }
}
