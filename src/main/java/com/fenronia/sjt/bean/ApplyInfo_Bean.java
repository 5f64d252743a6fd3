/*
 * Wraps one application record with contact name and phone, a curstate code, a reason text and a
 * time kept as a long, all readable only through getters.
 */
package com.fenronia.sjt.bean;

public class ApplyInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String contact;
        private String contactTel;
        /**
         * curstate is a bare int; no values are interpreted in this class.
         */
        private int curstate;
        private String reason;
        private long time;

        public String getContact() {
            return contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getReason() {
            return reason;
        }

        public long getTime() {
            return time;
        }
    }
}
