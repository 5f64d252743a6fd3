/*
 * Read-only wrapper whose rs carries an applyReason string and an int status.
 */
package com.fenronia.sjt.bean;

public class TrusteeshipBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String applyReason;
        /**
         * Reads 0 both when sent as 0 and when absent.
         */
        private int status;

        public String getApplyReason() {
            return applyReason;
        }

        public int getStatus() {
            return status;
        }
    }
}
