/*
 * Wraps a single RsBean, not a list, holding a count and two int flags, isShare and
 * isReceiveShare; each is 0 until set from outside the class.
 */
package com.fenronia.sjt.bean;

public class GetCouponRecordBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int count;
        private int isReceiveShare;
        private int isShare;

        public int getCount() {
            return count;
        }

        public int getIsReceiveShare() {
            return isReceiveShare;
        }

        public int getIsShare() {
            return isShare;
        }
    }
}
