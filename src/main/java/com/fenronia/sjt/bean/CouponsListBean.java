/*
 * Holds the coupon list under rs.couponsList, one CouponsList per coupon with a title, type, time
 * window, amount and id.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class CouponsListBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CouponsList> couponsList;

        public List<CouponsList> getCouponsList() {
            return couponsList;
        }

        public static class CouponsList {

            private String couponsTitle;
            private int couponsType;
            /**
             * endTime and starTime are longs that read 0 when unfilled; the class neither checks
             * that starTime comes before endTime nor states their unit.
             */
            private long endTime;
            /**
             * money is a String, so any sum or comparison needs parsing by the caller.
             */
            private String money;
            private long starTime;
            private int userCouponsID;

            public String getCouponsTitle() {
                return couponsTitle;
            }

            public int getCouponsType() {
                return couponsType;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getMoney() {
                return money;
            }

            public long getStarTime() {
                return starTime;
            }

            public int getUserCouponsID() {
                return userCouponsID;
            }
        }
    }
}
