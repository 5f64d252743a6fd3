/*
 * Holds one list of report summaries under rs, each an RsBean, together with a totalCount stored
 * beside it.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class DesignReportListBean {

    private List<RsBean> rs;
    /**
     * totalCount is its own field, not derived from rs.size(), so the two can differ; it reads 0
     * when unfilled.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String cover;
        private String description;
        private String endTime;
        private String exhibitionName;
        /**
         * onLineState is an int whose values the class does not define; reason is a separate
         * String read alongside it.
         */
        private int onLineState;
        private String reason;
        private int reportId;
        private String startTime;
        private String title;
        /**
         * showApply reads false when unfilled.
         */
        private boolean showApply;

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public int getOnLineState() {
            return onLineState;
        }

        public String getReason() {
            return reason;
        }

        public int getReportId() {
            return reportId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowApply() {
            return showApply;
        }
    }
}
