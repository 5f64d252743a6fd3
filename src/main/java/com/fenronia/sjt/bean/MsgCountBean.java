/*
 * Carries an int flag and one RsBean of three counts (project, subscribe and system), each 0 when
 * absent. Any total must be summed by the caller; for example, 2, 1 and 4 give 7.
 */
package com.fenronia.sjt.bean;

public class MsgCountBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int projectCount;
        private int subscribeCount;
        private int systemCount;

        public int getProjectCount() {
            return projectCount;
        }

        public int getSubscribeCount() {
            return subscribeCount;
        }

        public int getSystemCount() {
            return systemCount;
        }
    }
}
