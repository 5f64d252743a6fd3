/*
 * Read-only wrapper whose rs holds one record: project id and title, publisher id and name,
 * publish time, amount, reason and an int state. Nothing here assigns them.
 */
package com.fenronia.sjt.bean;

public class StopProjectDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * amount is text, so any sum or comparison needs parsing first.
         */
        private String amount;
        private int projectId;
        private String projectTitle;
        private int publishID;
        private String publishName;
        private String publishTime;
        private String reason;
        /**
         * state is a plain int code, and 0 is also what a missing value leaves.
         */
        private int state;

        public String getAmount() {
            return amount;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public int getPublishID() {
            return publishID;
        }

        public String getPublishName() {
            return publishName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReason() {
            return reason;
        }

        public int getState() {
            return state;
        }
    }
}
