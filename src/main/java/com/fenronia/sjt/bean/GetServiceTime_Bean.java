/*
 * Wraps one server timestamp, stored as a string that must be parsed before any time arithmetic.
 */
package com.fenronia.sjt.bean;

public class GetServiceTime_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String unixServiceTimeStamp;

        public String getUnixServiceTimeStamp() {
            return unixServiceTimeStamp;
        }
    }
}
